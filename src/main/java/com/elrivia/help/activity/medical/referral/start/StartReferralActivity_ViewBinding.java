/*
 * Connects StartReferralActivity's view fields to the views in its layout and routes clicks on
 * seven views to the activity's single onViewClicked method. The constructor looks each view up by
 * id and fails when a required view is absent or has the wrong type. It also keeps each clickable
 * view in a field of its own. unbind reverses this: it nulls the activity's fields and removes
 * every click listener, and it can run only once.
 */
package com.elrivia.help.activity.medical.referral.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.impl.TransferInfoUnitView;
import com.elrivia.help.view.image.AnimatorImageView;

public class StartReferralActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private StartReferralActivity target;

    /**
     * These are kept apart from the activity's typed fields so that unbind can clear listeners on
     * every clicked view, including llSelectHospital and llSelectDepartment, which have no field
     * on the activity.
     */
    private View ivBackView;
    private View clHospitalTitleShowView;
    private View llSelectPatientView;
    private View llAddScreenResultView;
    private View tvSubmitView;
    private View llSelectHospitalView;
    private View llSelectDepartmentView;

    public StartReferralActivity_ViewBinding(StartReferralActivity target) {
        // Uses the window's decor view as the lookup root, so it covers the whole activity layout;
        // the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public StartReferralActivity_ViewBinding(final StartReferralActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView; the untyped view is also kept in
        // ivBackView so unbind can detach its listener.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener passes the
        // clicked view along, so the activity's one handler must branch on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call and get no listener, so unbind only
        // has to null their fields.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clHospitalTitleShow, "field 'clHospitalTitleShow' and method 'onViewClicked'");
        target.clHospitalTitleShow = Utils.castView(view, R.id.clHospitalTitleShow, "field 'clHospitalTitleShow'", ConstraintLayout.class);
        clHospitalTitleShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.oivHospitalImg = Utils.findRequiredViewAsType(source, R.id.oivHospitalImg, "field 'oivHospitalImg'", ImageView.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
        target.tvReferral = Utils.findRequiredViewAsType(source, R.id.tvReferral, "field 'tvReferral'", TextView.class);
        target.clHospitalTitleSelect = Utils.findRequiredViewAsType(source, R.id.clHospitalTitleSelect, "field 'clHospitalTitleSelect'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.llSelectPatient, "field 'llSelectPatient' and method 'onViewClicked'");
        target.llSelectPatient = Utils.castView(view, R.id.llSelectPatient, "field 'llSelectPatient'", LinearLayout.class);
        llSelectPatientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tvPatient, "field 'tvPatient'", TextView.class);
        // The view with this id must be a TransferInfoUnitView or a subclass of it, or binding
        // fails at this line.
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TransferInfoUnitView.class);
        // The lookup is driven by the snake_case layout ids, not by the camelCase field names.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", AnimatorImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llAddScreenResult, "field 'llAddScreenResult' and method 'onViewClicked'");
        target.llAddScreenResult = Utils.castView(view, R.id.llAddScreenResult, "field 'llAddScreenResult'", LinearLayout.class);
        llAddScreenResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddScreenResult = Utils.findRequiredViewAsType(source, R.id.tvAddScreenResult, "field 'tvAddScreenResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for clicks only: the activity gets no field for this view or the next one, so its
        // handler can reach them only through the view it is passed.
        view = Utils.findRequiredView(source, R.id.llSelectHospital, "method 'onViewClicked'");
        llSelectHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSelectDepartment, "method 'onViewClicked'");
        llSelectDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing it so the activity's fields can still be reset
        // afterwards; a second call finds null and throws.
        StartReferralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.clHospitalTitleShow = null;
        target.oivHospitalImg = null;
        target.tvHospitalName = null;
        target.tvReferral = null;
        target.clHospitalTitleSelect = null;
        target.llSelectPatient = null;
        target.rvTag = null;
        target.tvHospital = null;
        target.tvDepartment = null;
        target.tvPatient = null;
        target.unit = null;
        target.ivLoading = null;
        target.llLoading = null;
        target.llAddScreenResult = null;
        target.tvAddScreenResult = null;
        target.tvSubmit = null;

        // Removing each listener drops the anonymous listeners that refer to the activity, and
        // then the binding's own view references are released too.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        clHospitalTitleShowView.setOnClickListener(null);
        clHospitalTitleShowView = null;
        llSelectPatientView.setOnClickListener(null);
        llSelectPatientView = null;
        llAddScreenResultView.setOnClickListener(null);
        llAddScreenResultView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llSelectHospitalView.setOnClickListener(null);
        llSelectHospitalView = null;
        llSelectDepartmentView.setOnClickListener(null);
        llSelectDepartmentView = null;
    }
}
