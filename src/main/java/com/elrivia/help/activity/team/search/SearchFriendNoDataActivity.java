/*
 * Shows a non-cancelable no-result dialog over its own layout and finishes itself after two
 * seconds, or sooner when the back icon is tapped.
 */
package com.elrivia.help.activity.team.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.view.NoDataDialogView;

public class SearchFriendNoDataActivity extends BaseActivity {

    protected NoDataDialogView noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before destruction keeps its window from outliving the
        // activity.
        if (noDataView != null && noDataView.isShowing()) {
            noDataView.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_search_nodata;
    }

    public void init() {
        noDataView = new NoDataDialogView(context, R.style.dialog);
        noDataView.setCancelable(false);
        noDataView.show();
        // Two seconds (2000 ms) after creation the activity finishes, which leads to onDestroy and
        // the dialog dismissal there.
        new Handler().postDelayed(() -> finish(), 2000);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
