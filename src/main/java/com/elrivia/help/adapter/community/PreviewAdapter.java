/*
 * Shows a list of image addresses in item_pic_preview rows and loads each one with Glide, using
 * ic_load_error as the placeholder. The click listener for a row is created once per view holder.
 * It reads the position that onBindViewHolder stored as the view tag, so a recycled row reports
 * the position it currently shows to OnItemClickListener.
 */
package com.elrivia.help.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> list;
    private OnItemClickListener mOnItemClickListener;

    public PreviewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_preview, parent, false);
        PreViewHolder holder = new PreViewHolder(view);
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The tag is the boxed position set during binding; no tap is reported while no
                // listener is set.
                mOnItemClickListener.onItemClick((Integer) v.getTag());
                int position = (int) v.getTag();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position)).apply(new RequestOptions().placeholder(R.mipmap.ic_load_error)).into(((PreViewHolder)holder).preview);
        // Refreshed on every bind, because the click listener made at creation reads this tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class PreViewHolder extends RecyclerView.ViewHolder {
        ImageView preview;
        TextView mTv;

        public PreViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_preview);

        }
    }
}
