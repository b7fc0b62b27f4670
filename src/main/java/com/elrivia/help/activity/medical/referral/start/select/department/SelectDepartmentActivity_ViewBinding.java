/*
 * Connects SelectDepartmentActivity to its layout. Each bound field is looked up by id in the
 * source view and cast to its type, and clicks on the back icon reach onViewClicked through a
 * debouncing listener. The one-argument constructor uses the window's decor view as the source.
 * unbind reverses this by clearing the fields and the click listener, and it may be called only
 * once.
 */
package com.elrivia.help.activity.medical.referral.start.select.department;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
    private SelectDepartmentActivity target;

    private View viewIvBack;

    public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if the layout lacks the id or the view has another
        // type, and the message names the field.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // Kept so unbind can still remove the click listener after the target field is cleared.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
        target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", ListView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    }

    @Override
    public void unbind() {
        SelectDepartmentActivity target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.lv_menu = null;
        target.lv_home = null;
        target.et_search = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
