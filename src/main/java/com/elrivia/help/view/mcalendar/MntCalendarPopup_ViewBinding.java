/*
 * Binds the MntCalendarPopup's five view fields to the views found by id under a source view, and
 * nulls them again on unbind. The one-argument constructor uses the target itself as the source.
 */
package com.elrivia.help.view.mcalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MntCalendarPopup_ViewBinding implements Unbinder {
    private MntCalendarPopup target;

    public MntCalendarPopup_ViewBinding(MntCalendarPopup target) {
        this(target, target);
    }

    public MntCalendarPopup_ViewBinding(MntCalendarPopup target, View source) {
        this.target = target;

        // Required lookups throw when the id or expected type is absent under source, so a
        // constructed binding leaves no field null.
        target.anthorView = Utils.findRequiredView(source, R.id.anthor_view, "field 'anthorView'");
        target.rlAllDate = Utils.findRequiredViewAsType(source, R.id.rl_all_date, "field 'rlAllDate'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDataMark = Utils.findRequiredViewAsType(source, R.id.tv_data_mark, "field 'tvDataMark'", TextView.class);
        target.ivCalendarImg = Utils.findRequiredViewAsType(source, R.id.iv_calendar_img, "field 'ivCalendarImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MntCalendarPopup target = this.target;
        // The stored target is cleared right after this check, so unbind works once and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anthorView = null;
        target.rlAllDate = null;
        target.tvDate = null;
        target.tvDataMark = null;
        target.ivCalendarImg = null;
    }
}
