/*
 * Binds four views of PostsFragment with ButterKnife: the function header (PostHeaderView), the
 * patient header (PatientHeaderView), a ConstraintLayout and the posts RecyclerView. Each lookup
 * is required, so a missing id or a view of another type throws when the binding is built. unbind
 * nulls all four fields so the fragment stops holding the views, and calling it twice throws
 * IllegalStateException. No click listeners are bound here.
 */
package com.elrivia.help.fragment.main.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.view.PatientHeaderView;
import com.elrivia.help.activity.medical.association.home.view.PostHeaderView;

public class PostsFragment_ViewBinding implements Unbinder {
  private PostsFragment target;

  public PostsFragment_ViewBinding(PostsFragment target, View source) {
    this.target = target;

    target.viewFunction = Utils.findRequiredViewAsType(source, R.id.view_function, "field 'viewFunction'", PostHeaderView.class);
    target.viewPatient = Utils.findRequiredViewAsType(source, R.id.view_patient, "field 'viewPatient'", PatientHeaderView.class);
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rv_posts, "field 'rvPosts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call fails at the guard instead of
    // clearing twice.
    this.target = null;

    target.viewFunction = null;
    target.viewPatient = null;
    target.clView = null;
    target.rvPosts = null;
  }
}
