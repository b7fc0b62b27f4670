/*
 * Looks up AllPublishTypeSelectActivity's views under a root view with ButterKnife and stores them
 * in the activity's fields. Clicks on the dropdown title, the submit button and the back icon all
 * go to the activity's single onViewClicked(View), which receives the clicked view and so can tell
 * the three apart. The one-argument constructor uses the window's decor view as the root. unbind()
 * must run exactly once afterwards to null the fields and detach the three listeners.
 */
package com.elrivia.help.activity.patient.publish;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.patient.mall.classification.views.DropDownTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllPublishTypeSelectActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value here means the bindings were already cleared.
     */
    private AllPublishTypeSelectActivity target;

    /**
     * These three fields keep the clickable views so unbind() can remove their listeners. The last
     * one, the back icon, has no field on the activity, so this is the only reference to it here.
     */
    private View view7f0a01e0;
    private View view7f0a00e1;
    private View view7f0a0332;

    @UiThread
    public AllPublishTypeSelectActivity_ViewBinding(AllPublishTypeSelectActivity target) {
        // Using the decor view as the root means every id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPublishTypeSelectActivity_ViewBinding(final AllPublishTypeSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
        target.llTopTotal = Utils.findRequiredViewAsType(source, R.id.llTopTotal, "field 'llTopTotal'", LinearLayout.class);
        // findRequiredView throws if the id is missing, and the message names both the field and
        // the click method. castView then checks the type, so the same view can be stored on the
        // activity and also get a listener.
        view = Utils.findRequiredView(source, R.id.ddClassType, "field 'ddClassType' and method 'onViewClicked'");
        target.ddClassType = Utils.castView(view, R.id.ddClassType, "field 'ddClassType'", DropDownTitleView.class);
        view7f0a01e0 = view;
        // DebouncingOnClickListener runs doClick for a click but drops a click that comes too soon
        // after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The back icon is bound only for its click, so no field on the activity is set for it.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a0332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AllPublishTypeSelectActivity target = this.target;
        // Calling unbind() a second time fails at once instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.cusSearchBar = null;
        target.llTopTotal = null;
        target.ddClassType = null;
        target.smartRefresh = null;
        target.rv = null;
        target.btnSubmit = null;
        target.llBottom = null;

        // Clearing the listeners removes the anonymous listeners' references to the activity, so
        // these views no longer reach it.
        view7f0a01e0.setOnClickListener(null);
        view7f0a01e0 = null;
        view7f0a00e1.setOnClickListener(null);
        view7f0a00e1 = null;
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
