/*
 * Shows one course document, a title and an HTML body, both passed in as strings through the
 * launch intent. launch stores them under the keys "title" and "content", initialize reads them
 * back, sets the title and hands the body to HtmlHelper for rendering. Tapping the back row closes
 * the screen.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.document;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.util.HtmlHelper;
import com.elrivia.help.mvp.SimpleActivity;

public class CourseDetailDocumentActivity extends SimpleActivity {
    private static final String TAG = CourseDetailDocumentActivity.class.getSimpleName();
    private String title;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String content;
    @BindView(R.id.tvCourseDocument)
    TextView tvCourseDocument;

    /**
     * Callers should open the screen through this method so that the extra keys match the ones
     * initialize reads.
     */
    public static void launch(Context context, String title, String content) {
        Intent intent = new Intent(context, CourseDetailDocumentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // If the screen is started without these extras, getStringExtra returns null for both
        // values.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        tvTitle.setText(title);
        HtmlHelper.showHtmlByTextView(tvCourseDocument, content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int contentLayout() {
        // This layout must contain tvTitle, tvCourseDocument and ll_back, because the view binding
        // requires all three and throws if any is missing.
        return R.layout.activity_course_detail_document;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
