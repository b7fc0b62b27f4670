/*
 * Binds the activity's back button, title and timetable views to its fields. Only the back button
 * gets a click listener, routed to onViewClicked. unbind clears the fields and that listener, and
 * a second unbind throws.
 */
package com.elrivia.help.activity.remote.consultation.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.setting.views.TimeTableView;

public class VideoTimeSettingActivity_ViewBinding implements Unbinder {
    private VideoTimeSettingActivity target;

    private View ivBackView;

    public VideoTimeSettingActivity_ViewBinding(VideoTimeSettingActivity target) {
        // This constructor searches the window's decor view, so the activity's content must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public VideoTimeSettingActivity_ViewBinding(final VideoTimeSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups throw if the id is missing or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.timeTableView = Utils.findRequiredViewAsType(source, R.id.timeTableView, "field 'timeTableView'", TimeTableView.class);
    }

    @Override
    public void unbind() {
        VideoTimeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.timeTableView = null;

        // The back view was kept so its listener can be detached after the target's fields are
        // cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
