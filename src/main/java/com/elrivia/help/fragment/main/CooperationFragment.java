/*
 * Hosts two child fragments in one container and switches between them with a pair of tab labels.
 * Selecting a label restyles both labels and their indicator views, then calls switchFragment with
 * index 0 or 1. The first child is added when the view is created. The other child is added the
 * first time it is selected, and after that children are only hidden and shown, so each keeps its
 * own view. refreshUnReadNum forwards to the child at index 0.
 */
package com.elrivia.help.fragment.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrivia.help.R;
import com.elrivia.help.fragment.base.BaseFragment;
import com.elrivia.help.view.listener.LogLongClickListener;

import java.util.ArrayList;

public class CooperationFragment extends BaseFragment {
    private static final String TAG = CooperationFragment.class.getSimpleName();

    @BindView(R.id.tvCooperation)
    TextView tvCooperation;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    Unbinder unbinder;
    @BindView(R.id.view_friend)
    View viewFriend;
    @BindView(R.id.tv_yl)
    TextView tvYl;
    @BindView(R.id.view_yl)
    View viewYl;

    //医脉好友
    TeamFragment teamFragment = new TeamFragment();
    /**
     * A separate instance of the same class, placed at index 1 for the second label.
     */
    TeamFragment teamFragment1 = new TeamFragment();
    /**
     * Index order matters: switchFragment(0) and switchFragment(1) look children up here by
     * position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Null until the first switch; switchFragment uses that to choose between a plain add and
     * hide-then-show.
     */
    Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_cooperation, container, false);
        // Binding must come before init, which reads the bound label views.
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding because the binding throws if unbind is called a second time.
            unbinder = null;
        }
    }

    private void init() {
        mFragments.add(teamFragment);
        mFragments.add(teamFragment1);

        // Selects index 0 at startup, which adds the first child into the container.
        friendSelected();

        tvCooperation.setOnLongClickListener(new LogLongClickListener());

    }

    public void refreshUnReadNum() {
        teamFragment.refreshUnReadNum();
    }

    /**
     * 医脉聊天
     */
    private void friendSelected() {
        // The selected label is 18sp bold with its indicator visible, and the other label is 16sp
        // normal with its indicator gone; ylSelected mirrors this.
        tvFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvFriend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvFriend.setTextColor(ContextCompat.getColor(getActivity(), R.color.color141D2A));
        viewFriend.setVisibility(View.VISIBLE);
        tvYl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvYl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvYl.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gray_text));
        viewYl.setVisibility(View.GONE);

        switchFragment(0);

    }

    private void ylSelected() {
        tvFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvFriend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFriend.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_gray_text));
        viewFriend.setVisibility(View.GONE);
        tvYl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvYl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvYl.setTextColor(ContextCompat.getColor(getActivity(), R.color.color141D2A));
        viewYl.setVisibility(View.VISIBLE);

        switchFragment(1);

    }

    private void switchFragment(int pos) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment targetFragment = mFragments.get(pos);
        // First switch: there is nothing to hide yet, so the target is added and becomes current.
        if (currentFragment == null) {
            transaction.add(R.id.cl_cooperation, targetFragment).commit();
            currentFragment = targetFragment;
            return;
        }
        // A child that is already added is only hidden or shown, which keeps its state; commitNow
        // applies the change at once.
        if (targetFragment.isAdded()) {
            transaction.hide(currentFragment).show(targetFragment).commitNow();
        } else {
            // First visit to this child: hide the current one and add the target to the same
            // container.
            transaction.hide(currentFragment).add(R.id.cl_cooperation, targetFragment).commit();
        }

        // Updated after each switch so the next call hides the child that is actually visible.
        currentFragment = targetFragment;
    }

    @OnClick({R.id.tv_friend, R.id.tv_yl})
    public void onViewClicked(View view) {
        // Only the two label ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_friend:
                friendSelected();
                break;
            case R.id.tv_yl:
                ylSelected();
                break;
        }
    }


}
