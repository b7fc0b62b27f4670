/*
 * Connects HealthAuditActivity's bound fields to views looked up under a root view, and routes
 * clicks on four views to its onViewClicked. The constructor looks up each required view by id; a
 * missing view or a wrong type ends in an exception whose text names the field or method. The
 * clickable views are kept in fields so that unbind can detach their listeners. unbind nulls every
 * bound field and listener, and a second call throws.
 */
package com.elrivia.help.activity.work.task.audit.health.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.main.view.PatientFileInfoView;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.elrivia.help.view.OvalImageView;

public class HealthAuditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null to detect a repeated call.
     */
    private HealthAuditActivity target;

    /**
     * Held only so that unbind can remove the click listeners set on these views.
     */
    private View view7f0a0332;
    private View view7f0a0c3b;
    private View view7f0a04a0;
    private View view7f0a0ce8;

    @UiThread
    public HealthAuditActivity_ViewBinding(HealthAuditActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set,
        // or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthAuditActivity_ViewBinding(final HealthAuditActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tbvTitle = Utils.findRequiredViewAsType(source, R.id.tbv_title, "field 'tbvTitle'", TitleButtonView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAgeSex = Utils.findRequiredViewAsType(source, R.id.tv_age_sex, "field 'tvAgeSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", PatientFileInfoView.class);
        target.recyclerScale = Utils.findRequiredViewAsType(source, R.id.recycler_scale, "field 'recyclerScale'", RecyclerView.class);
        target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
        target.clLeft = Utils.findRequiredViewAsType(source, R.id.cl_left, "field 'clLeft'", ConstraintLayout.class);
        target.wvRight = Utils.findRequiredViewAsType(source, R.id.wv_right, "field 'wvRight'", WebView.class);
        target.llScale = Utils.findRequiredViewAsType(source, R.id.ll_scale, "field 'llScale'", LinearLayout.class);
        target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
        // tv_pass is both a bound field and a click target, so it is looked up once, then cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        view7f0a0ce8 = view;
        // DebouncingOnClickListener ignores clicks on any such listener until the main thread has
        // re-enabled them after the previous click. This sits on top of the PreventClicksUtil
        // check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so no cast is needed.
        target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
        // The remaining three views are click targets only, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        view7f0a04a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onViewClicked'");
        view7f0a0c3b = view;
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
        HealthAuditActivity target = this.target;
        // Guards against unbinding twice, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tbvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvAgeSex = null;
        target.tvPhone = null;
        target.clInfo = null;
        target.recyclerScale = null;
        target.recyclerReport = null;
        target.clLeft = null;
        target.wvRight = null;
        target.llScale = null;
        target.llReport = null;
        target.tvPass = null;
        target.v_bottom = null;

        // Removing the listeners drops the anonymous classes that still hold the activity
        // reference captured in the constructor.
        view7f0a0ce8.setOnClickListener(null);
        view7f0a0ce8 = null;
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
        view7f0a04a0.setOnClickListener(null);
        view7f0a04a0 = null;
        view7f0a0c3b.setOnClickListener(null);
        view7f0a0c3b = null;
    }
}
