/*
 * Drives the group detail screen. It reads a group id or chat code and a role type from the
 * launching intent, builds two avatar-list adapters capped at five rows, and requests the group
 * detail from the server. The response is kept in a field and spread across the activity's owner,
 * admin, member and mute-switch views. The mute switch then posts changes back to the server,
 * which needs that stored response, so toggles made before it arrives are dropped. Tapping an
 * admin or member row builds member-detail parameters, stores them on the activity's parameter
 * object and opens the member detail screen.
 */
package com.elrivia.help.activity.patient.community.chat.group.detail.presenter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.detail.GroupDetailActivity;
import com.elrivia.help.activity.patient.community.chat.group.detail.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.chat.group.search.SortUtil;
import com.elrivia.help.activity.patient.community.chat.member.detail.MemberDetailActivity;
import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;
import com.elrivia.help.bean.patient.community.chat.group.GetGroupDetailBean;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.easeui.utils.HxChatHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class GroupDetailPresenter {
    /**
     * Row limit for the admin and member previews.
     */
    public static final int MAX_ITEM_COUNT = 5;
    private GroupDetailActivity activity;
    /**
     * Last successful detail response. It stays null until the first request succeeds, and
     * updateGroupChatMuteStatus returns early while it is null.
     */
    private GetGroupDetailBean groupDetailBean;

    public GroupDetailPresenter(GroupDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 初始化
     */
    public void initialize() {
        // The parameter object must exist before anything calls getParam(), because both adapters
        // read the type from it each time a row is bound.
        activity.setParam(new ActivityParam());
        //读取参数
        activity.getParam().setIdOrHxCode(activity.getIntent().getStringExtra("idOrHxCode"));
        // The type defaults to 0 when the extra is absent and selects the avatar loader for every
        // row in both lists.
        activity.getParam().setType(activity.getIntent().getIntExtra("type", 0));

        BaseQuickAdapter<GroupMemberBean, BaseViewHolder> adminAdapter = new BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.unit_group_member) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberBean unit) {
                ImageView oivHead = helper.itemView.findViewById(R.id.oiv_head);
                boolean isMan = unit.getMemberSex() != null && unit.getMemberSex() == 1;
                // In the admin list, types 1 and 3 use the doctor loader, 2 the manager loader and
                // 0 the patient loader. Any other type loads nothing into the image.
                switch (activity.getParam().getType()) {
                    case 0:
                        HeadUtil.loadPatient(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                    case 1:
                        HeadUtil.loadDoctor(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                    case 2:
                        HeadUtil.loadManager(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                    case 3:
                        HeadUtil.loadDoctor(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                }
                helper.setText(R.id.tv_name, unit.getName());
            }

            @Override
            public int getItemCount() {
                // With 8 admins in the data this returns 5, so only the first five sorted entries
                // are bound. With 5 or fewer it defers to the library's own count.
                return getData().size() > MAX_ITEM_COUNT ? MAX_ITEM_COUNT : super.getItemCount();
            }
        };
        BaseQuickAdapter<GroupMemberBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.unit_group_member) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberBean unit) {
                ImageView oivHead = helper.itemView.findViewById(R.id.oiv_head);
                boolean isMan = unit.getMemberSex() != null && unit.getMemberSex() == 1;
                // This mapping differs from the admin list: type 3 loads patient avatars here but
                // doctor avatars there.
                switch (activity.getParam().getType()) {
                    case 1:
                        HeadUtil.loadDoctor(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                    case 2:
                        HeadUtil.loadManager(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                    case 0:
                    case 3:
                        HeadUtil.loadPatient(activity, isMan, unit.getMemberHeadPortrait(), oivHead);
                        break;
                }
                helper.setText(R.id.tv_name, unit.getName());
            }

            @Override
            public int getItemCount() {
                return getData().size() > MAX_ITEM_COUNT ? MAX_ITEM_COUNT : super.getItemCount();
            }
        };
        adminAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sex flag is derived as it is in the rows: only the value 1 counts as male,
                // and null or any other value does not.
                GroupMemberBean unit = adminAdapter.getItem(position);
                setAdminListBean(unit, unit.getMemberSex() != null && unit.getMemberSex() == 1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberBean unit = mAdapter.getItem(position);
                setMemberListBean(unit, unit.getMemberSex() != null && unit.getMemberSex() == 1);
            }
        });
        activity.getParam().setAdminAdapter(adminAdapter);
        activity.getParam().setMemberAdapter(mAdapter);
        //设置 toolBar
        activity.setTvTitleView("群组详情");
        activity.setRecyclerAdminView(activity.getParam().getAdminAdapter());
        activity.setRecyclerMemberView(activity.getParam().getMemberAdapter());
        // The listener is attached before the detail arrives. Toggles in that window reach
        // updateGroupChatMuteStatus and stop at its null check.
        activity.setSGroupListener((buttonView, isChecked) -> {
            updateGroupChatMuteStatus(isChecked);
        });

        // The request is sent last, after both adapters are attached, so that setPageParam can
        // fill them directly.
        getRestChatInfoDetail();
    }

    /**
     * 更新群消息免打扰状态
     *
     * @param isChecked
     */
    private void updateGroupChatMuteStatus(boolean isChecked) {
        if (groupDetailBean == null) return;
        activity.showLoading();
        // The body carries the session user id, the group's cluster id and "2" when the switch is
        // checked or "1" when it is not. These are the same codes that setPageParam reads back,
        // where 2 means checked.
        Map<String, Object> item = new HashMap<>();
        item.put("doctorId", DoctorManager.getInstance().getSession().getUserId());
        item.put("chatId", groupDetailBean.getClusterId());
        item.put("memberChatIsDisturb", isChecked ? "2" : "1");
        Call call = activity.getServer().getService().updateGroupChatMuteStatus(item);
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                activity.hideLoading();
                activity.setSGroupView(isChecked);
                String isDisturb = isChecked ? "2" : "1"; // 缓存群消息免打扰状态
                // The cache is keyed by the group's chat code and stores the same "2"/"1" code
                // that was sent, so the chat side sees the new do-not-disturb state.
                HxChatHelper.cacheChatGroupIsDisturb(activity.getApplicationContext(),
                        groupDetailBean.getClusterHxCode(), isDisturb);
            }

            @Override
            public void onFailure(ApiErrorBean error) {
                activity.hideLoading();
                // On failure the switch returns to the state it had before the toggle, without
                // asking the server again.
                activity.setSGroupListener(null);
                activity.setSGroupView(!isChecked);
                activity.setSGroupListener((buttonView, checked) -> updateGroupChatMuteStatus(checked));
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });
    }

    /**
     * 根据环信群组Id调用后台接口查询对应群详情
     */
    private void getRestChatInfoDetail() {
        activity.showLoading();
        // The query pairs the id or chat code from the intent with the session user's id, and that
        // user's own do-not-disturb state comes back in the response.
        Call call = activity.getServer().getService().getRestChatInfoDetail(activity.getParam().getIdOrHxCode(), DoctorManager.getInstance().getSession().getUserId());
        activity.getRetrofitManager().call(call, new MntCallback<GetGroupDetailBean>() {
            @Override
            public void onSuccess(GetGroupDetailBean obj) {
                activity.hideLoading();
                setPageParam(obj);
            }

            @Override
            public void onFailure(ApiErrorBean error) {
                activity.hideLoading();
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });
    }

    /**
     * 设置页面参数
     *
     * @param groupDetailBean
     */
    private void setPageParam(GetGroupDetailBean groupDetailBean) {
        // A null response leaves the page and the stored field as they were.
        if (groupDetailBean == null) return;
        this.groupDetailBean = groupDetailBean;
        activity.getParam().setClusterId(groupDetailBean.getClusterId());
        activity.setOivIconView(groupDetailBean.getClusterHeadPortrait());
        activity.setTvNameView(groupDetailBean.getClusterName() == null ? "" : groupDetailBean.getClusterName());
        // The label uses the server's member count field rather than the size of the member list.
        // For example, a count of 12 gives "成员  12".
        activity.setTvAmountView("成员  " + groupDetailBean.getClusterMemberNum());
        GroupMemberBean owner = groupDetailBean.getOwner();
        if (owner == null) {
            activity.hideOwner();
        } else {
            boolean isMan = owner.getMemberSex() != null && owner.getMemberSex() == 1;
            // A null portrait or name is passed on as an empty string.
            activity.setUmvOwnerHeadView(isMan, owner.getMemberHeadPortrait() == null ? "" : owner.getMemberHeadPortrait());
            activity.setUmvOwnerNameView(owner.getMemberName() == null ? "" : owner.getMemberName());
        }
        List<GroupMemberBean> aList = groupDetailBean.getAdminList();
        if (aList == null || aList.size() <= 0) {
            activity.hideAdmin();
        } else {
            // The list is sorted in place, and the same object is then stored on the param and
            // handed to the adapter. The capped preview therefore shows the first five in sorted
            // order.
            new SortUtil().sortList(aList);
            activity.getParam().setAList(aList);
            activity.getParam().getAdminAdapter().setNewData(aList);
            // For example, 6 admins show the right sign with only 5 rows visible, while exactly 5
            // admins hide it.
            if (aList.size() > MAX_ITEM_COUNT) {
                activity.showAdminRightSign(true);
            } else {
                activity.showAdminRightSign(false);
            }
        }
        List<GroupMemberBean> mList = groupDetailBean.getMemberList();
        if (mList == null || mList.size() <= 0) {
            activity.hideMembers();
        } else {
            new SortUtil().sortList(mList);
            // The title receives the full list size, not the capped row count.
            activity.setTvMemberTitleView(mList.size());
            activity.getParam().setMList(mList);
            activity.getParam().getMemberAdapter().setNewData(mList);
            if (mList.size() > MAX_ITEM_COUNT) {
                activity.showMemberRightSign(true);
            } else {
                activity.showMemberRightSign(false);
            }
        }
        // Only the value 2 turns the switch on. A null or any other value leaves it off.
        boolean isChecked = groupDetailBean.getCurrentMemberChatIsDisturb() != null
                && groupDetailBean.getCurrentMemberChatIsDisturb() == 2;
        // The listener is detached while the server's state is applied, so restoring that state
        // does not post it back as a user change.
        activity.setSGroupListener(null);
        activity.setSGroupView(isChecked);
        activity.setSGroupListener((buttonView, checked) -> updateGroupChatMuteStatus(checked));

    }

    /**
     * 跳转进入成员详情
     *
     * @param unit
     */
    private void setAdminListBean(GroupMemberBean unit, boolean isMan) {
        // The row is converted into member-detail parameters and marked with the sex flag from the
        // click handler. It is stored on the activity's param before being passed to the detail
        // screen. setMemberListBean repeats these same steps for member rows.
        MemberDetailActivityParam param = unit.parseMemberDetail();
        param.setMan(isMan);
        activity.getParam().setParam(param);
        MemberDetailActivity.actionStart(activity, activity.getParam().getParam());
    }

    /**
     * 跳转进入成员详情
     *
     * @param unit
     */
    private void setMemberListBean(GroupMemberBean unit, boolean isMan) {
        MemberDetailActivityParam param = unit.parseMemberDetail();
        param.setMan(isMan);
        activity.getParam().setParam(param);
        MemberDetailActivity.actionStart(activity, activity.getParam().getParam());
    }
}
