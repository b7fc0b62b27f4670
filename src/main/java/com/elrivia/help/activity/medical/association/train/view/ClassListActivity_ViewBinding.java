/*
 * Connects ClassListActivity's annotated fields to views in its layout and routes back button taps
 * to onViewClicked; unbind clears those references again. The one-argument constructor binds
 * against the window's decor view.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassListActivity_ViewBinding implements Unbinder {

    private ClassListActivity target;

    private View ivBackView;

    public ClassListActivity_ViewBinding(ClassListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is absent or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvClass = null;
        target.smartRefresh = null;

        // Clearing the listener drops the inner class's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

}
