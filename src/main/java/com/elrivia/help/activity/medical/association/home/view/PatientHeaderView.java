/*
 * Shows a fixed row of three post-category chips in a four-column grid and reports which one the
 * user picks. initViews binds the adapter to the fixed label list. Each bind colours a chip by
 * comparing its adapter position with the shared position field. A click maps that position to a
 * tag value for the listener, then moves the selection and rebinds every row.
 */
package com.elrivia.help.activity.medical.association.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.fragment.main.community.BaseCustomerView;

import java.util.Arrays;
import java.util.List;

/**
 * 医圈帖子头部类别(简易)
 */
public class PatientHeaderView extends BaseCustomerView {

    /**
     * Index of the selected chip, starting at the first label; every bind reads it, and only a
     * click that reaches the listener changes it.
     */
    private int position=0;
    private RecyclerView rvFunction;
    private PostHeaderAdapter adapter=null;

    // 事件监听
    private OnItemClickListener onPostHeaderOnItemClickListener;
    /**
     * Fixed labels whose order sets the positions the click handler maps to tag values.
     */
    private List<String> texts= Arrays.asList("全部","患者贴","运营贴");

    public PatientHeaderView(Context context) {
        super(context);
    }

    public PatientHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.view_association_function;
    }

    public void setOnItemClickListener(OnItemClickListener onPostHeaderOnItemClickListener) {
        this.onPostHeaderOnItemClickListener = onPostHeaderOnItemClickListener;
    }

    @Override
    protected void initViews() {
        rvFunction = mView.findViewById(R.id.rv_function);
        // Four columns with only three labels leave the last grid cell empty.
        rvFunction.setLayoutManager(new GridLayoutManager(context, 4));
        rvFunction.setAdapter(adapter=new PostHeaderAdapter(texts));
    }

    public void setItemBtn(boolean isShow){
        setVisibility(isShow? View.VISIBLE:View.GONE);
    }

    public interface OnItemClickListener {
        void onItemClick(String tagType);
    }

    class PostHeaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public PostHeaderAdapter(List<String> data) {
            super(R.layout.item_function_community_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_text, item);
            helper.setTextColor(R.id.tv_text,helper.getAdapterPosition()== position ? getColor(R.color.c_4da0f3): getColor(R.color.color88909B));
            helper.setBackgroundRes(R.id.tv_text,helper.getAdapterPosition()== position ?R.drawable.bg_button_community_selected:R.drawable.bg_button_community_unselected);

            helper.itemView.findViewById(R.id.root_view).setOnClickListener(v -> {
                // With no listener set, taps return here without moving the selection or
                // repainting.
                if (onPostHeaderOnItemClickListener != null) {
                    // Tapping the chip that is already selected does nothing, so the listener is
                    // not told twice about the same choice.
                    if(position==helper.getAdapterPosition()){
                        return;
                    }
                    // Position 0 falls to default and sends null, position 1 sends "1" and
                    // position 2 sends "5".
                    switch (helper.getAdapterPosition()){
                        default:
                            onPostHeaderOnItemClickListener.onItemClick(null);

                            break;
                        case 1:
                            onPostHeaderOnItemClickListener.onItemClick("1");
                            break;
                        case 2:
                            onPostHeaderOnItemClickListener.onItemClick("5");
                            break;
                    }
                    position=helper.getAdapterPosition();
                    // A full rebind is needed so both the old and the new chip repaint their
                    // colour and background.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
