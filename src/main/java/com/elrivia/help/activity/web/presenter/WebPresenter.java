/*
 * Carries out actions for WebActivity that go beyond the web page: local broadcasts, entering a
 * live stream or its playback through the PLV live SDK, and comment and course requests through
 * Retrofit. Results go back to the same activity: loading state, comment success and course
 * details reach it through its methods, while errors become toasts. Live entry logs in first and
 * launches a player screen only from the login's success callback, after the account has been
 * registered with PLVLiveChannelConfigFiller. Viewer identity is read from the DoctorManager
 * session at launch time.
 */
package com.elrivia.help.activity.web.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.web.model.CommentRequest;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.CourseShareBean;
import com.elrivia.help.activity.work.jkfw.JkfwOpenDetailActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;
import com.plv.livescenes.playback.video.PLVPlaybackListType;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class WebPresenter {

    // Polyv live account credentials
    private static final String PLV_APP_ID = "YOUR_PLV_APP_ID";
    /**
     * The three account values are used as a set: login receives all of them, and after a
     * successful login setupAccount receives them again in user-id, app-id, secret order.
     */
    private static final String PLV_APP_SECRET = "YOUR_PLV_APP_SECRET";
    private static final String PLV_APP_USER_ID = "YOUR_PLV_USER_ID";

    WebActivity activity;
    /**
     * Context used for local broadcasts and for starting the service detail screen; the activity
     * is kept separately for UI callbacks.
     */
    private Context context;

    public WebPresenter(Context context, WebActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Sends the bare action com.elrivia.help.updateUser with no extras through
     * LocalBroadcastManager, so only receivers registered with it in this process hear it.
     */
    public void didSignUpLive() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.updateUser"));
    }

    /**
     * Defaults to the cloud class scene.
     */
    public void didEnterLive(String liveId, String channelId) {
        didEnterLive(liveId, channelId, PLVLiveScene.CLOUDCLASS);
    }

    public void didEnterLive(String liveId, String channelId,PLVLiveScene plvLiveScene) {
        // Null ids are logged as the text null so that both values show in the log.
        Log.e("didSignUpLive", liveId == null ? "null" : liveId);
        Log.e("didSignUpLive", channelId == null ? "null" : channelId);
        // Without a channel nothing can be played, so the user sees a toast and no login starts.
        if (TextUtils.isEmpty(channelId)) {
            ToastUtil.showMessage("无法查看直播或回放");
            return;
        }
        // Showing the loading view and starting the login both happen on the UI thread, so callers
        // may invoke this from any thread.
        activity.runOnUiThread(() -> {
            activity.showLoading();
            // An empty liveId means the live stream itself, while a non-empty one selects that
            // recording for playback. For example, channelId 123 with an empty liveId logs in for
            // live, and the same channel with a liveId logs in for that playback.
            if (TextUtils.isEmpty(liveId)) {
                activity.getLoginManager()
                        .loginLiveNew(PLV_APP_ID,
                                PLV_APP_SECRET,
                                PLV_APP_USER_ID,
                                channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                                    @Override
                                    public void onLoginSuccess(PLVLiveLoginResult plvLiveLoginResult) {
                                        // Loading is hidden first in each callback, so no outcome
                                        // below leaves the spinner showing.
                                        activity.hideLoading();
                                        PLVLiveChannelConfigFiller.setupAccount(PLV_APP_USER_ID,
                                                PLV_APP_ID,
                                                PLV_APP_SECRET);
                                        PLVLiveChannelType liveChannelType = plvLiveLoginResult.getChannelTypeNew();
                                        // The channel type reported by login must be supported by
                                        // the chosen scene; otherwise a toast says so and nothing
                                        // launches, and an unlisted scene does nothing.
                                        switch (plvLiveScene) {
                                            case CLOUDCLASS:
                                                if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                                    PLVLaunchResult result = PLVLCCloudClassActivity.launchLive(activity,
                                                            channelId,
                                                            liveChannelType,
                                                            getViewerId(),
                                                            getViewerName(),
                                                            getViewerAvatar());
                                                    // The SDK can still refuse the launch, and then its
                                                    // own error message is shown.
                                                    if (!result.isSuccess()) {
                                                        ToastUtils.showShort(result.getErrorMessage());
                                                    }
                                                } else {
                                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                }
                                                break;
                                            case ECOMMERCE:
                                                if (PLVLiveScene.isLiveEcommerceSceneSupportType(liveChannelType)) {
                                                    // The e-commerce live launch takes no channel type,
                                                    // unlike the cloud class one.
                                                    PLVLaunchResult result = PLVECLiveEcommerceActivity.launchLive(activity,
                                                            channelId,
                                                            getViewerId(),
                                                            getViewerName(),
                                                            getViewerAvatar());
                                                    if (!result.isSuccess()) {
                                                        ToastUtils.showShort(result.getErrorMessage());
                                                    }
                                                } else {
                                                    ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onLoginFailed(String s, Throwable throwable) {
                                        activity.hideLoading();
                                        ToastUtils.showShort(s);
                                    }
                                });
            } else {
                // Playback login also needs liveId, which is passed again to the launch below
                // together with PLVPlaybackListType.PLAYBACK.
                activity.getLoginManager()
                        .loginPlaybackNew(PLV_APP_ID,
                                PLV_APP_SECRET,
                                PLV_APP_USER_ID,
                                channelId,
                                liveId,
                                new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {

                                    @Override
                                    public void onLoginSuccess(PLVPlaybackLoginResult plvPlaybackLoginResult) {
                                        activity.hideLoading();
                                        PLVLiveChannelConfigFiller.setupAccount(PLV_APP_USER_ID,
                                                PLV_APP_ID,
                                                PLV_APP_SECRET);
                                        PLVLiveChannelType liveChannelType = plvPlaybackLoginResult.getChannelTypeNew();
                                        switch (plvLiveScene) {
                                            case CLOUDCLASS:
                                                if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                                                    // Cloud class playback takes the channel type,
                                                    // liveId and playback list type, while its live
                                                    // launch needs no liveId.
                                                    PLVLaunchResult result = PLVLCCloudClassActivity.launchPlayback(activity,
                                                            channelId,
                                                            liveChannelType,
                                                            liveId,
                                                            getViewerId(),
                                                            getViewerName(),
                                                            getViewerAvatar(),
                                                            PLVPlaybackListType.PLAYBACK);
                                                    if (!result.isSuccess()) {
                                                        ToastUtils.showShort(result.getErrorMessage());
                                                    }
                                                } else {
                                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                                }
                                                break;
                                            case ECOMMERCE:
                                                if (PLVLiveScene.isLiveEcommerceSceneSupportType(liveChannelType)) {
                                                    PLVLaunchResult result = PLVECLiveEcommerceActivity.launchPlayback(activity,
                                                            channelId,
                                                            liveId,
                                                            getViewerId(),
                                                            getViewerName(),
                                                            getViewerAvatar(),
                                                            PLVPlaybackListType.PLAYBACK);
                                                    if (!result.isSuccess()) {
                                                        ToastUtils.showShort(result.getErrorMessage());
                                                    }
                                                } else {
                                                    ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onLoginFailed(String s, Throwable throwable) {
                                        activity.hideLoading();
                                        ToastUtils.showShort(s);

                                    }
                                });
            }
        });
    }

    /**
     * Viewer id, name and avatar are read from the current DoctorManager session on each call, so
     * a launch uses whoever is signed in at that moment.
     */
    final String getViewerId() {
        return DoctorManager.getInstance().getSession().getUserId();
    }

    final String getViewerName() {
        return DoctorManager.getInstance().getSession().getUserName();
    }


    final String getViewerAvatar() {
        return DoctorManager.getInstance().getSession().getUserHeadSculpture();

    }

    public void finishAndRefresh() {
        activity.finish();
    }

    public void updatePostsStatus(String postId,boolean status,int praise) {
        // Extra id carries postId, praise the boolean status and praiseNum the count; postId p1,
        // true and 12, for example, send exactly those three values under those keys.
        Intent updateIntent = new Intent("com.elrivia.help.postsChange");
        updateIntent.putExtra("id", postId);
        updateIntent.putExtra("praise", status);
        updateIntent.putExtra("praiseNum", praise);
        LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(updateIntent);
    }

    public void openServiceDetail(String serviceId, String name) {
        // Only serviceId reaches the detail screen, along with the fixed -1 third argument.
        JkfwOpenDetailActivity.launch(context,serviceId,-1);
    }

    public void generaInvitationCommentOrReply(CommentRequest commentRequest) {
        // The Integer in the response is not read; success only tells the activity through
        // notifyCommentSuccess.
        Call<BaseBean<Integer>> call = Server.getInstance().getService().generaInvitationCommentOrReply(commentRequest);
        new RetrofitManager().call(call, new RetrofitCallback<Integer>() {
            @Override
            public void success(Integer integer) {
                activity.notifyCommentSuccess();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                // A failure shows the server's error message and passes nothing back to the
                // activity.
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    public void topInvitationCommentOrReply(CommentRequest commentRequest) {
        // Uses the same callbacks as generaInvitationCommentOrReply against a different endpoint,
        // so notifyCommentSuccess alone does not tell the activity which call finished.
        Call<BaseBean<Integer>> call = Server.getInstance().getService().topInvitationCommentOrReply(commentRequest);
        new RetrofitManager().call(call, new RetrofitCallback<Integer>() {
            @Override
            public void success(Integer integer) {
                activity.notifyCommentSuccess();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    public void getCourseDetail(String courseId){
        // Fetches the course by id and hands the share details to the activity; a failure only
        // shows a toast.
        Call<BaseBean<CourseShareBean>> call = Server.getInstance().getService().getCourseDetail(courseId);
        // Each request creates its own RetrofitManager, as the other calls do.
        new RetrofitManager().call(call, new RetrofitCallback<CourseShareBean>() {
            @Override
            public void success(CourseShareBean courseShareBean) {
                activity.getCourseShareBeanResult(courseShareBean);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }
}
