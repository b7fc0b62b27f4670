/*
 * Binds each ServiceBean to a row showing image, title, two badge labels and price, plus a select
 * toggle and a delete button. Which goods are chosen is kept outside the adapter in an
 * IGoodSelectablePage. The toggle queries and updates that page, and adding is capped by
 * MallBottomView's limit constant. Delete taps and row taps are forwarded to an ActionLike
 * listener, an ActionSelect listener, or both when both are set. The ActionLike delete path first
 * asks for confirmation in a ProductDeleteDialog.
 */
package com.elrivia.help.activity.patient.mall.collection.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.views.MallBottomView;
import com.elrivia.help.activity.patient.mall.collection.views.ProductDeleteDialog;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.CustomToast;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.util.List;

public class GoodSelectedAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    public GoodSelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodSelectedAdapter(List<ServiceBean> data) {
        super(data);
    }

    public GoodSelectedAdapter(int layoutResId, List<ServiceBean> data) {
        super(layoutResId, data);
    }

    public GoodSelectedAdapter(int layoutResId, List<ServiceBean> data, IGoodSelectablePage iGoodSelectablePage) {
        super(layoutResId, data);
        this.iGoodSelectablePage = iGoodSelectablePage;
    }

    /**
     * Optional; while null every row shows as unselected and tapping the toggle does nothing.
     */
    private IGoodSelectablePage iGoodSelectablePage;
    private ActionLike actionLike;
    private ActionSelect actionSelect;

    /**
     * Controls only whether the toggle icon is visible; its click listener is attached either way.
     */
    private boolean showSelector = true;

    public boolean isShowSelector() {
        return showSelector;
    }

    public void setShowSelector(boolean showSelector) {
        this.showSelector = showSelector;
    }

    public void setiGoodSelectablePage(IGoodSelectablePage iGoodSelectablePage) {
        this.iGoodSelectablePage = iGoodSelectablePage;
    }

    public void setActionLike(ActionLike actionLike) {
        this.actionLike = actionLike;
    }

    public void setActionSelect(ActionSelect actionSelect) {
        this.actionSelect = actionSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        // The icon reflects the page's state at bind time only; the click handler below does not
        // change it, so it shows a new state only when the row is bound again.
        ImageView ivSelectStatus = helper.itemView.findViewById(R.id.ivSelectStatus);
        ivSelectStatus.setImageResource(iGoodSelectablePage != null && iGoodSelectablePage.isContain(item) ?
                R.mipmap.icon_course_shelf_selected : R.mipmap.icon_course_shelf_unselected);

        if (showSelector) {
            ivSelectStatus.setVisibility(View.VISIBLE);
        } else {
            ivSelectStatus.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.getCommodityPicUrl())
                .placeholder(R.mipmap.ic_load_error)
                .error(R.mipmap.ic_load_error)
                .into((ImageView) helper.itemView.findViewById(R.id.ivImg));

        helper.setText(R.id.tvTitle, item.getCommodityTitle());
        // setGone shows each label only when its flag is exactly 1, and hides it for null, 0 or
        // any other value.
        helper.setGone(R.id.tvOwnBusiness, item.getIsJdSelfEmployed() != null && item.getIsJdSelfEmployed() == 1);
        helper.setGone(R.id.tvLogistics, item.getIsJdLogistics() != null && item.getIsJdLogistics() == 1);

        TextView tvPrice = helper.itemView.findViewById(R.id.tvPrice);
        MoneyChecker.priceSetter(tvPrice, item.getCommodityPrice());

        // isContain is asked again at tap time, so the choice follows the page's current state. If
        // the good is not chosen and fetchSelectedList already holds the limit or more, the tap
        // only shows a toast and nothing is added; removal has no limit.
        ivSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        helper.itemView.findViewById(R.id.ivDeleteGood).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check returns true the tap is dropped and neither listener is called.
                if (PreventClicksUtil.check(v.getId())) {
                    return;
                }

                // Both branches run if both listeners are set: ActionLike hears about the removal
                // only after the dialog is confirmed, while ActionSelect is told at once.
                if (actionLike != null) {
                    showUnlikeDialog(item);
                }

                if (actionSelect != null) {
                    actionSelect.onGoodUnSelect(item);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both listeners are set, both receive onGoodClicked, with ActionLike called
                // first.
                if (actionLike != null) {
                    actionLike.onGoodClicked(item);
                }

                if (actionSelect != null) {
                    actionSelect.onGoodClicked(item);
                }
            }
        });
    }

    /**
     * onGoodUnlike is called only from the yes button, and no does nothing; the field is read at
     * confirmation time, and the only caller checks it is non-null before showing the dialog.
     */
    private void showUnlikeDialog(ServiceBean item) {
        new ProductDeleteDialog(mContext, new ProductDeleteDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                actionLike.onGoodUnlike(item);
            }

            @Override
            public void onNoClick() {

            }
        }).show();
    }

    /**
     * Listener for the selection-style list: row taps, and immediate removal through the delete
     * button.
     */
    public interface ActionSelect {
        void onGoodClicked(ServiceBean good);

        void onGoodUnSelect(ServiceBean good);
    }

    /**
     * Listener for the collection-style list: row taps, and unlike, which is sent only after the
     * user confirms the dialog.
     */
    public interface ActionLike {
        void onGoodClicked(ServiceBean good);

        void onGoodUnlike(ServiceBean good);
    }
}
