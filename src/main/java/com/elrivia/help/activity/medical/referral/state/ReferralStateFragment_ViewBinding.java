/*
 * Finds the fragment's list and refresh views in the layout and assigns them to its bound fields,
 * failing at once if either is missing or of the wrong type. unbind clears both fields and the
 * target.
 */
package com.elrivia.help.activity.medical.referral.state;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.help.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReferralStateFragment_ViewBinding implements Unbinder {
    private ReferralStateFragment target;

    public ReferralStateFragment_ViewBinding(ReferralStateFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReferralStateFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.smartRefresh = null;
    }
}
