/*
 * Connects HiplineActivity's view fields to the views of its layout, routes taps on the back icon
 * to onViewClicked, and undoes both in unbind. Building the binding fills every field and attaches
 * the listener. unbind can succeed only once, after which the fields are null and the back
 * listener is detached.
 */
package com.elrivia.help.activity.external.hospital.function.hipline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HiplineActivity_ViewBinding implements Unbinder {
    private HiplineActivity target;

    private View ivBackClickable;

    public HiplineActivity_ViewBinding(HiplineActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HiplineActivity_ViewBinding(HiplineActivity target, View source) {
        this.target = target;
        View clickView;
        // findRequiredView fails when the id is absent from the searched views, so each bound id
        // must exist in the layout.
        clickView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(clickView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The clickable view is kept so that unbind can detach its listener later.
        this.ivBackClickable = clickView;
        // DebouncingOnClickListener filters rapid repeat taps before doClick, on top of the
        // activity's own PreventClicksUtil check.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HiplineActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mntCalendar = null;
        target.smartRefresh = null;
        target.rv = null;

        this.ivBackClickable.setOnClickListener(null);
        this.ivBackClickable = null;
    }
}
