/*
 * Butter Knife binding for JkfwForMTCActivity: it finds the title and list views on the activity
 * and wires the back icon to onViewClicked. unbind releases these again.
 */
package com.elrivia.help.activity.work.jkfw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class JkfwForMTCActivity_ViewBinding implements Unbinder {
    private JkfwForMTCActivity target;

    private View ivBackView;

    /**
     * This uses the window's decor view as the root, so it only finds views after the content
     * layout has been set.
     */
    public JkfwForMTCActivity_ViewBinding(JkfwForMTCActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JkfwForMTCActivity_ViewBinding(final JkfwForMTCActivity target, View source) {
        this.target = target;

        // The required lookups throw if a view id is missing or has the wrong type; the quoted
        // text goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        JkfwForMTCActivity target = this.target;
        // Clearing target just below makes a second unbind fail here instead of dereferencing
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rv = null;

        // Removing the listener drops the view's reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
