/*
 * Binds the activity's view fields by resource id and attaches click listeners that forward to
 * onViewClicked, then clears them again in unbind. The constructor fills every field in one pass
 * from the given root view, and unbind nulls those fields and detaches the listeners. The
 * activity's fields are written directly, so they cannot be private.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.elrivia.help.adapter.py.SideBar;

public class AllPatientShareActivity_ViewBinding implements Unbinder {

    private AllPatientShareActivity target;
    /**
     * Kept only so unbind can remove the click listeners from these five views.
     */
    private View ivBackView, ivAddView, llSearchView, llFriendAddView, llGroupView;

    /**
     * Uses the window's decor view as the root, so each id is looked up across the whole activity
     * layout.
     */
    public AllPatientShareActivity_ViewBinding(AllPatientShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllPatientShareActivity_ViewBinding(AllPatientShareActivity target, View source) {
        this.target = target;
        // findRequiredView fails with an exception naming the field if the id is absent, so the
        // layout must contain every bound id.
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener lets only one click through at a time, so a quick double tap
        // cannot start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view1, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        ivAddView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view2, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        llSearchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.llFriendAdd, "field 'llFriendAdd' and method 'onViewClicked'");
        target.llFriendAdd = Utils.castView(view3, R.id.llFriendAdd, "field 'llFriendAdd'", LinearLayout.class);
        llFriendAddView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.llGroup, "field 'llGroup' and method 'onViewClicked'");
        target.llGroup = Utils.castView(view4, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
        llGroupView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", ListView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.llCount, "field 'llCount'", LinearLayout.class);
        target.flFriendList = Utils.findRequiredViewAsType(source, R.id.flFriendList, "field 'flFriendList'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled first, so a second unbind call hits the null
        // check.
        AllPatientShareActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.ivBack = null;
        target.ivAdd = null;
        target.tvTitle = null;
        target.llSearch = null;
        target.tvNum = null;
        target.llFriendAdd = null;
        target.llGroup = null;
        target.sortListView = null;
        target.dialog = null;
        target.sideBar = null;
        target.llEmpty = null;
        target.tvCount = null;
        target.llCount = null;
        target.flFriendList = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        llFriendAddView.setOnClickListener(null);
        llFriendAddView = null;
        llGroupView.setOnClickListener(null);
        llGroupView = null;

    }
}
