/*
 * A partial-shadow pop-up that shows CommodityTagResponse tags in a three-column grid, highlights
 * the selected tag and reports a tap to the caller. The caller passes the list and the listener at
 * construction. The pop-up library calls onCreate when it builds the content; that finds the
 * RecyclerView in the layout from getImplLayoutId and attaches a divider, a grid manager and an
 * adapter. A tap leaves exactly the tapped tag selected in the shared list, passes it to the
 * listener and dismisses the pop-up.
 */
package com.elrivia.help.activity.patient.mall.classification.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagResponse;
import com.elrivia.help.util.RecycleViewDivider;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ZoneTypePartShadow extends PartShadowPopupView {
    private RecyclerView recyclerView;
    /**
     * The caller's list itself; selection flags changed on a tap stay on these objects after the
     * pop-up closes.
     */
    private List<CommodityTagResponse> data;
    private BaseQuickAdapter adapter;
    /**
     * May be null; it is checked before each callback.
     */
    private ZoneTypePartShadow.OnItemCheckedListener listener;

    // 指定popup内容：需要传递进去一些数据，根据情况而定
    public ZoneTypePartShadow(@NonNull Context context, List<CommodityTagResponse> data, OnItemCheckedListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }

    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        handleListView();
    }

    private void handleListView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(
                new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL,
                        R.drawable.custom_divider));

        // Three columns per row, so seven tags are laid out in rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BaseQuickAdapter<CommodityTagResponse, BaseViewHolder>(R.layout.item_mall_good_type, data) {
            @Override
            protected void convert(BaseViewHolder helper, CommodityTagResponse bean) {
                //种类
                TextView textView = helper.itemView.findViewById(R.id.tvType);
                textView.setText(bean.getCommodityTagName());
                // A selected tag gets the filled background and its own text colour; any other tag
                // gets the light background.
                if (bean.isSelected()) {
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.bg_radius_good_blue_button);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color141D2A));
                    textView.setBackgroundResource(R.drawable.bg_radius_good_type_light_blue);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's current layout position picks the tag, and the loop clears
                        // every other flag; tapping position 0 of 3 gives true, false, false.
                        int position = helper.getLayoutPosition();
                        CommodityTagResponse sortBean = null;
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position) {
                                data.get(i).setSelected(true);
                                sortBean = data.get(i);
                            } else {
                                data.get(i).setSelected(false);
                            }
                        }
                        if (listener != null) {
                            // sortBean is null only if the position matched no index in the list.
                            listener.OnItemChecked(sortBean);
                        }
                        // Closes the pop-up after the listener has handled the choice.
                        dismiss();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // Draws the grid from the list's current flags, so a tag selected on an earlier tap is
        // shown highlighted.
        adapter.notifyDataSetChanged();
    }

    public interface OnItemCheckedListener {
        /**
         * Receives the tag that is now the only selected one.
         */
        void OnItemChecked(CommodityTagResponse sortBean);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // Same layout as GoodPricePartShadow; it must contain R.id.recyclerView for
        // handleListView.
        return R.layout.my_consultation_pop_list;
    }

}
