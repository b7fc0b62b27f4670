/*
 * Shows the picked items in a RecyclerView grid with one add tile after them. Tapping the tile
 * calls the add listener, and tapping a picture calls the item listener with its position. The
 * delete mark removes its item from the list and redraws. Pictures load through Glide from the
 * real path when one is set, otherwise from the path.
 */
package com.gallenix.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrivia.help.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures in a grid, each with a delete mark, followed by an add tile while fewer than
 * selectMax are picked. The adapter works on the caller's list, so a deletion shows there too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.addPicClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        // A null list becomes a fresh empty list, which the caller does not hold.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: three picked gives 4 items, the last being the add tile; nine picked
        // gives 9 and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the slot just past the pictures is the add tile, and it exists only while the list
        // is under selectMax.
        if (position == list.size()) {
            holder.ivDel.setVisibility(View.GONE);
            holder.ivPicture.setImageResource(R.mipmap.ic_add_picture);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The real path wins, so an item copied to the cache shows from that file.
        String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
        Glide.with(context).load(path).centerCrop().into(holder.ivPicture);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift items; -1 (no
            // position) or an index past the end is ignored.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // A full refresh, since removing one picture can bring back the add tile and
                // shifts every later item.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position can be -1 if the item was just removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final ImageView ivDel;

        Holder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.ivPicture);
            ivDel = itemView.findViewById(R.id.ivDel);
        }
    }
}
