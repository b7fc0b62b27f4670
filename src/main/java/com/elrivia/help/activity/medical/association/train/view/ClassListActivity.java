/*
 * Shows the chapter tree of one community course and opens a chapter's video when it is tapped.
 * initialize reads the course and community id from the intent, wires the adapter, requests the
 * tree and registers a local broadcast receiver. The presenter's result refills the shared chapter
 * list. The last tapped chapter is kept in a field. Each onResume after a tap posts its learn plan
 * through saveCourse. A course refresh broadcast writes new progress into that chapter and redraws
 * the list. The receiver is removed in onDestroy.
 */
package com.elrivia.help.activity.medical.association.train.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.train.adapter.ClassListAdapter;
import com.elrivia.help.activity.medical.association.train.impl.ClassListContract;
import com.elrivia.help.activity.medical.association.train.impl.ClassListPresenterImpl;
import com.elrivia.help.activity.medical.course.CommunityCourse;
import com.elrivia.help.activity.medical.course.CommunityCourseChapter;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区课堂章节目录界面
 */
public class ClassListActivity extends MvpActivity<ClassListContract.Presenter> implements ClassListContract.View {
    private ClassListAdapter adapter;
    /**
     * This backing list is shared with the adapter's click handler, which resolves click indexes
     * against it, so it must mirror what the adapter shows.
     */
    private List<CommunityCourseChapter> communityCourseChapters = new ArrayList<>();
    private CommunityCourse communityCourse;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the chapter last opened from the list. It stays null until the first tap, which keeps
     * onResume from saving anything.
     */
    private CommunityCourseChapter chapter;

    private String communityId;

    /**
     * Passes the course as a Serializable extra under "course" and the id under "communityId", the
     * keys initialize reads back.
     */
    public static void launch(final FragmentActivity context, final CommunityCourse course, String communityId) {
        Intent intent = new Intent(context, ClassListActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        this.communityCourse = (CommunityCourse) getIntent().getSerializableExtra("course");
        this.communityId = getIntent().getStringExtra("communityId");
        // Without a course there is no title or course id to load, so the screen closes before any
        // view is set up.
        if (communityCourse == null) {
            finish();
            return;
        }

        tvTitle.setText(communityCourse.getCourseName());

        rvClass.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassListAdapter(communityCourseChapters);
        adapter.setOnClassItemClickListener(new ClassListAdapter.OnClassItemClickListener() {
            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(error);
            }

            @Override
            public void onClassItemClick(int parentPosition, int position) {
                // parentPosition picks the top-level chapter and position picks its child, so a
                // tap on the second lesson of the first chapter reads get(0).getChildren().get(1).
                chapter = communityCourseChapters.get(parentPosition).getChildren().get(position);
                CoverVideoActivity.launch(ClassListActivity.this, chapter.getLabel(), chapter.getUrl(), chapter.getId(), chapter.getLearnPlan(), chapter.getId(), communityCourse.getCourseId(), communityId);
            }

        });
        rvClass.setAdapter(adapter);
        mPresenter.getCourseChapterTreeVo(communityId, manager.getSession().getUserId(), communityCourse.getCourseId());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivia.help.notice.coursefresh");
        // The receiver is registered here and unregistered in onDestroy, which ties it to the
        // activity's lifetime.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        mPresenter.getCourseChapterTreeVo(communityId, manager.getSession().getUserId(), communityCourse.getCourseId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This branch runs when the screen comes back after a chapter was opened, and progress is
        // then saved for that chapter.
        if (chapter != null) {
            mPresenter.saveCourse(communityId, chapter.getId(), communityCourse.getCourseId(), manager.getSession().getUserId(), chapter.getLearnPlan());
        }

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivia.help.notice.coursefresh":
                    // A missing extra yields a progress of 0.
                    int progress = intent.getIntExtra("progress", 0);
                    chapter.setLearnPlan(progress);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();

    }


    @Override
    public int contentLayout() {
        return R.layout.activity_class_list;
    }

    @Override
    public ClassListPresenterImpl initPresenter() {
        return new ClassListPresenterImpl(this);
    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCourseTreeSuccess(List<CommunityCourseChapter> courseChapter) {
        hideDialog();
        // The list is cleared and refilled in place rather than replaced, because the click
        // listener reads this same instance.
        this.communityCourseChapters.clear();
        this.communityCourseChapters.addAll(courseChapter);
        adapter.setNewData(courseChapter);
    }
}
