/*
 * Shows the current user's group chats so that the DoctorShareBean passed to launch can be shared
 * into one of them. initialize reads the bean from the intent, builds the two tabs and the list,
 * and then asks the presenter for the user's groups. chatInfoListResult copies the result into
 * list, and filterAlgorithm rebuilds filterList, the adapter's data, from the entries whose
 * cluster type matches the selected tab. Tapping a row sends the share and closes the screen. The
 * search button opens GroupShareSearchActivity, and a RESULT_OK coming back from it with its
 * request code also closes this screen.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl.GroupShareContract;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl.GroupSharePresenterImpl;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.search.GroupShareSearchActivity;
import com.elrivia.help.bean.group.GroupInfoBeanNew;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.ushare.bean.ShareChatItem;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.CommentTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupShareActivity extends MvpActivity<GroupShareContract.Presenter> implements GroupShareContract.View {


    @BindView(R.id.ctl_tab)
    CommentTabLayout ctlTab;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvCount)
    TextView tvCount;
    /**
     * Backed directly by filterList, so every change to filterList must be followed by
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    private DoctorShareBean shareBean;
    /**
     * list holds the full presenter result. filterList holds the subset for the current tab and is
     * the adapter's backing list instance, so it is cleared and refilled rather than replaced.
     */
    private List<GroupInfoBeanNew> list = new ArrayList<>();
    private List<GroupInfoBeanNew> filterList = new ArrayList<>();

    private int tabPosition = 0;//0  医患群  1 医联群

    /**
     * The bean travels as a serializable extra under "shareBean", the same key that initialize
     * reads back.
     */
    public static void launch(Context context, DoctorShareBean bean) {
        Intent intent = new Intent(context, GroupShareActivity.class);
        intent.putExtra("shareBean", bean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_share;
    }

    @Override
    public void initialize() {
        // shareBean is null if the activity was started without the extra; row taps then do
        // nothing.
        shareBean = (DoctorShareBean) getIntent().getSerializableExtra("shareBean");
        // Both the tabs and the adapter must exist before the request is made, because the result
        // callback filters into the adapter and tvCount.
        initTab();
        initRv();
        mPresenter.getRestChatInfoList(DoctorManager.getInstance().getSession().getUserId());
    }

    /**
     * Tab 1 keeps cluster type 4, and any other tab value keeps type 3. For example, with list
     * types [3, 4, 3] and tab 0, filterList gets two entries and tvCount shows "2".
     */
    private void filterAlgorithm(int tabPosition) {
        filterList.clear();
        int findClusterType;//根据类型筛选
        if (tabPosition == 1) {
            findClusterType = 4;
        } else {
            findClusterType = 3;
        }

        for (GroupInfoBeanNew gibn : list) {
            if (gibn.getClusterType() == findClusterType) {
                filterList.add(gibn);
            }
        }
        tvCount.setText(filterList.size() + "");
        adapter.notifyDataSetChanged();
    }

    private void initRv() {
        // The adapter receives the filterList instance itself, so refilling that list in
        // filterAlgorithm changes what is displayed.
        adapter = new BaseQuickAdapter<GroupInfoBeanNew, BaseViewHolder>(R.layout.item_course_group_search, filterList) {
            @Override
            protected void convert(BaseViewHolder helper, GroupInfoBeanNew item) {
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getClusterHeadPortrait(), helper.getView(R.id.oiv_medical_association_icon));
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                tvName.setText(item.getClusterName());
                helper.setText(R.id.tv_member_num, "群聊人数：" + item.getClusterMemberNum() + "人");
                // A fresh listener is set each time a row is bound. It replaces the one from the
                // row's previous item, so the captured item is always the one currently shown.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareBean != null) {
                            // The success toast and finish() run only if sendShare returns
                            // normally. On an exception the stack trace is printed, a failure
                            // message is shown and the screen stays open.
                            try {
                                // Builds a group-chat target from the tapped row's cluster fields.
                                ShareChatItem shareChatItem = new ShareChatItem();
                                shareChatItem.setGroupChat(true);
                                shareChatItem.setHxCode(item.getClusterHxCode());
                                shareChatItem.setClusterImage(item.getClusterHeadPortrait());
                                shareChatItem.setClusterName(item.getClusterName());
                                shareChatItem.setClusterType(item.getClusterType());
                                ShareUtil.sendShare(context, shareChatItem, shareBean);
                                ToastUtil.showMessage("分享成功");
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showMessage("分享失败");
                            }
                        }
                    }
                });
            }
        };
        // The empty-state layout is attached inside rv's parent and appears while filterList is
        // empty.
        RvHelper.setEmptyView(adapter, R.layout.view_empty_patient, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }


    private void initTab() {
        // This local list only holds the tab labels and hides the field of the same name inside
        // this method.
        ArrayList<String> list = new ArrayList<>();
        list.add("医患群");
        list.add("医联群");
        ctlTab.setLables(list, 0);
        // A position other than 0 or 1 keeps the previous tabPosition but still reruns the filter.
        ctlTab.setTabSelectedListener(position -> {
            if (position == 0) {
                tabPosition = 0;
            } else if (position == 1) {
                tabPosition = 1;
            }
            filterAlgorithm(tabPosition);
        });
    }

    @Override
    public GroupShareContract.Presenter initPresenter() {
        return new GroupSharePresenterImpl(this);
    }

    @Override
    public void chatInfoListResult(List<GroupInfoBeanNew> list) {
        // A null or empty result leaves list and filterList untouched, so the previous rows, or
        // the empty view, stay on screen.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            filterAlgorithm(tabPosition);
        }
    }

    @OnClick({R.id.ivBack, R.id.llSearch})
    public void onViewClicked(View view) {
        // When the check returns true for this view id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                // GroupShareSearchActivity receives the same share bean. Its RequestShare result
                // is handled in onActivityResult.
                GroupShareSearchActivity.launch(this, shareBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any other request code leaves this screen open.
            if (requestCode == GroupShareSearchActivity.RequestShare) {
                finish();
            }
        }
    }
}
