/*
 * Shows a fixed success screen whose only button closes it. actionStart opens it from any Context,
 * and a click passes a repeat-click check before finish runs.
 */
package com.elrivia.help.activity.work.task.summit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.PreventClicksUtil;

public class SummitSuccessActivity extends BaseActivity {

    @BindView(R.id.id_btn_bottom)
    Button btnBack;

    @Override
    public int contentLayout() {
        return R.layout.activity_summit_success;
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SummitSuccessActivity.class));
    }

    @OnClick({R.id.id_btn_bottom})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports this view id as clicked too soon, the click is
        // dropped so the screen is not finished twice.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        if (view.getId() == R.id.id_btn_bottom) {
            finish();
        }
    }

}
