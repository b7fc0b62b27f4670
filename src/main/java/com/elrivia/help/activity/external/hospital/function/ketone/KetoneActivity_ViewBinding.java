/*
 * Connects KetoneActivity's view fields to the views of its layout and sends back-icon taps to
 * onViewClicked. unbind undoes both. Construction fills every field and attaches the listener.
 * unbind works only once, leaving the fields null and the back listener detached.
 */
package com.elrivia.help.activity.external.hospital.function.ketone;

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

public class KetoneActivity_ViewBinding implements Unbinder {
    private KetoneActivity target;

    private View ivBackClickable;

    public KetoneActivity_ViewBinding(KetoneActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    public KetoneActivity_ViewBinding(KetoneActivity target, View source) {
        this.target = target;
        View clickView;
        // findRequiredView fails if the id is missing from the searched views, so every id bound
        // here must be in the layout.
        clickView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(clickView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can remove the click listener it installs next.
        ivBackClickable = clickView;
        // DebouncingOnClickListener filters rapid repeat taps before doClick, on top of the
        // activity's PreventClicksUtil check.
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
        KetoneActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mntCalendar = null;
        target.smartRefresh = null;
        target.rv = null;

        ivBackClickable.setOnClickListener(null);
        ivBackClickable = null;
    }
}
