/*
 * Displays a five-column grid of tagged entries, each with an icon loaded by Glide and a name, and
 * passes the tapped entry to a listener. setData builds the adapter on its first non-empty list
 * and swaps data into it afterwards, making the view visible each time. The setters for counts,
 * flags and state just store values, and refresh rebinds every row of the existing adapter.
 */
package com.elrivia.help.activity.medical.association.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.doctor.ChildrenListEntity;
import com.elrivia.help.fragment.main.community.BaseCustomerView;

import java.util.List;

public class PostHeaderView extends BaseCustomerView {

    private RecyclerView rvFunction;
    /**
     * Created lazily by setData and reused afterwards, so later lists replace the data instead of
     * building a new adapter.
     */
    private PostHeaderAdapter adapter = null;
    private int communityUreadNum = 0;
    private int receptionCount = 0;
    private boolean showEventNew = false;
    private boolean showTrainNew = false;
    private boolean showCommittee = false;
    private String state = null;

    // 事件监听
    private OnPostHeaderOnItemClickListener onPostHeaderOnItemClickListener;

    public PostHeaderView(Context context) {
        super(context);
    }

    public PostHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.view_association_function;
    }

    public void setCommunityUreadNum(int unread) {
        communityUreadNum = unread;
    }

    public void setReceptionCount(int count) {
        receptionCount = count;
    }

    public void showEvent(boolean show) {
        showEventNew = show;
    }

    public void showTrain(boolean show) {
        showTrainNew = show;
    }

    public void showCommittee(boolean show) {
        showCommittee = show;
    }

    /**
     * Requires setData to have run with a non-empty list first, since only that creates the
     * adapter.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setOnPostHeaderOnItemClickListener(OnPostHeaderOnItemClickListener listener) {
        onPostHeaderOnItemClickListener = listener;
    }

    @Override
    protected void initViews() {
        rvFunction = mView.findViewById(R.id.rv_function);
        rvFunction.setLayoutManager(new GridLayoutManager(context, 5));
    }

    public void setData(List<ChildrenListEntity> list) {
        // Null or empty input is ignored entirely: visibility and any rows already shown stay as
        // they were.
        if (list == null || list.size() == 0) {
            return;
        }
        setVisibility(View.VISIBLE);

        // The first call builds the adapter and attaches it to the grid; later calls hand the list
        // to setNewData.
        if (adapter != null) {
            adapter.setNewData(list);
        } else {
            rvFunction.setAdapter(adapter = new PostHeaderAdapter(list));
        }
    }

    public interface OnPostHeaderOnItemClickListener {
        void onItemClickListener(ChildrenListEntity tag);
    }

    class PostHeaderAdapter extends BaseQuickAdapter<ChildrenListEntity, BaseViewHolder> {


        public PostHeaderAdapter(List<ChildrenListEntity> data) {
            super(R.layout.item_function_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildrenListEntity item) {

            ImageView ivIcon = helper.itemView.findViewById(R.id.iv_icon);
            // Glide fetches the icon from getTagIcon asynchronously and puts it into this row's
            // ImageView.
            Glide.with(context).load(item.getTagIcon()).into(ivIcon);
            helper.setText(R.id.tv_text, item.getTagName());

            // Each bind replaces the root's click listener with one capturing the entity bound
            // now, so a recycled row reports its current entry.
            helper.itemView.findViewById(R.id.root_view).setOnClickListener(v -> {
                if (onPostHeaderOnItemClickListener != null) {
                    // The whole entity is passed on, not just its name or position.
                    onPostHeaderOnItemClickListener.onItemClickListener(item);
                }
            });
        }
    }
}
