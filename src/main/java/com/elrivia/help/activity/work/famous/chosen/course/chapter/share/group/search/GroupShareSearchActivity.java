/*
 * Lets the user find one of their group chats by name and share a DoctorShareBean into it. On
 * start it reads the bean from the intent, sets up the search bar and the list, then asks the
 * presenter for chats of cluster types 3 and 4 for the signed-in doctor. Results fill list, which
 * holds the full set, and each search copies matching entries into filterList, which the adapter
 * shows. Tapping a row sends the share and, if that succeeds, finishes with RESULT_OK.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.search;

import android.app.Activity;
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
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.HighlightUtil;
import com.elrivia.help.activity.medical.association.service.impl.CusSearchBar;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl.GroupShareContract;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl.GroupSharePresenterImpl;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl.GroupShareSearchRequest;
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

import java.util.ArrayList;
import java.util.List;

public class GroupShareSearchActivity extends MvpActivity<GroupShareContract.Presenter> implements GroupShareContract.View {
    @BindView(R.id.cusSearchBar)
    CusSearchBar cusSearchBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BaseQuickAdapter adapter;
    /**
     * Holds every chat from the last non-empty server reply; searches read it but never change it.
     */
    private List<GroupInfoBeanNew> list = new ArrayList<>();
    /**
     * Backs the adapter, so it must stay the same instance for the life of the screen;
     * filterAlgorithm clears and refills it in place.
     */
    private List<GroupInfoBeanNew> filterList = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult so the caller can match this screen's result.
     */
    public static final int RequestShare = 12;
    private DoctorShareBean shareBean;

    /**
     * initialize reads the bean back with getSerializableExtra under the same "shareBean" key, so
     * the two key strings must match.
     */
    public static void launch(Activity activity, DoctorShareBean mDoctorShareBean) {
        Intent intent = new Intent(activity, GroupShareSearchActivity.class);
        intent.putExtra("shareBean",mDoctorShareBean);
        activity.startActivityForResult(intent,RequestShare);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_share_search;
    }

    @Override
    public void initialize() {
        // This is null if the screen was started without the extra, and row taps then do nothing.
        shareBean = (DoctorShareBean) getIntent().getSerializableExtra("shareBean");
        initSearchBar();
        initRv();
        GroupShareSearchRequest requestData = new GroupShareSearchRequest();
        requestData.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // Asks for types 3 and 4 together; row rendering checks only for 3, so any other type
        // shows the union icon.
        List<Integer> clusterTypeList = new ArrayList<>();
        clusterTypeList.add(3);
        clusterTypeList.add(4);
        requestData.setClusterTypeList(clusterTypeList);
        // The reply only fills list, so no rows appear until the user searches, because filterList
        // starts empty.
        mPresenter.getRestChatInfoListPost(requestData);
    }

    private void initRv(){
        // The adapter renders filterList, so rows change only when that list is refilled and
        // notifyDataSetChanged is called.
        adapter = new BaseQuickAdapter<GroupInfoBeanNew, BaseViewHolder>(R.layout.item_course_group_search_2,filterList) {
            @Override
            protected void convert(BaseViewHolder helper, final GroupInfoBeanNew item) {
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getClusterHeadPortrait(), helper.getView(R.id.oiv_medical_association_icon));
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                // Marks the current search text inside the group name, so searching "ab"
                // highlights "ab" in each shown name.
                HighlightUtil.showHighlightContent(tvName, item.getClusterName(), cusSearchBar.getSearchText());
                helper.setImageResource(R.id.ivGroupType,item.getClusterType()==3? R.mipmap.icon_group_type_doctor_patient:R.mipmap.icon_group_type_union);
                helper.setText(R.id.tv_member_num,"群聊人数：" + item.getClusterMemberNum() + "人");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sendShare runs before setResult and finish, so an exception leaves the
                        // screen open with no result set, and a failure message is shown.
                        if(shareBean!= null){
                            try {
                                ShareChatItem shareChatItem = new ShareChatItem();
                                shareChatItem.setGroupChat(true);
                                shareChatItem.setHxCode(item.getClusterHxCode());
                                shareChatItem.setClusterImage(item.getClusterHeadPortrait());
                                shareChatItem.setClusterName(item.getClusterName());
                                shareChatItem.setClusterType(item.getClusterType());
                                ShareUtil.sendShare(context,shareChatItem,shareBean);
                                ToastUtil.showMessage("分享成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtil.showMessage("分享失败");
                            }
                        }
                    }
                });
            }
        };
        RvHelper.setEmptyView(adapter,R.layout.view_empty_patient,(ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        rv.addItemDecoration(new RecycleViewDivider(activity, 0, R.drawable.custom_divider));
    }

    private void initSearchBar(){
        cusSearchBar.setSearchAction(new CusSearchBar.ISearchAction() {
            @Override
            public void onCancelClick() {
                finish();
            }
            @Override
            public void onSearchStart(String text) {
                // Reads the text from the bar rather than from the callback argument.
                String key = cusSearchBar.getSearchText();
                filterAlgorithm(key);
            }
            @Override
            public void onClearClick() {
                // Clearing filters by the empty string, which String.contains matches for any
                // non-null name, so every named group comes back.
                filterAlgorithm("");
            }

            @Override
            public void onSearchTextChange(String text) {
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if(PreventClicksUtil.check(view.getId())){
            return;
        }
        switch (view.getId()){
            case R.id.clTopBar:
                break;
        }
    }

    @Override
    public GroupShareContract.Presenter initPresenter() {
        return new GroupSharePresenterImpl(this);
    }

    @Override
    public void chatInfoListResult(List<GroupInfoBeanNew> groupInfoBeanList) {
        // A null or empty reply leaves the previous list in place, and the visible rows are not
        // refreshed here.
        if(groupInfoBeanList!= null && groupInfoBeanList.size()> 0 ){
            list.clear();
            list.addAll(groupInfoBeanList);
        }
    }

    /**
     * Uses a case-sensitive substring match on the group name: for key "Heart", "Heart Care" is
     * kept, "heart care" is not, and groups with a null name are always dropped.
     */
    private void filterAlgorithm(String key){
        filterList.clear();
        for (GroupInfoBeanNew gibn:list) {
            if(gibn.getClusterName()!= null && gibn.getClusterName().contains(key)){
                filterList.add(gibn);
            }
        }
        // A full refresh is needed because filterList was rebuilt in place.
        adapter.notifyDataSetChanged();
    }

}
