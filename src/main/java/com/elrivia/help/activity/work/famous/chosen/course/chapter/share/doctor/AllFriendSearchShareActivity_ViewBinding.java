/*
 * Binds the search screen's views to the activity's fields and routes clicks on the back and clear
 * icons to onViewClicked; unbind reverses it. Both click views are kept in fields so unbind can
 * detach their listeners.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class AllFriendSearchShareActivity_ViewBinding implements Unbinder {
    private AllFriendSearchShareActivity target;
    private View ivBackClickView;
    private View ivClearClickView;

    public AllFriendSearchShareActivity_ViewBinding(AllFriendSearchShareActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AllFriendSearchShareActivity_ViewBinding(final AllFriendSearchShareActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message if the layout lacks this view or
        // it has the wrong type.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
        ivClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AllFriendSearchShareActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etName = null;
        target.listView = null;
        target.llEmpty = null;
        target.ivClear = null;

        // Removing the listeners drops their references to the activity along with the field
        // references cleared above.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivClearClickView.setOnClickListener(null);
        ivClearClickView = null;
    }
}
