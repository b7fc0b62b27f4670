/*
 * Lets the user rate and review one community course. initialize reads the course from the intent
 * and shows its name. It tracks the star count in level and updates a character counter as the
 * text changes. The submit button builds a review request from the stars, the text, the anonymous
 * box and the session user, then hands it to the presenter. The boolean reply decides between
 * closing with a success toast and staying on screen with a failure toast.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.train.impl.CommentContract;
import com.elrivia.help.activity.medical.association.train.impl.CommentPresenterImpl;
import com.elrivia.help.activity.medical.course.CommunityCourse;
import com.elrivia.help.activity.medical.course.CommunityCourseReviewRequest;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.RatingBar;

public class CommentActivity extends MvpActivity<CommentContract.Presenter> implements CommentContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_rating)
    RatingBar viewRating;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    /**
     * The star rating is sent as the comment level. It starts at 5, and the listener keeps it at 1
     * or above.
     */
    private int level = 5;
    private CommunityCourse course;

    /**
     * The course goes in as a Serializable extra under "course", which initialize reads back.
     */
    public static void launch(final FragmentActivity context, final CommunityCourse course) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("course", course);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("写评价");
        this.course = (CommunityCourse) getIntent().getSerializableExtra("course");
        if (course == null) {
            finish();
            return;
        }
        tvName.setText(course.getCourseName());
        viewRating.setOnStarChangeListener((ratingCount, grade) -> {
            // The rating arrives as a float and is truncated, so a value of 3.5 would become 3.
            level = (int) ratingCount;
            // Zero stars is not allowed: both the stored level and the bar are reset to 1.
            if (level == 0) {
                level = 1;
                viewRating.setSelectedNumber(1);
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 100, so 42 typed characters display
                // as 42/100; the counter does not limit input itself.
                tvCount.setText(s.length() + "/100");
            }
        });
        cbAnonymous.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });


    }


    @Override
    public int contentLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public CommentContract.Presenter initPresenter() {
        return new CommentPresenterImpl(this);
    }

    @Override
    public void onCourseCommentSuccess(Boolean result) {
        // The presenter passes only non-null values, so unboxing here does not fail.
        if (result) {
            ToastUtil.showLongMessage("评价成功");
            finish();
        } else {
            ToastUtil.showLongMessage("评价失败");
        }
    }

    @OnClick({R.id.btn_back, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                CommunityCourseReviewRequest communityCourseReviewRequest = new CommunityCourseReviewRequest();
                // Anonymity is sent as "1" when the box is checked and "0" otherwise, and the
                // level is sent as its decimal string, such as "4".
                communityCourseReviewRequest.setCommentAnonymous(cbAnonymous.isChecked() ? "1" : "0");
                communityCourseReviewRequest.setCommentContent(etComment.getText().toString());
                communityCourseReviewRequest.setCommentLevel(level + "");
                communityCourseReviewRequest.setCommentUserId(manager.getSession().getUserId());
                communityCourseReviewRequest.setCourseId(course.getCourseId());
                mPresenter.communityCourseComment(communityCourseReviewRequest);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
