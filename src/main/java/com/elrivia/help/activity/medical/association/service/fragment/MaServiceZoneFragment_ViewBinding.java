/*
 * Looks up smartRefresh and rvZones in the given view and assigns them to the fragment;
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind nulls
 * both fields and throws IllegalStateException when it is called a second time.
 */
package com.elrivia.help.activity.medical.association.service.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaServiceZoneFragment_ViewBinding implements Unbinder {
    private MaServiceZoneFragment target;

    public MaServiceZoneFragment_ViewBinding(MaServiceZoneFragment target, View
            source) {
        this.target = target;

        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field " +
                "'smartRefresh'", SmartRefreshLayout.class);
        target.rvZones = Utils.findRequiredViewAsType(source, R.id.rv_zones, "field 'rvZones'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        MaServiceZoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.rvZones = null;
    }
}
