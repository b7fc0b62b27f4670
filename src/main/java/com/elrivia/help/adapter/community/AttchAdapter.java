/*
 * Shows picked pictures and videos as square grid cells. convert() sizes each cell from the list's
 * width, loads the file and attaches tap handlers. The handlers report to one listener: pictures
 * by position, videos by path, and deletions by position. The listener owns the data list and must
 * remove the entry before this adapter redraws.
 */
package com.elrivia.help.adapter.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The pictures and videos picked for a post, as square cells of a grid with spanCount columns. A tap
 * previews the picture (by position) or plays the video (by path); the cross asks the listener to
 * drop it from the shared list, then the grid is redrawn.
 */
public class AttchAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final int spanCount;
    private onAttchAdapterListener listener;

    public AttchAdapter(int layoutResId, List<LocalMedia> data) {
        // Without a column count, the grid assumes 3 columns.
        this(layoutResId, data, 3);
    }

    public AttchAdapter(int layoutResId, List<LocalMedia> data, int spanCount) {
        super(layoutResId, data);
        this.spanCount = spanCount;
    }

    public void setListener(onAttchAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The parent is the list view, and its width is 0 until its first layout. In that case the
        // cell keeps the layout's own height. With a 1080-pixel width and 3 columns, each cell
        // becomes 360 pixels high.
        View parent = (View) helper.itemView.getParent();
        if (parent != null && parent.getWidth() > 0) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.height = parent.getWidth() / spanCount;
            helper.itemView.setLayoutParams(params);
        }
        // A null MIME type counts as a picture.
        final boolean video = item.getMimeType() != null && item.getMimeType().startsWith("video");
        // The real path is preferred, and the item's path is the fallback when it is null.
        String path = item.getRealPath() != null ? item.getRealPath() : item.getPath();
        ImageView ivPic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(path).placeholder(R.mipmap.default_image).into(ivPic);
        // setGone with true makes the video badge visible, so only video cells show it.
        helper.setGone(R.id.iv_video, video);
        ivPic.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (video) {
                listener.onVideoPreView(path);
            } else {
                // The position is read at tap time, not at bind time, so it stays right after
                // earlier cells were removed.
                listener.onPicPreView(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            // During removal the layout position can be -1 or past the end. The range check
            // ignores taps on such stale rows.
            int position = helper.getLayoutPosition();
            if (listener != null && position >= 0 && position < getData().size()) {
                listener.onDeleteClick(position);
                // The whole grid is redrawn so the positions in every cell's handlers match the
                // shortened list.
                notifyDataSetChanged();
            }
        });
    }

    public interface onAttchAdapterListener {
        void onPicPreView(int position);

        void onVideoPreView(String path);

        void onDeleteClick(int position);
    }
}
