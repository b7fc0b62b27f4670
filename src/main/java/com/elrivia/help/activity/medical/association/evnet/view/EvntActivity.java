/*
 * Screen that hosts the posts list for one community. launch passes communityId and
 * communityOrigin as extras. onCreate sets the title and, on first creation only, hands those
 * extras to a PostsFragment placed in fl_container.
 */
package com.elrivia.help.activity.medical.association.evnet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.fragment.main.community.PostsFragment;

/**
 * 医联活动：本医联的帖子流（只有已加入的成员能从功能区进入）
 */
public class EvntActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static void launch(Activity activity, String communityId, String communityOrigin) {
        Intent intent = new Intent(activity, EvntActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("communityOrigin", communityOrigin);
        activity.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_evnt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle is used right after super.onCreate, so that call must have laid out and bound
        // the views.
        tvTitle.setText("活动");
        // After recreation the FragmentManager restores the fragment on its own, so adding it here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("communityId", getIntent().getStringExtra("communityId"));
            // The origin extra is passed on under the key communityType, and state is always the
            // string 2.
            bundle.putString("communityType", getIntent().getStringExtra("communityOrigin"));
            bundle.putString("state", "2");
            PostsFragment fragment = new PostsFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        finish();
    }
}
