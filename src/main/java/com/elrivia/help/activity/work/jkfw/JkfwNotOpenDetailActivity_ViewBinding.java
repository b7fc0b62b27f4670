/*
 * Binds JkfwNotOpenDetailActivity's title, web view, llLjkt row and its text into fields and sends
 * clicks on llLjkt and ivBack to onViewClicked, which receives the tapped view. unbind clears
 * these and can run only once.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class JkfwNotOpenDetailActivity_ViewBinding implements Unbinder {
  private JkfwNotOpenDetailActivity target;

  private View llLjktView;

  private View ivBackView;

  @UiThread
  public JkfwNotOpenDetailActivity_ViewBinding(JkfwNotOpenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkfwNotOpenDetailActivity_ViewBinding(final JkfwNotOpenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The WebView is only stored; its settings and loading are not touched here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.llLjkt, "field 'llLjkt' and method 'onViewClicked'");
    // llLjkt is clickable and kept as a field, while tvLjkt below is a separate field with no
    // listener.
    target.llLjkt = Utils.castView(view, R.id.llLjkt, "field 'llLjkt'", LinearLayout.class);
    llLjktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLjkt = Utils.findRequiredViewAsType(source, R.id.tvLjkt, "field 'tvLjkt'", TextView.class);
    // A missing ivBack throws with a message naming only the method, since no field holds it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    JkfwNotOpenDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.llLjkt = null;
    target.tvLjkt = null;

    llLjktView.setOnClickListener(null);
    llLjktView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
