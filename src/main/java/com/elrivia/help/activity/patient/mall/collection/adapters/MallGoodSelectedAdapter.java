/*
 * Binds each ServiceBean to a mall row with image, title, badge labels, a review-count caption, a
 * heat indicator, price, and add and like controls. An IGoodSelectablePage says whether a good is
 * already chosen. Chosen rows hide the add button and show an already-added label instead. For
 * other rows the add button adds the good unless the page's list has reached MallBottomView's
 * limit. Row taps and like taps go to a single Action listener.
 */
package com.elrivia.help.activity.patient.mall.collection.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.elrivia.help.activity.patient.mall.main.views.MallFireView;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.view.CustomToast;

import java.util.List;

public class MallGoodSelectedAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    public MallGoodSelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MallGoodSelectedAdapter(List<ServiceBean> data) {
        super(data);
    }

    public MallGoodSelectedAdapter(int layoutResId, List<ServiceBean> data) {
        super(layoutResId, data);
    }

    public MallGoodSelectedAdapter(int layoutResId, List<ServiceBean> data, IGoodSelectablePage iGoodSelectablePage) {
        super(layoutResId, data);
        this.iGoodSelectablePage = iGoodSelectablePage;
    }

    private IGoodSelectablePage iGoodSelectablePage;
    private Action action;

    public void setiGoodSelectablePage(IGoodSelectablePage iGoodSelectablePage) {
        this.iGoodSelectablePage = iGoodSelectablePage;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        Glide.with(mContext).load(item.getCommodityPicUrl())
                .placeholder(R.mipmap.ic_load_error)
                .error(R.mipmap.ic_load_error)
                .into((ImageView) helper.itemView.findViewById(R.id.ivImg));

        helper.setText(R.id.tvTitle, item.getCommodityTitle());

        // Each flag counts only when it is exactly 1; null or any other value counts as false.
        boolean tvOwnBusiness = item.getIsJdSelfEmployed() != null && item.getIsJdSelfEmployed() == 1;
        boolean tvLogistics = item.getIsJdLogistics() != null && item.getIsJdLogistics() == 1;

        helper.setGone(R.id.tvOwnBusiness, tvOwnBusiness);
        helper.setGone(R.id.tvLogistics, tvLogistics);

        //京东自营 或 京东物流都为false，隐藏llJd
        helper.setGone(R.id.llJd,
                tvOwnBusiness ||
                        tvLogistics);

        // A null count is treated as 0. Above 1000 the caption is capped, so 2500 gives
        // "1000+条评价". Exactly 1000, or 37, prints the value itself, as in "37条评价", and 0 gives the
        // no-reviews text. A negative count falls to the last branch and is printed as it is.
        StringBuffer evaluationText = new StringBuffer();
        int eva = item.getCommodityEvaluationNumber() == null ? 0 : item.getCommodityEvaluationNumber();

        if (eva > 1000) {
            evaluationText.append("1000+");
            evaluationText.append("条评价");
        } else if (eva == 0) {
            evaluationText.append("暂无评价");
        } else {
            evaluationText.append(eva);
            evaluationText.append("条评价");
        }
        helper.setText(R.id.tvRecommendNumber, evaluationText.toString());

        //热度
        int commodityFlameHeat = item.getCommodityFlameHeat() == null ? 0 : item.getCommodityFlameHeat();
        // A null heat value is passed on as 0.
        MallFireView mallFireView = helper.itemView.findViewById(R.id.fireView);
        mallFireView.showNumber(commodityFlameHeat);

        helper.setText(R.id.tvPrice, item.getCommodityPrice());

        ImageView ivGoodSelect = helper.itemView.findViewById(R.id.ivGoodSelect);

        // Exactly one of the add button and the already-added label is visible for each row.
        boolean contain = iGoodSelectablePage != null && iGoodSelectablePage.isContain(item);
        ivGoodSelect.setVisibility(contain ? View.GONE : View.VISIBLE);
        helper.setGone(R.id.tvAlreadyAdded, contain);
        // Taps do nothing until an Action is set, although the handler itself works only through
        // the page. Once the page's list holds the limit, further adds only show a toast. Because
        // chosen rows hide this button, the removal branch is reached only when the row was bound
        // before the good was added.
        ivGoodSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == null) {
                    return;
                }

                if (iGoodSelectablePage != null) {
                    if (!iGoodSelectablePage.isContain(item)) {
                        List<ServiceBean> selectedList = iGoodSelectablePage.fetchSelectedList();

                        //已添加商品满5
                        if (selectedList.size() >= MallBottomView.DEFAULT_SELECT_NUMBER_LIMIT) {
                            CustomToast.showProductToast(mContext, false, "您已到达添加上限");
                        } else {
                            iGoodSelectablePage.addGood(item);
                        }
                    } else {
                        iGoodSelectablePage.removeGood(item);
                    }
                }
            }
        });

        // The like button shows only for goods not yet collected; a tap forwards to onGoodLike,
        // and the button disappears only after the row is rebound with isCollect true.
        helper.setGone(R.id.ivLike, !item.isCollect());
        helper.itemView.findViewById(R.id.ivLike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onGoodLike(item);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onGoodClicked(item);
                }
            }
        });
    }

    /**
     * Listener for row taps and like taps; both kinds of tap are ignored while it is unset.
     */
    public interface Action {
        void onGoodClicked(ServiceBean good);

        void onGoodLike(ServiceBean good);
    }
}
