/*
 * Connects HealthDiaryActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * A missing or wrong-typed view fails there, with the description string used in the error. The
 * back and action views both forward clicks to onViewClicked, which tells them apart by id. unbind
 * clears the fields and listeners, and may be called only once.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.RvWrapView;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthDiaryActivity_ViewBinding implements Unbinder {
    private HealthDiaryActivity target;

    /**
     * These keep the two clickable views so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View ivBackClick;
    private View tvActionClick;

    public HealthDiaryActivity_ViewBinding(HealthDiaryActivity target) {
        // Binds against the window's decor view, so every id is searched in the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public HealthDiaryActivity_ViewBinding(HealthDiaryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        // The debouncing listener drops a click that quickly follows another, on top of the
        // PreventClicksUtil check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAction, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
        tvActionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mntCalendar = Utils.findRequiredViewAsType(source, R.id.mntCalendar, "field 'mntCalendar'", MntCalendarPopup.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.wRvReview = Utils.findRequiredViewAsType(source, R.id.wRvReview, "field 'wRvReview'", RvWrapView.class);
        target.wRvFood = Utils.findRequiredViewAsType(source, R.id.wRvFood, "field 'wRvFood'", RvWrapView.class);
        target.wRvSport = Utils.findRequiredViewAsType(source, R.id.wRvSport, "field 'wRvSport'", RvWrapView.class);
        target.wRvMood = Utils.findRequiredViewAsType(source, R.id.wRvMood, "field 'wRvMood'", RvWrapView.class);
        target.wRvDetect = Utils.findRequiredViewAsType(source, R.id.wRvDetect, "field 'wRvDetect'", RvWrapView.class);
        target.wRvMed = Utils.findRequiredViewAsType(source, R.id.wRvMed, "field 'wRvMed'", RvWrapView.class);
        target.wRvDiscomfort = Utils.findRequiredViewAsType(source, R.id.wRvDiscomfort, "field 'wRvDiscomfort'", RvWrapView.class);
    }

    @Override
    public void unbind() {
        HealthDiaryActivity target = this.target;
        // A second unbind throws here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvAction = null;
        target.mntCalendar = null;
        target.smartRefresh = null;
        target.wRvReview = null;
        target.wRvFood = null;
        target.wRvSport = null;
        target.wRvMood = null;
        target.wRvDetect = null;
        target.wRvMed = null;
        target.wRvDiscomfort = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the anonymous click handlers.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        tvActionClick.setOnClickListener(null);
        tvActionClick = null;
    }
}
