package com.elrivia.help.activity.common.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class LoginWithYzmActivity_ViewBinding implements Unbinder {
  private LoginWithYzmActivity target;

  private View tvYzmView;

  private View tvRetrieveView;

  private View tvMethodView;

  private View btnLoginView;

  private View tvRegisterView;

  private View llTkAndYsView;

  @UiThread
  public LoginWithYzmActivity_ViewBinding(LoginWithYzmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithYzmActivity_ViewBinding(final LoginWithYzmActivity target, View source) {
    this.target = target;

    View view;
    target.imLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'imLogo'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvYzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tvYzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetrieve, "field 'tvRetrieve' and method 'onViewClicked'");
    target.tvRetrieve = Utils.castView(view, R.id.tvRetrieve, "field 'tvRetrieve'", TextView.class);
    tvRetrieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_method, "field 'tvMethod' and method 'onViewClicked'");
    target.tvMethod = Utils.castView(view, R.id.tv_method, "field 'tvMethod'", TextView.class);
    tvMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTkAndYs, "method 'onViewClicked'");
    llTkAndYsView = view;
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
    LoginWithYzmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imLogo = null;
    target.etUsername = null;
    target.tvCode = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.tvRetrieve = null;
    target.tvMethod = null;
    target.tvAccount = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.ivCheck = null;

    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvRetrieveView.setOnClickListener(null);
    tvRetrieveView = null;
    tvMethodView.setOnClickListener(null);
    tvMethodView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llTkAndYsView.setOnClickListener(null);
    llTkAndYsView = null;
  }
}
