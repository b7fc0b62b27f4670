/*
 * Binds JkfwOpenDetailActivity's title, web view and tvLjkt text into fields and routes taps on
 * ivBack and the llLjkt row to onViewClicked; unbind clears the three fields and both listeners
 * once.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class JkfwOpenDetailActivity_ViewBinding implements Unbinder {
  private JkfwOpenDetailActivity target;

  private View ivBackView;

  private View llLjktView;

  @UiThread
  public JkfwOpenDetailActivity_ViewBinding(JkfwOpenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JkfwOpenDetailActivity_ViewBinding(final JkfwOpenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The id webView fills the field mWebView; field and id names need not match, only the id
    // decides the lookup.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvLjkt = Utils.findRequiredViewAsType(source, R.id.tvLjkt, "field 'tvLjkt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the not-open screen, llLjkt here gets only a click listener and no field, so
    // llLjktView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.llLjkt, "method 'onViewClicked'");
    llLjktView = view;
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
    JkfwOpenDetailActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
    target.tvLjkt = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Removing the listener drops the view's reference to the anonymous class that holds target.
    llLjktView.setOnClickListener(null);
    llLjktView = null;
  }
}
