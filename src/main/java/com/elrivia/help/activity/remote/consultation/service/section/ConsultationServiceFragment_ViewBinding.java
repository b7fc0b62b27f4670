/*
 * Binds the consultation-service fragment's views to its fields and wires its click handlers. The
 * constructor looks up each view by id in the root view, assigns it to the fragment, and attaches
 * debounced listeners to the two filter rows. unbind() must come later, only once, to null every
 * field and detach both listeners. Calls run in that order: construct while the view exists, then
 * unbind when it is torn down.
 */
package com.elrivia.help.activity.remote.consultation.service.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsultationServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() nulls it and uses that null as its "already cleared" marker.
     */
    private ConsultationServiceFragment target;

    /**
     * Kept only so unbind() can remove the listener from this exact view after the fragment's
     * field is cleared.
     */
    private View viewLlType;
    private View viewLlStatus;

    public ConsultationServiceFragment_ViewBinding(final ConsultationServiceFragment target, View source) {
        this.target = target;

        View view;
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rvZones = Utils.findRequiredViewAsType(source, R.id.rv_zones, "field 'rvZones'", RecyclerView.class);
        // Looked up once as a plain View so the same reference is cast into the field, remembered
        // for unbind(), and given the listener.
        view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
        viewLlType = view;
        // The debouncing base drops repeat clicks that arrive before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows call the same onViewClicked, so the fragment must tell them apart by
                // v's id.
                target.onViewClicked(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llStatus, "field 'llStatus' and method 'onViewClicked'");
        target.llStatus = Utils.castView(view, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        viewLlStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    }

    @Override
    public void unbind() {
        ConsultationServiceFragment target = this.target;
        // A second unbind() fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.rvZones = null;
        target.llType = null;
        target.tvType = null;
        target.ivType = null;
        target.llStatus = null;
        target.tvStatus = null;
        target.ivStatus = null;
        target.vDivider = null;

        // The anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from its views.
        viewLlType.setOnClickListener(null);
        viewLlType = null;
        viewLlStatus.setOnClickListener(null);
        viewLlStatus = null;
    }
}
