/*
 * Shows one chapter of a course: it plays the audio or video, or shows an article cover, and lists
 * the course's other chapters in a horizontal strip. initialize reads the course id, chapter id,
 * optional start offset and speed from the Intent, then asks the presenter for the page detail.
 * The presenter answers through fetchDetail, which fills the chapter list and the header. A tap on
 * a chapter answers through fetchChapterDetail. Both store changeChapterBean and call
 * render(ChangeChapterBean), which sets up the player. The progress listener and the speed dialog
 * keep currentPosition and ratio current, and onDestroy hands both to a floating audio player.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.document.CourseDetailDocumentActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChangeChapterBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChapterBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChapterContract;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChapterDetailBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChapterDetailRequest;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.CourseDetailPresenterImpl;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.CourseShareBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.IVideoExtendFunction;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.SpeakerInfoBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.util.TextAdder;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.util.WebViewHelper;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.CourseXPopBottomDialog;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.WebViewHeightChangeable;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.FloatAudioPlayerView;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.bean.FloatCacheBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil.FloatWindow;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil.MoveType;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.VideoMvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.dialog.CourseShareBottomDialog;
import com.elrivia.help.view.video.CourseCoverVideo;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 课程详情
 */
public class CourseDetailActivity extends VideoMvpActivity<CourseDetailPresenterImpl, CourseCoverVideo> implements ChapterContract.View, IVideoExtendFunction {
    private static final String TAG = CourseDetailActivity.class.getSimpleName();
    @BindView(R.id.tvChapterNum)
    TextView tvChapterNum;
    @BindView(R.id.tvChapterTitle)
    TextView tvChapterTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clDoctor)
    ConstraintLayout clDoctor;
    @BindView(R.id.ivDoctorImg)
    ImageView ivDoctorImg;
    @BindView(R.id.tvNamePosition)
    TextView tvNamePosition;
    @BindView(R.id.tvHospitalDepartment)
    TextView tvHospitalDepartment;
    @BindView(R.id.coursePlayer)
    CourseCoverVideo videoPlayer;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.webview)
    WebViewHeightChangeable webview;
    @BindView(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @BindView(R.id.tvSpeakerTitle)
    TextView tvSpeakerTitle;
    @BindView(R.id.ivDot)
    ImageView ivDot;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.ivChapterImg)
    ImageView ivChapterImg;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.ivArticle)
    ImageView ivArticle;

    /**
     * Built over the same list instance in initRv, so fetchDetail must change that list in place
     * (clear and addAll); assigning a new list would leave the adapter showing the old one.
     */
    private BaseQuickAdapter adapter;
    private List<ChapterBean> list = new ArrayList<>();
    private String courseId;
    private String chapterId;
    /**
     * Percentage written by the progress listener and forced to 100 by completeAction.
     */
    private int progress;
    /**
     * Last playback position reported by the progress listener; showFloatDialog passes it as the
     * floating player's start time.
     */
    private int currentPosition;
    /**
     * Seek offset from the Intent, defaulting to 0. initMyVideo uses it once and then zeroes it,
     * so a later chapter switch seeks to the server learn time instead.
     */
    private long startTime;
    private ChapterDetailBean chapterDetailBean;//课程详情 含课程id  标题
    /**
     * Null until the first detail arrives, and several methods return early or skip work while it
     * is null. Its id is what the adapter and setupChapterBean match chapters against.
     */
    private ChangeChapterBean changeChapterBean;//章节详情
    private ChapterBean chapterBean;//章节基础信息
    /**
     * When false, showFloatDialog still closes any existing floating window but builds no new one.
     */
    private boolean shouldShowFloatWindowAfterBeforeDestroy = true;
    /**
     * Playback speed, where 1.0 is normal. It comes from the Intent, the speed dialog replaces it,
     * and it is passed on to the floating player.
     */
    private float ratio = 1.0f;

    /**
     * Passes only the two ids, so initialize falls back to a start time of 0 and a speed of 1.0;
     * it also turns on the player library's debug logging.
     */
    public static void launch(Context context, String courseId, String chapterId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        context.startActivity(intent);
        Debuger.enable();
    }

    //带播放进度与倍速进入
    public static void launch(Context context, String courseId, String chapterId, long startTime, float ratio) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("ratio", ratio);
        // Without this flag, starting an activity from a non-Activity Context fails, so this
        // overload can be called with such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_course_detail;
    }


    @Override
    public void initialize() {
        // The extras are read before initBasicVideoAction, which applies ratio, and before the
        // request, which uses courseId and chapterId.
        courseId = getIntent().getStringExtra("courseId");
        chapterId = getIntent().getStringExtra("chapterId");
        startTime = getIntent().getLongExtra("startTime", 0);
        ratio = getIntent().getFloatExtra("ratio", 1.0f);
        WebViewHelper.initWebView(this, webview, true);
        initRv();
        initBasicVideoAction();
        // The request goes out last, so the adapter and the player exist before fetchDetail can
        // call notifyDataSetChanged or render.
        mPresenter.chapterPageDetail(formRequest());
    }

    /**
     * Uses the chapterId field, the chapter from the Intent; only the first page request goes
     * through this overload.
     */
    private ChapterDetailRequest formRequest() {
        ChapterDetailRequest request = new ChapterDetailRequest();
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        request.setCourseId(courseId);
        request.setChapterId(chapterId);
        return request;
    }

    /**
     * The parameter shadows the field, so the request names the tapped chapter while the field
     * keeps the Intent's chapter.
     */
    private ChapterDetailRequest formRequest(String chapterId) {
        ChapterDetailRequest request = new ChapterDetailRequest();
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        request.setCourseId(courseId);
        request.setChapterId(chapterId);
        return request;
    }

    /**
     * Registers this activity as the player's extension host. It wires the back, draft and speed
     * controls, then applies the builder options and the starting speed, so the speed label
     * reflects the Intent value from the start.
     */
    private void initBasicVideoAction() {
        videoPlayer.setVideoExtendFunction(this);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //监听视频播放的进度
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Only cached here; nothing is sent anywhere until the activity is destroyed.
                CourseDetailActivity.this.progress = progress;
                CourseDetailActivity.this.currentPosition = currentPosition;
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.getIvDraft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDocument();
            }
        });
        videoPlayer.getTvRatio().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeRatio(videoPlayer);
            }
        });
        initVideoBuilderMode();
        setupPlayRatio(ratio, videoPlayer);
    }

    /**
     * The label is updated before the speed is applied. For example, a ratio of 1.5 makes the
     * label read "1.5X" and sets the player to 1.5 speed.
     */
    private void setupPlayRatio(float ratio, CourseCoverVideo video) {
        changeRatioText(ratio, video);
        video.setSpeedPlaying(ratio, false);
    }

    /**
     * 如果悬浮窗口已经存在，先给关闭
     */
    private void closeFloatWindowIfExist() {
        // Any exception from destroy is printed and swallowed, so showFloatDialog always goes on
        // to decide about a new window.
        try {
            FloatWindow.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置点击的章节信息
     */
    private void setupChapterBean() {
        // Takes the first list entry whose id equals the current chapter id. If none matches,
        // chapterBean keeps its old value, which is null on the first load.
        if (changeChapterBean == null || list == null) return;
        for (ChapterBean bean : list) {
            if (bean.getId().equals(changeChapterBean.getId())) {
                chapterBean = bean;
                break;
            }
        }
    }

    /**
     * 初始化Rv
     */
    private void initRv() {
        adapter = new BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_course_chapter, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ChapterBean item) {
                // The lesson number is the 1-based layout position, so the third item reads "第3课"
                // followed by TextAdder.addWithBlank of its duration.
                helper.setText(R.id.tvChapterIndex, "第" + (helper.getLayoutPosition() + 1) + "课" + TextAdder.addWithBlank(item.getResDuration()));
                helper.setText(R.id.tvChapterContent, item.getResTitle());
                // Highlights only the item whose id matches the current chapter. When
                // changeChapterBean is null every item gets the grey background.
                if (changeChapterBean != null && item.getId().equals(changeChapterBean.getId())) {
                    helper.setBackgroundRes(R.id.clItem, R.drawable.bg_button_6eb950_10_empty);
                } else {
                    helper.setBackgroundRes(R.id.clItem, R.drawable.bg_button_e5e5e5_10_empty);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When PreventClicksUtil.check returns true the tap is dropped, which
                        // stops repeated requests from quick taps.
                        if (PreventClicksUtil.check(v.getId())) return;
                        // Set before the request so render(ChangeChapterBean) can find this same
                        // list element and scroll to it once fetchChapterDetail arrives.
                        chapterBean = item;
                        mPresenter.changeChapter(formRequest(item.getId()));
                    }
                });

            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getActContext(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public CourseDetailPresenterImpl initPresenter() {
        return new CourseDetailPresenterImpl(this);
    }

    /**
     * Fills the course header with a cover with rounded corners, a lesson count such as "共12讲",
     * and the name. The shelved flag then decides the state of the pay button.
     */
    private void render(ChapterDetailBean chapterDetailBean) {
        Glide.with(context).load(chapterDetailBean.getCourseCover()).apply(GlideUtil.getCircleOptions(5)).into(ivChapterImg);
        tvChapterNum.setText("共" + chapterDetailBean.getCourseChapterNum() + "讲");
        tvChapterTitle.setText(chapterDetailBean.getCourseName());
        if (chapterDetailBean.getIsShelves()) {
            changePayButtonStatus(true);
        } else {
            changePayButtonStatus(false);
        }
    }

    private void changeSpeakerVisibility(boolean visible) {
        if (visible) {
            tvSpeakerTitle.setVisibility(View.VISIBLE);
            clDoctor.setVisibility(View.VISIBLE);
        } else {
            tvSpeakerTitle.setVisibility(View.GONE);
            clDoctor.setVisibility(View.GONE);
        }
    }

    /**
     * A null speaker hides both the section title and the card. The avatar skips the memory and
     * disk caches, and it falls back to the default avatar drawable when loading fails.
     */
    private void renderSpeaker(SpeakerInfoBean bean) {
        if (bean == null) {
            changeSpeakerVisibility(false);
            return;
        }
        changeSpeakerVisibility(true);
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Drawable> builder = Glide.with(context).asDrawable().load(R.drawable.ease_default_avatar);
        Glide.with(context).load(bean.getUserAvatar()).error(builder).apply(options).into(ivDoctorImg);
        tvNamePosition.setText(TextAdder.addWithoutNull(bean.getPersonName()) + TextAdder.addWithVerticalLine(bean.getDoctorPositionName()));
        tvHospitalDepartment.setText(TextAdder.addWithoutNull(bean.getDoctorHospitalName()) + TextAdder.addWithBlank(bean.getDeptSubNames()));
    }

    /**
     * Refreshes the adapter so the highlight follows the new chapter, then scrolls to
     * chapterBean's index, or to 0 if it is not found. Next it loads the HTML description, renders
     * the speaker and starts media. An exception at any step is printed and the remaining steps
     * are skipped.
     */
    private void render(ChangeChapterBean bean) {
        adapter.notifyDataSetChanged();
        try {
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                // Compares with equals against chapterBean. chapterBean is normally one of the
                // list's own elements, taken in setupChapterBean or in the item click handler.
                if (list.get(i).equals(chapterBean)) {
                    index = i;
                    break;
                }
            }
            rv.scrollToPosition(index);
            // An empty or null resContext hides the section title and loads an empty string into
            // the web view.
            if (TextUtils.isEmpty(bean.getResContext())) {
                tvCourseTitle.setVisibility(View.GONE);
            } else {
                tvCourseTitle.setVisibility(View.VISIBLE);
            }
            String html = TextUtils.isEmpty(bean.getResContext()) ? "" : bean.getResContext();
            webview.loadString(html);
            renderSpeaker(bean.getSpeakerInfo());
            initMyVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A null detail is ignored. When the resource list is null or empty, only the two titles are
     * updated: the list, the chapter view and the header are left untouched.
     */
    @Override
    public void fetchDetail(ChapterDetailBean chapterDetailBean) {
        if (chapterDetailBean == null) return;
        try {
            this.chapterDetailBean = chapterDetailBean;
            tvTitle.setText(chapterDetailBean.getCourseName());
            tvChapterTitle.setText(chapterDetailBean.getCourseName());
            List<ChapterBean> resourceList = chapterDetailBean.getResourceList();
            if (resourceList != null && resourceList.size() > 0) {
                list.clear();
                list.addAll(resourceList);
                adapter.notifyDataSetChanged();
                changeChapterBean = chapterDetailBean.getResourceVo();
                if (changeChapterBean != null) {
                    // The chapter id from the Intent overwrites the returned object's id, so
                    // setupChapterBean and the adapter's highlight can match it against list
                    // entries.
                    changeChapterBean.setId(chapterId);
                    setupChapterBean();
                    render(changeChapterBean);
                }
                // Runs after the chapter render, so an exception caught inside
                // render(ChangeChapterBean) does not stop the header from filling.
                render(chapterDetailBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchChapterDetail(ChangeChapterBean changeChapterBean) {
        // Unlike fetchDetail there is no null check here. chapterBean was already set by the click
        // handler, so render can locate the tapped item.
        this.changeChapterBean = changeChapterBean; //换课重新回显
        render(changeChapterBean);
    }

    @Override
    public void courseShareResult(CourseShareBean bean) {
        // A null result shows nothing. Otherwise the share bean is converted, tagged with customer
        // type "1", and shown in a bottom sheet.
        if (bean != null) {
            CourseShareBottomDialog dialog = new CourseShareBottomDialog();
            DoctorShareBean doctorShareBean = bean.toDoctorShareBean();
            doctorShareBean.setCustType("1");
            dialog.setShareBean(doctorShareBean);
            dialog.show(getSupportFragmentManager());
        }
    }

    @OnClick({R.id.clBack, R.id.ivDot, R.id.llPay, R.id.ll_back})
    public void onViewClicked(View view) {
        // The same debounce applies to all four ids. Both back views route through backAction.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.clBack:
            case R.id.ll_back:
                backAction();
                break;
            case R.id.ivDot:
                mPresenter.getCourssDetail(courseId);
                break;
            case R.id.llPay:
                // Does nothing when the course id is empty, the detail has not loaded yet, or the
                // course is already shelved. Otherwise it sends a one-element id list with the
                // current user's id.
                if (TextUtils.isEmpty(courseId) || chapterDetailBean == null
                        || chapterDetailBean.getIsShelves()) return;
                List<String> list = new ArrayList<>();
                list.add(courseId);
                ShelvesCourseRequest request = new ShelvesCourseRequest();
                request.setCourseIdList(list);
                request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                mPresenter.shelvesCourseList(request);
                break;
        }
    }


    /**
     * Always resets to the not-shelved text and blue background first, then switches to the
     * shelved grey state only when alreadyShelf is true.
     */
    public void changePayButtonStatus(boolean alreadyShelf) {
        tvPay.setText("上架课程");
        tvPay.setBackgroundResource(R.drawable.button_app_blue);
        if (!alreadyShelf) return;
        tvPay.setText("已上架");
        tvPay.setBackgroundResource(R.drawable.button_app_gray);
    }

    @Override
    public void shelfDataResult(Boolean result) {
        // On failure a toast is shown and the button stays as it was. On success the local flag is
        // set, so later taps on llPay return early.
        if (!result) {
            ToastUtil.showMessage("上架失败");
            return;
        }
        chapterDetailBean.setIsShelves(true);
        changePayButtonStatus(true);
    }


    private void myFinish() {
        finish();
    }


    /**
     * Picks the view by resource type. Audio and video both set up the player and then fall
     * through to the seek and start code below. An article shows its cover image, resets the
     * player and returns before any playback.
     */
    private void initMyVideo() {
        tvTitle.setText(changeChapterBean.getResTitle());
        switch (changeChapterBean.getResType()) {//章节类型: 2-音频  3-文章封面图  4-视频
            case ChangeChapterBean.RES_TYPE_AUDIO:
                ivArticle.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.getTvRatio().setVisibility(View.VISIBLE);
                // The draft icon shows only when there is draft text, and it opens the transcript
                // through showDocument.
                if (!TextUtils.isEmpty(changeChapterBean.getResVoiceDraft())) {
                    videoPlayer.getIvDraft().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getIvDraft().setVisibility(View.GONE);
                }
                videoPlayer.setThumbImageView(videoPlayer.getmCoverImage());
                videoPlayer.loadCoverImage(changeChapterBean.getResCover(), R.drawable.ease_default_image, true);
                videoPlayer.setUp(changeChapterBean.getResVoice(), true, changeChapterBean.getResTitle());
                // The control-hide delay is far longer than the video case's 2500, so the audio
                // controls effectively stay on screen.
                videoPlayer.setDismissControlTime(250000000);
                break;
            case ChangeChapterBean.RES_TYPE_VIDEO:
                ivArticle.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.getTvRatio().setVisibility(View.VISIBLE);
                videoPlayer.getIvDraft().setVisibility(View.GONE);
                videoPlayer.setThumbImageView(videoPlayer.getmCoverImage());
                videoPlayer.loadCoverImage(changeChapterBean.getResCover(), R.drawable.ease_default_image, false);
                videoPlayer.setUp(changeChapterBean.getResVideo(), true, changeChapterBean.getResTitle());
                videoPlayer.setDismissControlTime(2500);
                break;
            case ChangeChapterBean.RES_TYPE_ARTICLE:
                ivArticle.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the player's space in the layout.
                videoPlayer.setVisibility(View.INVISIBLE);
                Glide.with(context).load(changeChapterBean.getResCover())
                        .error(R.mipmap.ic_load_error)//错误显示的图片
                        .into(ivArticle);
                videoPlayer.onVideoReset();
                return;
        }
        // Seek priority: first the Intent offset, used once; then the server learn time in seconds
        // times 1000. For example, a learn time of "90" seeks to 90000. A non-numeric learn time
        // throws before startPlayLogic, and render's catch handles it.
        if (startTime > 0) {
            videoPlayer.setSeekOnStart(startTime);
            startTime = 0;
        } else if (chapterBean != null && chapterBean.getLearnTime() != null) {  //从服务器拿
            long seek = Long.valueOf(chapterBean.getLearnTime()) * 1000;
            videoPlayer.setSeekOnStart(seek);
        }
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onComplete(String url, Object... objects) {
        super.onComplete(url, objects);
        completeAction(100);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        completeAction(100);
    }

    public void completeAction(int progress) {
        Log.e(TAG, "completeAction ~~~~");
        this.progress = progress;
    }

    /**
     * Ends the activity through finish, so the floating player decision happens in onDestroy.
     */
    private void backAction() {
        myFinish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * super runs first; showFloatDialog then reads fields that are still set, such as
     * changeChapterBean, currentPosition and ratio.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        showFloatDialog();
    }

    /**
     * 视频相关
     */
    @Override
    public CourseCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Uses the cover image as the thumbnail, caches while playing, allows touch gestures,
        // turns off auto rotation and the fullscreen animation, and needs a lock in fullscreen.
        GSYVideoOptionBuilder gsySubBuilder = new GSYVideoOptionBuilder()
                .setThumbImageView(videoPlayer.getmCoverImage())
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
        return gsySubBuilder;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        Log.e(TAG, "onEnterFullscreen");
        // Fullscreen hides the system bars; onQuitFullscreen shows them again and restores
        // fitsSystemWindows.
        ImmersionBar.with(this).fitsSystemWindows(false).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        Log.e(TAG, "onQuitFullscreen");
        ImmersionBar.with(this).fitsSystemWindows(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and sent to backAction; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes any existing window first, so at most one floating player exists. Only audio chapters
     * get a new one, resuming at currentPosition with the current speed. The application context
     * is used because this activity is being destroyed.
     */
    private void showFloatDialog() {
        closeFloatWindowIfExist();
        if (!shouldShowFloatWindowAfterBeforeDestroy) return;
        if (changeChapterBean != null) {
            try {
                FloatCacheBean fcb = new FloatCacheBean();
                fcb.setTitle("");
                fcb.setCourseId(courseId);
                fcb.setChapterId(changeChapterBean.getId());
                fcb.setStartTime(currentPosition);
                fcb.setChangeChapterBean(changeChapterBean);
                fcb.setRatio(ratio);
                if (changeChapterBean.getResType() == ChangeChapterBean.RES_TYPE_VIDEO) {
                    // 视频悬窗不做处理
                } else if (changeChapterBean.getResType() == ChangeChapterBean.RES_TYPE_AUDIO) {
                    FloatAudioPlayerView floatAudioPlayerView = new FloatAudioPlayerView(getApplicationContext(), fcb);
                    FloatWindow.with(getApplicationContext()).setView(floatAudioPlayerView).setY(1, 0.5f).setMoveType(MoveType.slide).setFilter(false).setMoveStyle(500, new BounceInterpolator()).build();
                    FloatWindow.get().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击切换倍速
     *
     * @param videoPlayer
     */
    @Override
    public void changeRatio(CourseCoverVideo videoPlayer) {
        // Opens a draggable bottom sheet of speeds. A selection stores the new ratio and applies
        // it to the label and the player; an error while building the sheet is printed.
        try {
            CourseXPopBottomDialog dialog = new CourseXPopBottomDialog(getActContext());
            dialog.setListener(new CourseXPopBottomDialog.Listener() {
                @Override
                public void onRatioSelected(float ratio) {
                    CourseDetailActivity.this.ratio = ratio;
                    setupPlayRatio(ratio, videoPlayer);
                }
            });
            new XPopup.Builder(getActContext())
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换速度文案
     *
     * @param ratio
     * @param video
     */
    @Override
    public void changeRatioText(float ratio, CourseCoverVideo video) {
        // The check uses exact float equality: 1f shows "倍速", and any other value shows the
        // float's string plus "X", for example 2.0 shows "2.0X".
        if (ratio == 1f) {
            video.getTvRatio().setText("倍速");
        } else {
            video.getTvRatio().setText(ratio + "X");
        }
    }

    @Override
    public void showDocument() {
        // Only an audio chapter opens the document screen, which receives the chapter title and
        // its voice draft.
        if (changeChapterBean == null
                || changeChapterBean.getResType() != ChangeChapterBean.RES_TYPE_AUDIO) {
            return;
        }
        CourseDetailDocumentActivity.launch(this, changeChapterBean.getResTitle(), changeChapterBean.getResVoiceDraft());
    }

    @Override
    public void clickForFullScreen() {
    }

    /**
     * Returns the speed currently in use, whether it came from the Intent or from the latest
     * dialog choice.
     */
    @Override
    public float getRatio() {
        return ratio;
    }
}
