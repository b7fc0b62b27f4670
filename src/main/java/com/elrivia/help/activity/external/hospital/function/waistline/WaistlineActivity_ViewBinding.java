/*
 * Connects WaistlineActivity's annotated fields to its layout. The constructor looks up each view
 * by id under the source view, casts it and stores it on the activity. It also gives the back
 * button a DebouncingOnClickListener that calls onViewClicked, and unbind clears all of this
 * again.
 */
package com.elrivia.help.activity.external.hospital.function.waistline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaistlineActivity_ViewBinding implements Unbinder {
    private WaistlineActivity target;

    private View ivBackView;

    @UiThread
    public WaistlineActivity_ViewBinding(WaistlineActivity target) {
        // Without an explicit source, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaistlineActivity_ViewBinding(final WaistlineActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the required-view lookup throw, with the field and method named in
        // its description.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The back button is kept in its own field so unbind can detach its click listener after
        // the activity's field is cleared.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaistlineActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mntCalendar = null;
        target.smartRefresh = null;
        target.rv = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
