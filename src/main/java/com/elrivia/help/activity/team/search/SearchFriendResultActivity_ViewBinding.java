/*
 * Binds the views of SearchFriendResultActivity: a back icon and an add text that both forward
 * clicks to onViewClicked, plus eight display fields for a title, an avatar image and several text
 * values. The binding keeps its own references to the two clickable views. The activity's fields
 * are set once in the constructor and cleared in unbind, which throws if called a second time.
 */
package com.elrivia.help.activity.team.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SearchFriendResultActivity_ViewBinding implements Unbinder {
  private SearchFriendResultActivity target;

  private View ivBackView;

  private View tvAddView;

  @UiThread
  public SearchFriendResultActivity_ViewBinding(SearchFriendResultActivity target) {
    // Searches the whole window starting at the decor view; an id absent from the inflated layout
    // makes the other constructor throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendResultActivity_ViewBinding(final SearchFriendResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data use findRequiredViewAsType, which looks up and type-checks in
    // one call. The clickable ones take the two-step path because the raw view is also needed to
    // attach the listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIMID = Utils.findRequiredViewAsType(source, R.id.tvIMID, "field 'tvIMID'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvZC = Utils.findRequiredViewAsType(source, R.id.tvZC, "field 'tvZC'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvIMID = null;
    target.tvHospital = null;
    target.tvSection = null;
    target.tvZC = null;
    target.tvIntro = null;
    target.tvAdd = null;

    // Listeners are removed after the activity's fields are nulled; the order does not matter
    // here, because the binding's own fields still reach the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
