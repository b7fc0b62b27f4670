/*
 * Binds course list rows showing title, lecturers, time and learner count. It forwards two taps to
 * the listener, one on the comment area and one on the whole row, each passing the bound course.
 * Both taps do nothing while no listener is set.
 */
package com.elrivia.help.activity.medical.association.train.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.course.CommunityCourse;

import java.util.List;

public class TrainAdapter extends BaseQuickAdapter<CommunityCourse, BaseViewHolder> {
    private OnTrainItemClickListener onTrainItemClickListener;

    public void setOnTrainItemClickListener(OnTrainItemClickListener onTrainItemClickListener) {
        this.onTrainItemClickListener = onTrainItemClickListener;
    }

    public TrainAdapter(List<CommunityCourse> data) {
        super(R.layout.item_train, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCourse item) {
        helper.setText(R.id.tv_title, item.getCourseName());
        helper.setText(R.id.tv_lecturer, "讲师：" + item.getTeachers());
        helper.setText(R.id.tv_time, item.getCourseTime());
        // The labels are added in code, so a count of 12 reads "学习人数：12人".
        helper.setText(R.id.tv_count, "学习人数：" + item.getLearningNumber() + "人");
        // The comment area has its own click listener, so a tap on it reports onCommentClick
        // instead of the row click.
        helper.itemView.findViewById(R.id.rl_comment).setOnClickListener(v -> {
            if (onTrainItemClickListener != null)
                onTrainItemClickListener.onCommentClick(item);
        });
        helper.itemView.setOnClickListener(v -> {
            if (onTrainItemClickListener != null)
                onTrainItemClickListener.onTrainItemClick(item);
        });
    }

    public interface OnTrainItemClickListener {
        void onCommentClick(CommunityCourse courseByid);

        void onTrainItemClick(CommunityCourse courseByid);
    }

}
