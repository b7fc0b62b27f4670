/*
 * Shows a chat group's details screen: a title with the member count, a grid of member avatars,
 * the group name and a mute switch, with actions to complain, view all members, rename the group
 * or leave it. initialize reads the group key from the launch intent, wires the switch, sets up
 * the grid and then fetches the details. setPageParam stores the reply in groupDetailBean, which
 * the later actions read and which stays null until the fetch succeeds. The mute state is kept
 * both on the server and in a local cache keyed by the group key, and changes are announced
 * through local broadcasts. Leaving the group goes through the presenter, which reports back via
 * quitResult.
 */
package com.elrivia.help.activity.medical.association.service.group.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.group.detail.impl.MaGroupDetailContract;
import com.elrivia.help.activity.medical.association.service.group.detail.impl.MaGroupDetailPresenterImpl;
import com.elrivia.help.activity.medical.association.service.group.detail.members.MaChatGroupMembersActivity;
import com.elrivia.help.activity.medical.association.service.group.detail.modify.ModifyChatGroupNameActivity;
import com.elrivia.help.activity.medical.association.service.myma.impl.CusAlertDialog;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.bean.patient.community.chat.group.GetGroupDetailBean;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.easeui.utils.HxChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MaGroupDetailActivity extends MvpActivity<MaGroupDetailContract.Presenter> implements MaGroupDetailContract.View {
    /**
     * Grid column count; together with RV_MAX_SHOW of 20, the grid shows at most four full rows.
     */
    private static final int RV_LINE_SIZE = 5;
    private static final int RV_MAX_SHOW = 20;
    /**
     * The same two codes are written to the local disturb cache and, as literals, to the server
     * field memberChatIsDisturb, so both must stay in step.
     */
    private static final String CAN_DISTURB = "1";//群组可以免打扰接收
    private static final String AVOID_DISTURB = "2";//群组免打扰不接收

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvCheckMore)
    TextView tvCheckMore;
    @BindView(R.id.llModifyGroupName)
    LinearLayout llModifyGroupName;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.switchReceive)
    Switch switchReceive;
    @BindView(R.id.llComplain)
    LinearLayout llComplain;
    @BindView(R.id.tvLeaveGroup)
    TextView tvLeaveGroup;


    /**
     * Key passed in by launch, used both for the detail request and as the key of the cached
     * disturb state. It starts empty, and initialize replaces it with the intent extra, which is
     * null if the extra is absent.
     */
    private String idOrHxCode = "";
    private BaseQuickAdapter adapter;
    private GetGroupDetailBean groupDetailBean;//保存的群组信息

    /**
     * Backing list handed to the adapter once. setPageParam replaces its contents in place rather
     * than assigning a new list, so the adapter keeps seeing the same instance.
     */
    private List<GroupMemberBean> myMaServiceBeans = new ArrayList<>();

    /**
     * @param context
     * @param idOrHxCode 群ID或环信群code
     */
    public static void launch(Context context, String idOrHxCode) {
        Intent intent = new Intent(context, MaGroupDetailActivity.class);
        intent.putExtra("idOrHxCode", idOrHxCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize() {
        initTitle(0);
        // The key must be read before initSwitch, which looks up the cached disturb state under
        // it.
        idOrHxCode = getIntent().getStringExtra("idOrHxCode");
        initSwitch();

        initMyMaServiceRv();
        // The details request runs last, after the adapter exists, because its success path
        // notifies that adapter.
        getRestChatInfoDetail();
    }

    private void initTitle(int num) {
        // A count of 0 gives the bare title; for example, 27 members gives 详情(27).
        if (num == 0) {
            tvTitle.setText("详情");
        } else {
            tvTitle.setText("详情(" + num + ")");
        }
    }

    private void initSwitch() {
        switchReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateGroupChatMuteStatus(isChecked);
            }
        });

        // A cached AVOID_DISTURB checks the switch, and any other value leaves it unchecked. The
        // listener is already attached, so a change here calls updateGroupChatMuteStatus. On the
        // first call from initialize that method does nothing, because groupDetailBean is still
        // null.
        String sChatGroupIsDisturb = HxChatHelper.getChatGroupIsDisturb(activity.getApplicationContext(), idOrHxCode);
        if (sChatGroupIsDisturb.equals(AVOID_DISTURB)) {
            setSGroupView(true);
        } else {
            setSGroupView(false);
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ma_group_detail;
    }

    @Override
    public MaGroupDetailContract.Presenter initPresenter() {
        return new MaGroupDetailPresenterImpl(this);
    }

    private void initMyMaServiceRv() {
        adapter = new BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(R.layout.item_ma_group, myMaServiceBeans) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberBean item) {
                // The avatar loader also takes the member's gender flag, alongside the portrait.
                HeadUtil.loadDoctor(context, item.isMan(), item.getMemberHeadPortrait(), helper.getView(R.id.oiv_medical_association_icon));
                helper.setText(R.id.tv_name, item.getName());
            }

            @Override
            public int getItemCount() {
                // Caps the rows shown at RV_MAX_SHOW. With 27 members only the first 20 appear,
                // and the full list is reached through tvCheckMore.
                return Math.min(getData().size(), RV_MAX_SHOW);
            }
        };

        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(activity, RV_LINE_SIZE));
    }

    @OnClick({R.id.ivBack, R.id.llComplain, R.id.tvCheckMore, R.id.llModifyGroupName, R.id.tvLeaveGroup})
    public void onViewClicked(View view) {
        // Clicks for which PreventClicksUtil.check returns true are dropped before any action.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Complain, view all and rename do nothing until the details have loaded, since each
            // needs groupDetailBean.
            case R.id.llComplain:
                if (groupDetailBean != null) {
                    GroupComplainActivity.actionStart(activity, 3, groupDetailBean.getClusterId());
                }
                break;
            case R.id.tvCheckMore:
                if (groupDetailBean != null) {
                    MaChatGroupMembersActivity.launch(activity, groupDetailBean.getAllChatMemberList());
                }
                break;
            case R.id.llModifyGroupName: {
                // Before the details load, isGroupAdministrator returns false, so this then shows
                // the ordinary-member toast.
                if (isGroupAdministrator()) {
                    if (groupDetailBean != null) {
                        ModifyChatGroupNameActivity.launch(activity, groupDetailBean.getClusterId());
                    }
                } else {
                    ToastUtil.showMessage("普通成员无法修改群名称");
                }
            }
            break;
            case R.id.tvLeaveGroup: {
                //判断是否是圈主
                if (isGroupAdministrator()) {
                    ToastUtil.showMessage("群主无法离开交流群");
                } else {
                    // Non-owners confirm first. The quit request carries the cluster id and the
                    // session user id and goes out only once the details have loaded; its outcome
                    // arrives in quitResult.
                    CusAlertDialog dialog = new CusAlertDialog(context, R.style.DialogStyle);
                    dialog.setTitleGone();
                    dialog.setInfo("确认退出群聊吗？");
                    dialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CusAlertDialog dialog, View view) {
                            dialog.dismiss();
                            if (groupDetailBean != null) {
                                mPresenter.quitChatNoOwner(groupDetailBean.getClusterId(), manager.getSession().getUserId());
                            }
                        }
                    });
                    dialog.show();
                }
            }
            break;
            default:
                break;
        }
    }

    private boolean isGroupAdministrator() {
        try {
            // Compares the session user id with the owner's member id. Any exception, such as one
            // from a null groupDetailBean or owner before the details load, counts as not being
            // the owner.
            return manager.getSession().getUserId().equals(groupDetailBean.getOwner().getMemberId());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 123 is handled. The name from KEY_CLUSTER_NAME is
        // shown here and then sent out in a local broadcast with the MA_CHANGE_GROUP_NAME action
        // under the same key.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            String groupName = data.getStringExtra("KEY_CLUSTER_NAME");
            tvGroupName.setText(groupName);
            Intent intent = new Intent("com.elrivia.help.MA_CHANGE_GROUP_NAME");
            intent.putExtra("KEY_CLUSTER_NAME", groupName);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    /**
     * 退出群聊回调
     *
     * @param result
     */
    @Override
    public void quitResult(boolean result) {
        // Only shows a toast; the screen stays open either way.
        if (result) {
            ToastUtil.showMessage("退出成功");
        } else {
            ToastUtil.showMessage("退出失败");
        }
    }

    /**
     * 更新群组免打扰状态
     *
     * @param isChecked 是否免打扰，true免打扰，false不免打扰
     */
    private void updateGroupChatMuteStatus(final boolean isChecked) {
        // Without loaded details there is no cluster id to send, so nothing happens. This check
        // also keeps the initial cached-state setChecked from reaching the server.
        if (groupDetailBean == null) {
            return;
        }
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("doctorId", DoctorManager.getInstance().getSession().getUserId());
        param.put("chatId", groupDetailBean.getClusterId());
        // Checked sends "2" and unchecked sends "1", the same codes as AVOID_DISTURB and
        // CAN_DISTURB.
        param.put("memberChatIsDisturb", isChecked ? "2" : "1");
        Call<BaseBean<Boolean>> call = getServer().getService().updateGroupChatMuteStatus(param);
        getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                hideLoading();
                // The user's toggle already set the switch to isChecked, so this setChecked
                // changes nothing and does not call the listener again.
                setSGroupView(isChecked);
                // 是否免打扰接收消息 1：可以接收  2：免打扰
                String disturbType = isChecked ? AVOID_DISTURB : CAN_DISTURB;
                // Caches the code under idOrHxCode, the same key initSwitch reads, then sends the
                // workrefresh broadcast.
                HxChatHelper.cacheChatGroupIsDisturb(activity.getApplicationContext(), idOrHxCode, disturbType);
                Intent intent = new Intent("com.elrivia.help.notice.workrefresh");
                LocalBroadcastManager.getInstance(MaGroupDetailActivity.this).sendBroadcast(intent);
            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                hideLoading();
                // The listener is removed before the switch is reverted, so that setting it back
                // does not send another update. initSwitch then reattaches the listener and
                // reapplies the cached state.
                switchReceive.setOnCheckedChangeListener(null);
                setSGroupView(!isChecked);
                initSwitch();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    public void setSGroupView(boolean isDisturb) {
        switchReceive.setChecked(isDisturb);
    }

    /**
     * 获取群组详情
     */
    private void getRestChatInfoDetail() {
        showLoading();
        // Asks for the details by the launch key and the current doctor's user id. On success the
        // reply goes to setPageParam; on failure only the error message is shown.
        Call<BaseBean<GetGroupDetailBean>> call = getServer().getService().getRestChatInfoDetail(idOrHxCode, DoctorManager.getInstance().getSession().getUserId());
        getRetrofitManager().call(call, new MntCallback<GetGroupDetailBean>() {
            @Override
            public void onSuccess(GetGroupDetailBean bean) {
                hideLoading();
                setPageParam(bean);
            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    /**
     * 装载页面信息
     *
     * @param bean
     */
    private void setPageParam(GetGroupDetailBean bean) {
        // A null reply leaves both the screen and groupDetailBean unchanged.
        if (bean == null) {
            return;
        }
        groupDetailBean = bean;
        tvGroupName.setText(groupDetailBean.getClusterName());
        List<GroupMemberBean> memberList = bean.getAllChatMemberList();
        // With a null or empty member list, the title, the tvCheckMore visibility and the grid all
        // keep their previous state; only groupDetailBean and the name are updated.
        if (memberList != null && memberList.size() > 0) {
            //标题
            initTitle(memberList.size());
            //查看更多
            if (memberList.size() > RV_MAX_SHOW) {
                tvCheckMore.setVisibility(View.VISIBLE);
            } else {
                tvCheckMore.setVisibility(View.GONE);
            }
            // The link shows only above RV_MAX_SHOW: 21 members show it, while exactly 20 fit in
            // the grid and hide it.
            myMaServiceBeans.clear();
            myMaServiceBeans.addAll(memberList);
            adapter.notifyDataSetChanged();
        }
    }
}
