/*
 * Links SportActivity's annotated fields to views found under a root view and routes back-button
 * clicks to onViewClicked. Binding must happen before the activity uses those fields. unbind
 * clears every field and the click listener and may run only once.
 */
package com.elrivia.help.activity.external.hospital.function.sport;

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

public class SportActivity_ViewBinding implements Unbinder {
    private SportActivity target;

    private View ivBackView;

    public SportActivity_ViewBinding(SportActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SportActivity_ViewBinding(final SportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with the description naming the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before the activity's own
        // PreventClicksUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SportActivity target = this.target;
        // A second unbind fails here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mntCalendar = null;
        target.smartRefresh = null;
        target.rv = null;

        // The stored view reference lets the listener be removed even after the activity field has
        // been cleared above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
