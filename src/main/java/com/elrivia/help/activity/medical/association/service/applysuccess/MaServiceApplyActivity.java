/*
 * Shows a fixed layout whose only bound view, tvBack2ma, closes the screen when tapped. launch
 * starts it with no extras, and contentLayout supplies the layout that BaseActivity works with.
 */
package com.elrivia.help.activity.medical.association.service.applysuccess;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;

public class MaServiceApplyActivity extends BaseActivity {

    @BindView(R.id.tv_back2ma)
    TextView tvBack2ma;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MaServiceApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ma_service_apply;
    }


    /**
     * Only tvBack2ma is routed here, so the id check matches for every click the binding delivers.
     * Any other view id passed in is ignored.
     */
    @OnClick(R.id.tv_back2ma)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back2ma){
            finish();
        }
    }
}
