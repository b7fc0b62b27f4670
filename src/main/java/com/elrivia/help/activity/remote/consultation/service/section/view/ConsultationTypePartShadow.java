/*
 * Single-choice popup from the XPopup partial-shadow type that lists ShadowBean entries. The
 * selected entry is shown in a highlight colour with a check sign. onCreate sets up a vertical
 * RecyclerView with dividers and a quick adapter over the caller's list. Tapping a row marks that
 * bean selected and every other bean unselected in the same list, passes the chosen bean to the
 * listener, and dismisses the popup.
 */
package com.elrivia.help.activity.remote.consultation.service.section.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ShadowBean;
import com.elrivia.help.util.RecycleViewDivider;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * 咨询类型选择弹窗
 */
public class ConsultationTypePartShadow extends PartShadowPopupView {
    private BaseQuickAdapter adapter;

    private OnItemCheckedListener listener;
    /**
     * The caller's list, held by reference; selection changes are written into these beans.
     */
    private List<ShadowBean> data;


    public ConsultationTypePartShadow(Context context, List<ShadowBean> data, OnItemCheckedListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        handleListView();

    }

    private void handleListView() {
        // The recyclerView id must exist in the layout returned by getImplLayoutId.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<ShadowBean, BaseViewHolder>(R.layout.my_consultation_list_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, ShadowBean item) {
                TextView textView = helper.itemView.findViewById(R.id.text_content);
                textView.setText(item.getContent());

                if (item.isSelected()) {
                    textView.setTextColor(getResources().getColor(R.color.color4DA0F3));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color88909B));
                }
                // The check sign's visibility follows the item's selected flag.
                helper.setGone(R.id.ivCheckSign, item.isSelected());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is used as an index into data, so rows and list
                        // entries must match one to one.
                        int layoutPosition = helper.getLayoutPosition();
                        // Stays null if the position matches no index, for example -1 when the row
                        // is not laid out; the listener then receives null.
                        ShadowBean selected = null;
                        // Clearing every other bean keeps at most one entry selected across
                        // repeated openings with the same list.
                        for (int x = 0; x < data.size(); x++) {
                            ShadowBean shadowBean = data.get(x);
                            if (x == layoutPosition) {
                                shadowBean.setSelected(true);
                                selected = shadowBean;
                            } else {
                                shadowBean.setSelected(false);
                            }
                        }
                        if (listener != null) {
                            listener.OnItemChecked(selected);
                        }
                        // The popup closes right after notifying, so the rows are not redrawn with
                        // the new selection.
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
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
        // This layout supplies the recyclerView looked up in handleListView.
        return R.layout.my_consultation_pop_list;
    }


    /**
     * 监听器
     */
    public interface OnItemCheckedListener {
        void OnItemChecked(ShadowBean item);
    }

}
