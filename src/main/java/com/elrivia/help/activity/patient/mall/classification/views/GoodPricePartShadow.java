/*
 * A partial-shadow pop-up that shows ShadowBean options in a vertical list, marks the selected one
 * and reports a tap to the caller. The caller passes the list and the listener at construction.
 * The pop-up library calls onCreate when it builds the content; that finds the RecyclerView in the
 * layout from getImplLayoutId and attaches a divider, a layout manager and an adapter. A tap
 * leaves exactly the tapped item selected in the shared list, passes that item to the listener and
 * dismisses the pop-up.
 */
package com.elrivia.help.activity.patient.mall.classification.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ShadowBean;
import com.elrivia.help.util.RecycleViewDivider;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class GoodPricePartShadow extends PartShadowPopupView {
    private RecyclerView recyclerView;
    /**
     * The caller's list itself, so selection flags set here are visible to the caller afterwards.
     */
    private List<ShadowBean> data;
    private BaseQuickAdapter adapter;
    /**
     * May be null; it is checked before each callback.
     */
    private GoodPricePartShadow.OnItemCheckedListener listener;

    // 指定popup内容：需要传递进去一些数据，根据情况而定
    public GoodPricePartShadow(@NonNull Context context, List<ShadowBean> data, OnItemCheckedListener listener) {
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
                new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                        R.drawable.custom_divider));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<ShadowBean, BaseViewHolder>(R.layout.my_price_param_list_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, ShadowBean bean) {
                //种类
                TextView textView = helper.itemView.findViewById(R.id.text_content);
                textView.setText(bean.getContent());
                // The item's selected flag decides both the text colour and the check sign below.
                if (bean.isSelected()) {
                    textView.setTextColor(getResources().getColor(R.color.color4DA0F3));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color88909B));
                }

                helper.setGone(R.id.ivCheckSign, bean.isSelected());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's current layout position picks the item, and the loop leaves
                        // only it selected; tapping row 2 of 4 gives flags false, false, true,
                        // false.
                        int position = helper.getLayoutPosition();
                        ShadowBean sortBean = null;
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position) {
                                data.get(i).setSelected(true);
                                sortBean = data.get(i);
                            } else {
                                data.get(i).setSelected(false);
                            }
                        }
                        if (listener != null) {
                            // sortBean stays null only if the position matches no index in the
                            // list.
                            listener.OnItemChecked(sortBean);
                        }
                        // Dismissal comes after the callback, so the listener runs while the
                        // pop-up is still shown.
                        dismiss();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // Refreshes rows for the list as passed in, including any selection flags the caller set
        // before showing the pop-up.
        adapter.notifyDataSetChanged();
    }

    public interface OnItemCheckedListener {
        /**
         * Receives the item that is now the only selected one.
         */
        void OnItemChecked(ShadowBean sortBean);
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
        // Shared with ZoneTypePartShadow; the layout must contain R.id.recyclerView, because
        // handleListView looks it up.
        return R.layout.my_consultation_pop_list;
    }

}
