/*
 * Binds the eleven view fields of FetchVerificationCodeActivity. Clicks on the back icon, resend
 * text, fetch button and confirm button go to its onViewClicked. The constructor looks up every
 * view under the given root and fails if one is missing. The four clickable views are also kept in
 * their own fields, so unbind can remove their listeners after nulling every field on the target.
 */
package com.elrivia.help.activity.mine.logoff.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class FetchVerificationCodeActivity_ViewBinding implements Unbinder {
    private FetchVerificationCodeActivity target;

    /**
     * Separate references to the four clickable views, used only by unbind to remove their
     * listeners.
     */
    private View view7f0a0332;
    private View view7f0a0bcc;
    private View view7f0a09b3;
    private View view7f0a09b2;

    public FetchVerificationCodeActivity_ViewBinding(FetchVerificationCodeActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FetchVerificationCodeActivity_ViewBinding(final FetchVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, cast, stored on the
        // target and then given a listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read are fetched and cast in one call, with no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvCustPhone = Utils.findRequiredViewAsType(source, R.id.tvCustPhone, "field 'tvCustPhone'", TextView.class);
        // viewLine is kept as a plain View, so no cast or type check is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.etValidCodeView = Utils.findRequiredViewAsType(source, R.id.etValidCodeView, "field 'etValidCodeView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvReFetch, "field 'tvReFetch' and method 'onViewClicked'");
        target.tvReFetch = Utils.castView(view, R.id.tvReFetch, "field 'tvReFetch'", TextView.class);
        view7f0a0bcc = view;
        // Every listener forwards to the same onViewClicked, which branches on the view id; the
        // debouncing listener drops rapid repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtvFetch, "field 'rtvFetch' and method 'onViewClicked'");
        target.rtvFetch = Utils.castView(view, R.id.rtvFetch, "field 'rtvFetch'", TextView.class);
        view7f0a09b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtvConfirm, "field 'rtvConfirm' and method 'onViewClicked'");
        target.rtvConfirm = Utils.castView(view, R.id.rtvConfirm, "field 'rtvConfirm'", TextView.class);
        view7f0a09b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rtv_code is bound for the activity but gets no click listener.
        target.rtv_code = Utils.findRequiredViewAsType(source, R.id.rtv_code, "field 'rtv_code'", TextView.class);
    }

    @Override
    public void unbind() {
        FetchVerificationCodeActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMainTitle = null;
        target.tvSubTitle = null;
        target.tvCustPhone = null;
        target.viewLine = null;
        target.etValidCodeView = null;
        target.tvReFetch = null;
        target.rtvFetch = null;
        target.rtvConfirm = null;
        target.rtv_code = null;

        // Listeners are removed so these views no longer reach back into the activity.
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
        view7f0a0bcc.setOnClickListener(null);
        view7f0a0bcc = null;
        view7f0a09b3.setOnClickListener(null);
        view7f0a09b3 = null;
        view7f0a09b2.setOnClickListener(null);
        view7f0a09b2 = null;
    }
}
