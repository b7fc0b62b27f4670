/*
 * Shows the conversations waiting for a reply inside a ReplyFragment. On start it checks whether
 * instant messaging can be used. If it can, the screen listens for user-update and new-message
 * broadcasts and tells the fragment to reload on either one. The fragment's callbacks show or hide
 * an empty-state layout.
 */
package com.elrivia.help.activity.work.task.main;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.fragment.work.course.task.ReplyFragment;
import com.elrivia.help.mvp.SimpleActivity;
import com.gallenix.util.IMLoginHelper;

public class ReplyActivity extends SimpleActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private ReplyFragment replyFragment;

    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ReplyActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_reply;
    }

    @Override
    public void initialize() {
        //设置标题
        tvTitle.setText("待回复");
        // Returning here skips both the broadcast registration and the fragment, so replyFragment
        // stays null.
        if (!IMLoginHelper.isImUseable()) {
            IMLoginHelper.canNotUseChatAction(this);
            return;
        }
        registBroadCast(
                "com.elrivia.help.updateUser",
                "com.elrivia.help.newMessage"
        );
        replyFragment = new ReplyFragment();
        // The callback changes only the empty-state layout; the container keeps its visibility
        // either way.
        replyFragment.setNodataCallBack(new ReplyFragment.ConversationNodataCallBack() {
            @Override
            public void noData() {
                clNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void hasData() {
                clNoData.setVisibility(View.GONE);
            }
        });
        if (!replyFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, replyFragment).commit();
        }
    }

    @Override
    protected void onReceiveMessage(Intent intent) {
        String action = intent.getAction();
        // Both actions lead to the same refresh, and any other action is ignored.
        switch (action) {
            case "com.elrivia.help.updateUser":
            case "com.elrivia.help.newMessage":
                replyFragment.refreshData();
                break;
        }
    }

    /**
     * The back arrow just closes the screen.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
