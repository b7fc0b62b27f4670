/*
 * Confirmation screen shown after a referral is accepted. launch stores the transfer record id as
 * the "transferId" extra. initialize reads it back and rebroadcasts it inside the app on the
 * UPDATE_REFERRAL_STATE action, so screens listening for that action can refresh the referral. The
 * bottom button closes the screen.
 */
package com.elrivia.help.activity.medical.referral.document;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.mvp.SimpleActivity;
import com.elrivia.help.util.PreventClicksUtil;

public class ReferralAcceptSuccessActivity extends SimpleActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBackButton)
    TextView tvBackButton;

    /**
     * The id travels under the "transferId" key, which initialize reads and the broadcast reuses;
     * a null id passes through unchanged as a null extra.
     */
    public static void launch(Context context, String transferRecordId) {
        Intent intent = new Intent(context, ReferralAcceptSuccessActivity.class);
        intent.putExtra("transferId", transferRecordId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_referral_accept_success;
    }

    @Override
    public void initialize() {
        // INVISIBLE rather than GONE keeps the arrow's layout space, so the title does not shift
        // position.
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("接收成功");
        String id = getIntent().getStringExtra("transferId");
        // Tell listening screens that this referral's state has changed
        Intent intent = new Intent("com.elrivia.help.UPDATE_REFERRAL_STATE");
        intent.putExtra("transferId", id);
        // LocalBroadcastManager delivers only to receivers registered in this app's process, never
        // system-wide.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @OnClick({R.id.tvBackButton})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check for this view id drops the click before any
        // action runs.
        if (PreventClicksUtil.check(view.getId())) return;
        if (view.getId() == R.id.tvBackButton) {
            finish();
        }
    }
}
