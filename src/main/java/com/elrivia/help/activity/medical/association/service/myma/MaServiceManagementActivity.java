/*
 * Screen listing the medical communities the user belongs to, as passed in by the launching
 * screen, with a way to leave each one. Tapping a row opens the community home when it is
 * available; the apply button asks for confirmation and then passes the item and current user id
 * to the presenter. The presenter answers through leaveMaResult, which drops the item from the
 * list and broadcasts a refresh, or through managerCanNotLeave, which shows a notice. The adapter
 * and myMaBeans share one list, so removals show once notifyDataSetChanged runs.
 */
package com.elrivia.help.activity.medical.association.service.myma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.home.AssociationHomeActivity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.medical.association.service.myma.impl.CusAlertDialog;
import com.elrivia.help.activity.medical.association.service.myma.impl.MaServiceManagementContract;
import com.elrivia.help.activity.medical.association.service.myma.impl.MaServiceManagementPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.toast.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaServiceManagementActivity extends MvpActivity<MaServiceManagementContract.MaServiceManagementPresenter> implements MaServiceManagementContract.MaServiceManagementView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_my_ma)
    RecyclerView rv;

    private BaseQuickAdapter adapter;
    /**
     * The adapter is built over this same list object; replacing the reference after initRv would
     * leave the adapter showing the old list.
     */
    private List<MedicalCommunity> myMaBeans = new ArrayList<>();


    /**
     * The list travels as a Serializable extra under "list", so its runtime class and its elements
     * must be serializable; the cast converts nothing.
     */
    public static void launch(Activity activity, List<MedicalCommunity> maBeans) {
        Intent intent = new Intent(activity, MaServiceManagementActivity.class);
        intent.putExtra("list", (Serializable) maBeans);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_ma_service_management;
    }

    /**
     * The extra is read before initRv because the adapter takes the list when it is constructed; a
     * missing extra becomes an empty list, so the empty view shows.
     */
    @Override
    public void initialize() {
        tvTitle.setText("我的医联");
        myMaBeans = (List<MedicalCommunity>) getIntent().getSerializableExtra("list");
        if (myMaBeans == null) {
            myMaBeans = new ArrayList<>();
        }
        initRv();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // A true result from the click guard drops repeated taps.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void initRv() {
        (adapter = new BaseQuickAdapter<MedicalCommunity, BaseViewHolder>(R.layout.item_my_ma_management, myMaBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final MedicalCommunity item) {
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getCommunityLogo(), helper.getView(R.id.oiv_medical_association_icon));
                helper.setText(R.id.tv_name, item.getCommunityName());
                helper.setText(R.id.tv_group_num, new StringBuilder().append("成员").append(" ").append(item.getMemberCount()).toString());
                helper.setText(R.id.tv_post_num, new StringBuilder().append("帖子").append(" ").append(item.getCarCount()).toString());
                // Registers the apply button as a child click, so its taps reach the child-click
                // listener set below rather than the row's click listener.
                helper.addOnClickListener(R.id.tv_apply);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only communities in the AVAILABLE state open their home screen; any
                        // other state just shows a hint.
                        if (item.getCommunityState() == MedicalCommunity.AVAILABLE) {
                            AssociationHomeActivity.launchWithId(activity, item.getCommunityId());
                        } else {
                            MedicalCommunity.showUnavailableHint();
                        }
                    }
                });
            }

        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_apply) {
                    CusAlertDialog cusAlertDialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
                    cusAlertDialog.setTitleGone();
                    cusAlertDialog.setInfo("是否退出医联服务？");
                    cusAlertDialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CusAlertDialog dialog, View v) {
                            // The item is looked up by position when the user confirms, not when
                            // the dialog opens.
                            MedicalCommunity item = (MedicalCommunity) adapter.getItem(position);
                            mPresenter.leaveMa(item, manager.getSession().getUserId());
                            dialog.dismiss();
                        }
                    });
                    cusAlertDialog.show();
                }
            }
        });

        // The empty view is inflated into the RecyclerView's parent and is shown by the adapter
        // while the list has no items.
        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    @Override
    public MaServiceManagementContract.MaServiceManagementPresenter initPresenter() {
        return new MaServiceManagementPresenterImpl(this);
    }

    @Override
    public void leaveMaResult(boolean success, MedicalCommunity item) {
        if (success) {
            // Matches by community id, and breaks right after the removal so the for-each loop
            // does not continue over a list it has just changed.
            for (MedicalCommunity ma : myMaBeans) {
                if (ma.getCommunityId().equals(item.getCommunityId())) {
                    myMaBeans.remove(ma);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // Sent after any success, even when no matching item was found, so listeners for this
            // action refresh their data.
            LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
        } else {
            ToastUtil.showMessage("退出失败");
        }
    }

    @Override
    public void managerCanNotLeave() {
        // Information-only dialog: the cancel button is hidden and confirm just closes it.
        CusAlertDialog cusAlertDialog = new CusAlertDialog(context, R.style.RoundCornerDialogStyle);
        cusAlertDialog.setTitleGone();
        cusAlertDialog.setBCancelGone();
        cusAlertDialog.setInfo("圈主不可退出医联体");
        cusAlertDialog.setOnConfirmListener(new CusAlertDialog.OnClickListener() {
            @Override
            public void onClick(CusAlertDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        cusAlertDialog.show();
    }
}
