/*
 * Connects MedicationActivity's annotated fields and its back-button click to views found by id,
 * and undoes those links in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view. Every lookup is required, so a layout that
 * lacks one of these ids fails during construction.
 */
package com.elrivia.help.activity.external.hospital.function.medication;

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

public class MedicationActivity_ViewBinding implements Unbinder {
    private MedicationActivity target;

    /**
     * Kept so that unbind can remove the click listener it set on the back button.
     */
    private View view7f0a0332;

    public MedicationActivity_ViewBinding(MedicationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MedicationActivity_ViewBinding(final MedicationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0a0332 = view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked runs its own
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MedicationActivity target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mntCalendar = null;
        target.smartRefresh = null;
        target.rv = null;

        // Removing the listener also drops the anonymous listener's reference to the activity.
        view7f0a0332.setOnClickListener(null);
        view7f0a0332 = null;
    }
}
