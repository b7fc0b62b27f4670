/*
 * Shows a five-column grid of tool-box entries, each with an icon, a label and an optional badge,
 * and forwards taps to a listener. The setters only store badge inputs such as the unread count,
 * reception count and new flags. These are drawn when rows bind, so callers set them and then call
 * refresh. On a tap, a blocking state is checked first, then a non-empty web URL, and only then
 * the native callback chosen by the function code.
 */
package com.elrivia.help.activity.medical.association.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.doctor.MedToolBox;
import com.elrivia.help.fragment.main.community.BaseCustomerView;
import com.elrivia.help.util.RedDotUtil;

import java.util.List;

/**
 * Description : 功能列表
 */
public class FunctionViewNew extends BaseCustomerView {
    private RecyclerView rvFunction;
    /**
     * Created only by setData with a non-empty list; it stays null until then, so refresh must not
     * be called before that.
     */
    private FunctionAdapter adapter = null;

    /**
     * Unread count for code "1"; together with isDisturb, it chooses between a numbered badge and
     * a small dot.
     */
    private int communityUreadNum = 0;
    private boolean isDisturb = true;
    private int receptionCount = 0;
    private boolean showEventNew = false;
    private boolean showTrainNew = false;
    private boolean showCommittee = false;

    /**
     * Stores the values only; the grid shows them after the next refresh or rebind.
     */
    public void setCommunityUreadNum(int courceNum, boolean isDisturb) {
        this.communityUreadNum = courceNum;
        this.isDisturb = isDisturb;
    }

    public void setReceptionCount(int receptionCount) {
        this.receptionCount = receptionCount;
    }

    public void showEvent(boolean isShow) {
        this.showEventNew = isShow;
    }

    public void showTrain(boolean isShow) {
        this.showTrainNew = isShow;
    }

    public void showCommittee(boolean isShow) {
        this.showCommittee = isShow;
    }

    /**
     * Rebinds every row so that changed counts and flags take effect.
     */
    public void refresh() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * When equal to "1" or "3", every tap goes to onInterreptClick; null or any other value lets
     * normal dispatch run.
     */
    private String state = null;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public FunctionViewNew(Context context) {
        super(context);
    }

    public FunctionViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        rvFunction = mView.findViewById(R.id.rv_function);
        rvFunction.setLayoutManager(new GridLayoutManager(context, 5));
    }

    /**
     * A null or empty list returns early and keeps any previous adapter; otherwise a fresh adapter
     * replaces the old one.
     */
    public void setData(List<MedToolBox> medToolBoxes) {
        if (medToolBoxes == null || medToolBoxes.size() == 0) {
            return;
        }
        setVisibility(VISIBLE);
        adapter = new FunctionAdapter(medToolBoxes);
        rvFunction.setAdapter(adapter);
    }

    class FunctionAdapter extends BaseQuickAdapter<MedToolBox, BaseViewHolder> {

        public FunctionAdapter(List<MedToolBox> data) {
            super(R.layout.item_function_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MedToolBox item) {
            ClickUtils.applyPressedViewScale(helper.itemView);

            ImageView iv = helper.itemView.findViewById(R.id.iv_icon);
            Glide.with(context)
                    .load(item.getFuncIcon())
                    .into(iv);
            helper.setText(R.id.tv_text, item.getFuncShowName());

            // Rows are reused, so all badges are hidden first and only the matching branch below
            // turns one back on.
            helper.setGone(R.id.tv_new, false);
            helper.setGone(R.id.tv_count, false);
            helper.setGone(R.id.tv_count_small, false);

//            1：交流群 （角标为未读消息）
//            2：转诊 （接诊数量）
//            3：专委会 展示new
//            4：培训 new
//            5：活动 new
            if ("1".equals(item.getFuncCode())) {
//                社群未读条数
                if (communityUreadNum == 0) {
                    helper.setGone(R.id.tv_count, false);
                    helper.setGone(R.id.tv_count_small, false);
                } else {
                    // With unread messages, isDisturb true puts the count, formatted by
                    // RedDotUtil.reformText, in tv_count, and false shows only tv_count_small. For
                    // example, 3 unread with isDisturb false gives a dot and no number.
                    if (isDisturb) {
//                        勿扰按钮开启 红圈显示未读条数
                        helper.setText(R.id.tv_count, RedDotUtil.reformText(communityUreadNum));
                        helper.setGone(R.id.tv_count, true);
                        helper.setGone(R.id.tv_count_small, false);
                    } else {
//                        勿扰按钮关闭 小红点
                        helper.setGone(R.id.tv_count, false);
                        helper.setGone(R.id.tv_count_small, true);
                    }
                }
            } else if ("2".equals(item.getFuncCode())) {
                // The count badge shows only for a non-zero reception count; its text is set
                // either way.
                helper.setGone(R.id.tv_count, receptionCount != 0);
                helper.setText(R.id.tv_count, RedDotUtil.reformText(receptionCount));

            } else if ("3".equals(item.getFuncCode())) {
                // Codes "3" to "5" each show the new tag from their own flag; codes without a
                // branch here, such as "6", never get a badge.
                helper.setGone(R.id.tv_new, showCommittee);
            } else if ("4".equals(item.getFuncCode())) {
                helper.setGone(R.id.tv_new, showTrainNew);
            } else if ("5".equals(item.getFuncCode())) {
                helper.setGone(R.id.tv_new, showEventNew);
            }


            // Taps do nothing when no listener is set.
            helper.itemView.findViewById(R.id.root_view).setOnClickListener(v -> {
                if (onFunctionItemClickListener != null) {
                    if (!(TextUtils.equals("1", state) || TextUtils.equals("3", state))) {
                        // A non-empty web URL takes precedence over the function code: code "6"
                        // with a URL calls onWebUrlClick instead of onRemoteMonitoringClick.
                        if (!TextUtils.isEmpty(item.getWebUrl())) {
//                            外链直接跳转H5
                            onFunctionItemClickListener.onWebUrlClick(item.getWebUrl());
                        } else {
//                            外链为空 给予原生跳转 本地跳转
                            if ("1".equals(item.getFuncCode())) {
//                            1 交流群
                                onFunctionItemClickListener.onConmmunityClick(item.getFuncShowName());
                            } else if ("2".equals(item.getFuncCode())) {
//                            2 转诊
                                onFunctionItemClickListener.onReferralClick(item.getFuncShowName());
                            } else if ("3".equals(item.getFuncCode())) {
//                            3 专委会
                                onFunctionItemClickListener.onCommitteeClick(item.getFuncShowName());
                            } else if ("4".equals(item.getFuncCode())) {
//                            4 培训
                                onFunctionItemClickListener.onTrainClick(item.getFuncShowName());
                            } else if ("5".equals(item.getFuncCode())) {
//                            5 活动
                                onFunctionItemClickListener.onActivityClick(item.getFuncShowName());
                            } else if ("6".equals(item.getFuncCode())) {
//                            6 远程监测
                                onFunctionItemClickListener.onRemoteMonitoringClick();
                            } else if ("7".equals(item.getFuncCode())) {
//                            7 健康管理
                                onFunctionItemClickListener.onHealthManagementClick();
                            } else if ("8".equals(item.getFuncCode())) {
//                             8 医生工具
                                onFunctionItemClickListener.onDoctorToolsClick();
                            } else if ("10".equals(item.getFuncCode())) {
                                // "10" is the last branch, so codes with no branch, such as "9",
                                // produce no callback.
                                onFunctionItemClickListener.onRemoteConsulClick();
                            }

                        }
                    } else {
                        onFunctionItemClickListener.onInterreptClick();
                    }
                }
            });
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_association_function;
    }

    private onFunctionItemClickListener onFunctionItemClickListener;

    public void setOnFunctionItemClickListener(FunctionViewNew.onFunctionItemClickListener onFunctionItemClickListener) {
        this.onFunctionItemClickListener = onFunctionItemClickListener;
    }

    /**
     * Codes "1" to "5" pass the item's display name rather than its code, unlike FunctionView's
     * listener. The callbacks for codes "6", "7", "8" and "10" take no argument.
     */
    public interface onFunctionItemClickListener {
        void onConmmunityClick(String functionName);

        void onReferralClick(String functionName);

        void onCommitteeClick(String functionName);

        void onTrainClick(String functionName);

        void onActivityClick(String functionName);

        void onInterreptClick();

        void onRemoteMonitoringClick();

        void onHealthManagementClick();

        void onDoctorToolsClick();

        void onWebUrlClick(String webUrl);

        void onRemoteConsulClick();

    }
}
