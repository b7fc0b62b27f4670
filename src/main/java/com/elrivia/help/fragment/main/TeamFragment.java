/*
 * Inflates the team tab and wires the friends, managers and my-card rows to their screens. It also
 * keeps a badge showing the unread count that manager.getUnreadNum gives for the current IM user's
 * code. The badge is refreshed on every resume and every time the tab is shown again after being
 * hidden.
 */
package com.elrivia.help.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.activity.manager.search.MemberSearchActivity;
import com.elrivia.help.activity.team.AllFriendActivity;
import com.elrivia.help.activity.team.search.MyQRCodeActivity;
import com.elrivia.help.fragment.base.BaseFragment;

/**
 * The team tab's page: doctor friends (with the count of unread friend requests), health
 * managers and the doctor's own card.
 */
public class TeamFragment extends BaseFragment {

    private TextView tvFriendNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        tvFriendNum = view.findViewById(R.id.tvFriendNum);
        view.findViewById(R.id.llFriend).setOnClickListener(v -> startActivity(new Intent(context, AllFriendActivity.class)));
        view.findViewById(R.id.llManager).setOnClickListener(v -> MemberSearchActivity.actionStart(context));
        view.findViewById(R.id.llMyCard).setOnClickListener(v -> MyQRCodeActivity.launchActivity(context, true));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnReadNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUnReadNum();
        }
    }

    /** Shows the number of friend requests not yet read ("99+" above 99), hidden at none. */
    public void refreshUnReadNum() {
        // Does nothing until the view exists and an IM user is known; until then the badge keeps
        // its layout state.
        if (tvFriendNum == null || manager.getImUser() == null) {
            return;
        }
        int num = manager.getUnreadNum(manager.getImUser().getHxCode());
        // Example: 5 shows "5", 150 shows "99+", and 0 hides the badge.
        tvFriendNum.setText(num > 99 ? "99+" : String.valueOf(num));
        tvFriendNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
