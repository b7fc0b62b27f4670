/*
 * Connects ReferralManagementActivity's view fields to views found by id under a root view. It
 * routes clicks on ivBack, tvAction, llReferralWait, llReferralAlready and llAlreadyScreened to
 * the activity's onViewClicked. The constructor does every lookup at once; unbind then nulls the
 * fields and removes the listeners it set, and it may run only once per binding.
 */
package com.elrivia.help.activity.medical.referral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.referral.impl.TitleButtonView190;

public class ReferralManagementActivity_ViewBinding implements Unbinder {
    private ReferralManagementActivity target;

    private View ivBackView;
    private View tvActionView;
    private View llReferralWaitView;
    private View llReferralAlreadyView;
    private View llAlreadyScreenedView;

    public ReferralManagementActivity_ViewBinding(ReferralManagementActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        // It must run after the content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ReferralManagementActivity_ViewBinding(final ReferralManagementActivity target, View source) {
        this.target = target;

        // view is reused for each clickable id. The view is found, cast to the field's type, kept
        // in a field for unbind and then given a click listener.
        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when the id
        // is not in the layout. A layout change that drops one of these ids therefore fails here
        // at bind time.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // processed, then passes the clicked view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handler use findRequiredViewAsType, which finds and casts in one
        // step and keeps no separate view reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalServiceMemberNum = Utils.findRequiredViewAsType(source, R.id.tvTotalServiceMemberNum, "field 'tvTotalServiceMemberNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llReferralWait, "field 'llReferralWait' and method 'onViewClicked'");
        target.llReferralWait = Utils.castView(view, R.id.llReferralWait, "field 'llReferralWait'", LinearLayout.class);
        llReferralWaitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReferralAlready, "field 'llReferralAlready' and method 'onViewClicked'");
        target.llReferralAlready = Utils.castView(view, R.id.llReferralAlready, "field 'llReferralAlready'", LinearLayout.class);
        llReferralAlreadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWaitNum = Utils.findRequiredViewAsType(source, R.id.tvWaitNum, "field 'tvWaitNum'", TextView.class);
        target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tvAlreadyNum, "field 'tvAlreadyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAlreadyScreened, "field 'llAlreadyScreened' and method 'onViewClicked'");
        target.llAlreadyScreened = Utils.castView(view, R.id.llAlreadyScreened, "field 'llAlreadyScreened'", LinearLayout.class);
        llAlreadyScreenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tbv and cusSearchBar use their own view classes, so their ids must resolve to views of
        // those classes or the cast fails at bind time.
        target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleButtonView190.class);
        target.llMaReferral = Utils.findRequiredViewAsType(source, R.id.llMaReferral, "field 'llMaReferral'", LinearLayout.class);
        target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
        target.rvOutsideHospital = Utils.findRequiredViewAsType(source, R.id.rvOutsideHospital, "field 'rvOutsideHospital'", RecyclerView.class);
        target.rvInsideHospital = Utils.findRequiredViewAsType(source, R.id.rvInsideHospital, "field 'rvInsideHospital'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read, checked and cleared before anything else, so a second unbind throws
        // instead of clearing twice.
        ReferralManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the binding is
        // released.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvAction = null;
        target.tvTotalServiceMemberNum = null;
        target.llReferralWait = null;
        target.llReferralAlready = null;
        target.tvWaitNum = null;
        target.tvAlreadyNum = null;
        target.llAlreadyScreened = null;
        target.tbv = null;
        target.llMaReferral = null;
        target.cusSearchBar = null;
        target.rvOutsideHospital = null;
        target.rvInsideHospital = null;

        // The anonymous listeners capture target, so they are removed from the saved views before
        // those references are dropped. Otherwise the views would keep the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvActionView.setOnClickListener(null);
        tvActionView = null;
        llReferralWaitView.setOnClickListener(null);
        llReferralWaitView = null;
        llReferralAlreadyView.setOnClickListener(null);
        llReferralAlreadyView = null;
        llAlreadyScreenedView.setOnClickListener(null);
        llAlreadyScreenedView = null;
    }
}
