/*
 * Shows the goods already picked on an IGoodSelectablePage in a bottom sheet and sends the user
 * onward with that selection. The constructor reads the page's selected list once and builds the
 * adapter. The adapter's callbacks let the user unselect a good, which goes back to the page and
 * refreshes the list and count, or open a good's commodity URL in WebActivity. bindView wires the
 * dismiss icon and the bottom bar, whose next action picks a target activity by the page's start
 * tag. Both the next action and the dismiss icon end in finishAction, which drops the page
 * reference before dismissing.
 */
package com.elrivia.help.activity.patient.mall.collection.views;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.collection.adapters.GoodSelectedAdapter;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.health.guide.HealthGuideActivity;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.util.PreventClicksUtil;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class MallBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Passed on only to HealthGuideActivity.launch; the other two targets do not receive it.
     */
    private int fromFlag = 0;
    private ImageView ivDismiss;
    private RecyclerView rvMallDialog;
    private MallBottomView mallBottomView;

    private GoodSelectedAdapter adapter;

    /**
     * Owner of the selection: every read and removal goes through it, and finishAction sets it to
     * null.
     */
    private IGoodSelectablePage iGoodSelectablePage;

    public MallBottomDialog(IGoodSelectablePage iGoodSelectablePage, int fromFlag){
        super();
        this.iGoodSelectablePage = iGoodSelectablePage;
        this.fromFlag = fromFlag;
        List<ServiceBean> list = this.iGoodSelectablePage.fetchSelectedList() ;
        adapter = new GoodSelectedAdapter(R.layout.item_goods_shelf,list,iGoodSelectablePage);
        adapter.setShowSelector(false);
        adapter.setActionSelect(new GoodSelectedAdapter.ActionSelect() {
            @Override
            public void onGoodUnSelect(ServiceBean serviceBean) {
                iGoodSelectablePage.removeGood(serviceBean);
                // The list is redrawn, then the count is read back from the page, so the bar shows
                // the page's size after the removal; mallBottomView is set in bindView, which also
                // attaches this adapter, so it exists before any row can be tapped.
                adapter.notifyDataSetChanged();
                mallBottomView.setSelectNum(iGoodSelectablePage.fetchSelectedList().size());
            }

            @Override
            public void onGoodClicked(ServiceBean serviceBean) {
                //跳转别的页面
                if(getActivity() != null){
                    WebActivity.actionStart(getActivity(),
                            "商品详情",serviceBean.getCommodityUrl());
                }
            }
        });

    }

    @Override
    public void bindView(View view) {
        ivDismiss = view.findViewById(R.id.ivDismiss);
        ivDismiss.setOnClickListener(this);
        rvMallDialog = view.findViewById(R.id.rvMallDialog);
        rvMallDialog.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMallDialog.setAdapter(adapter);
        mallBottomView = view.findViewById(R.id.dialogMallBottomView);
        mallBottomView.hideNumberView();
        mallBottomView.setAction(new MallBottomView.BottomViewAction() {
            @Override
            public void onShowAllClicked() {

            }

            @Override
            public void onNextClicked() {
                nextStepAction();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_mall_bottom_dialog;
    }

    /**
     * 处理跳转逻辑
     *
     */
    private void nextStepAction(){
        // The tag is null-checked before equals, and a null or unmatched tag falls to the
        // health-guide branch. Each branch wraps the current selection and the tag in a new
        // SelectedGoodList.
        if(iGoodSelectablePage.getStartPageTag() != null && iGoodSelectablePage.getStartPageTag().equals(
                SendDingzhuActivity.TAG
        )){
            SendDingzhuActivity.launchForGoods(getActivity(),
                    new SelectedGoodList(iGoodSelectablePage.fetchSelectedList(),iGoodSelectablePage.getStartPageTag()));
        }else if(iGoodSelectablePage.getStartPageTag() != null &&
                iGoodSelectablePage.getStartPageTag().equals(PublishActivity.TAG)
        ){
            PublishActivity.launchForGoods(getActivity(),
                    new SelectedGoodList(iGoodSelectablePage.fetchSelectedList(),iGoodSelectablePage.getStartPageTag()));
        }else{
            if(getActivity() != null) {
                //整理健康指导
                HealthGuideActivity.launch(getActivity(),
                        new SelectedGoodList(iGoodSelectablePage.fetchSelectedList(), iGoodSelectablePage.getStartPageTag()), fromFlag);
            }
        }
        // Runs after every branch, even when the last branch launched nothing because
        // getActivity() was null.
        finishAction();
    }

    /**
     * 结束dialog操作
     */
    private void finishAction(){
        // Both references to the page are cleared before dismissing, so nothing in this dialog may
        // read iGoodSelectablePage after this point.
        adapter.setiGoodSelectablePage(null);
        iGoodSelectablePage = null;
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // A click is dropped when PreventClicksUtil.check reports true for this view id.
        if (PreventClicksUtil.check(v.getId())) return;
        switch (v.getId()){
            case R.id.ivDismiss:
                finishAction();
                break;
        }
    }
}
