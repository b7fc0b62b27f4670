/*
 * Shows course chapters as collapsible rows, each with a nested RecyclerView of its child videos
 * and their learning progress. Tapping a row toggles its nested list. Tapping a video records the
 * parent row position and the video position, then reports either a click or a missing-URL error
 * to the listener. notifyVideoItemChanged uses those recorded positions to refresh just that
 * video, so it does nothing until a video has been clicked.
 */
package com.elrivia.help.activity.medical.association.train.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.course.CommunityCourseChapter;

import java.util.HashMap;
import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<CommunityCourseChapter, BaseViewHolder> {

    /**
     * Parent row of the last clicked video; it stays -1 until a click, and while it is -1
     * notifyVideoItemChanged does nothing.
     */
    private int parentPosition = -1;

    public ClassListAdapter(List<CommunityCourseChapter> data) {
        super(R.layout.item_class, data);
    }


    /**
     * Nested adapters are cached by parent layout position, so a rebound row reuses the one built
     * for that position. Entries are never removed, but a reused one is given the row's current
     * children when they differ from the list it holds.
     */
    private HashMap<Integer, VideoAdapter> videoAdapterHashMap = new HashMap<>();
    /**
     * Receives video clicks from every nested adapter; while it is null, clicks are ignored and no
     * positions are recorded.
     */
    private OnClassItemClickListener onClassItemClickListener;

    public void setOnClassItemClickListener(OnClassItemClickListener onClassItemClickListener) {
        this.onClassItemClickListener = onClassItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCourseChapter item) {
        helper.setText(R.id.tv_name, item.getLabel());

        RecyclerView rv_video = helper.getView(R.id.rv_video);
        // A layout manager is set on each bind because recycled rows may come from another
        // chapter.
        rv_video.setLayoutManager(new LinearLayoutManager(mContext));
        VideoAdapter videoAdapter = videoAdapterHashMap.get(helper.getLayoutPosition());
        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter(item.getChildren(), helper.getLayoutPosition());
            videoAdapterHashMap.put(helper.getLayoutPosition(), videoAdapter);
        } else if (videoAdapter.getData() != item.getChildren()) {
            videoAdapter.setNewData(item.getChildren());
        }
        rv_video.setAdapter(videoAdapter);

        ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
        // The toggle reads the current visibility: a right arrow means collapsed and a down arrow
        // means expanded.
        helper.itemView.setOnClickListener(v -> {
            if (rv_video.getVisibility() == View.VISIBLE) {
                iv_arrow.setImageResource(R.mipmap.ic_arrow_right);
                rv_video.setVisibility(View.GONE);
            } else {
                iv_arrow.setImageResource(R.mipmap.ic_down);
                rv_video.setVisibility(View.VISIBLE);
            }
        });
    }

    class VideoAdapter extends BaseQuickAdapter<CommunityCourseChapter, BaseViewHolder> {

        /**
         * Refreshes only the video row last clicked in this nested list, using the position saved
         * by its click handler.
         */
        public void notifyVideoItemChanged() {
            notifyItemChanged(mPosition);
        }

        public VideoAdapter(List<CommunityCourseChapter> data, int parentPosition) {
            super(R.layout.item_video, data);
            this.mParentPosition = parentPosition;
        }

        /**
         * Layout position of the last clicked video in this nested list.
         */
        private int mPosition = -1;
        /**
         * Chapter row this nested list was built for; it is copied into the outer parentPosition
         * on click.
         */
        private int mParentPosition = -1;

        @Override
        protected void convert(BaseViewHolder helper, CommunityCourseChapter item) {
            helper.setText(R.id.tv_name, item.getLabel());
            ProgressBar pb_progressbar = helper.itemView.findViewById(R.id.pb_progressbar);
            // learnPlan is a percentage. Null and 0 both show "未观看" with an empty bar, 100 shows a
            // full bar, and any other value fills the bar to that value, so 45 gives a bar at 45
            // and "学习进度 45%".
            if (item.getLearnPlan() == null) {
                pb_progressbar.setProgress(0);
                helper.setText(R.id.tv_progress, "未观看");
            } else {
                switch (item.getLearnPlan()) {
                    case 0:
                        pb_progressbar.setProgress(0);
                        helper.setText(R.id.tv_progress, "未观看");
                        break;
                    case 100:
                        pb_progressbar.setProgress(100);
                        helper.setText(R.id.tv_progress, "学习进度 100%");
                        break;
                    default:
                        pb_progressbar.setProgress((int) (item.getLearnPlan()));
                        helper.setText(R.id.tv_progress, "学习进度 " + item.getLearnPlan() + "%");
                        break;
                }
            }

            helper.itemView.setOnClickListener(v -> {
                if (onClassItemClickListener != null) {
                    mPosition = helper.getLayoutPosition();
                    parentPosition = mParentPosition;
                    // A video with an empty URL is reported as an error rather than a click, but
                    // its positions have already been recorded above.
                    if (TextUtils.isEmpty(item.getUrl())) {
                        onClassItemClickListener.onError("获取视频链接失败");
                    } else {
                        onClassItemClickListener.onClassItemClick(parentPosition, helper.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Looks up the nested adapter stored for the last clicked parent row and refreshes its clicked
     * video.
     */
    public void notifyVideoItemChanged() {
        if (parentPosition != -1) {
            videoAdapterHashMap.get(parentPosition).notifyVideoItemChanged();
        }
    }

    public interface OnClassItemClickListener {
        void onError(String error);

        void onClassItemClick(int parentPosition, int position);
    }
}
