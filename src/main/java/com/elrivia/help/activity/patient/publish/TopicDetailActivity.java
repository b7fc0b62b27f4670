/*
 * Shows one topic's page: a collapsing header filled from a topic-detail request, and a paged,
 * pull-to-refresh list of posts in that topic. initialize reads the topic and community IDs from
 * the launch intent, starts the header request and calls load(true). Each page request is built in
 * getGeneraInvitationList, which doPagerNetWork calls, and its result or error goes back to the
 * pager base through onPagerLoadResult or onPagerLoadError. Rows are drawn by the inner adapter.
 * Their visibility, delete and praise actions call server endpoints, then patch the shared list,
 * the row's PostBean and selectedPostbean in place instead of reloading the page.
 */
package com.elrivia.help.activity.patient.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.patient.community.VideoActivity;
import com.elrivia.help.activity.patient.publish.impl.TopicDetailContract;
import com.elrivia.help.activity.patient.publish.impl.TopicDetailPresenterImpl;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.community.TopicDetailBean;
import com.elrivia.help.bean.post.PostBean;
import com.elrivia.help.bean.post.PostRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.fragment.main.community.CommentAdapter;
import com.elrivia.help.fragment.main.community.PostImgAdapter;
import com.elrivia.help.fragment.main.community.PostInfoView;
import com.elrivia.help.fragment.main.community.PostRangeDialog;
import com.elrivia.help.fragment.main.community.PostSettingDialog;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.dialog.HintDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class TopicDetailActivity extends MvpPagerActivity<TopicDetailPresenterImpl, PostBean> implements TopicDetailContract.View {

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.oiv_head)
    OvalImageView oivHead;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    /**
     * Read from the launch intent in initialize; topicId scopes both the header request and every
     * page request, and communityId is also sent with each page.
     */
    String topicId;
    String communityId;
    String communityType;
    /**
     * Single dialog instances shared by all rows; each settings tap rewires their listeners to the
     * tapped row, and isAdded checks stop a second copy opening.
     */
    PostSettingDialog settingDialog = new PostSettingDialog();
    PostRangeDialog rangeDialog = new PostRangeDialog();
    /**
     * Row the settings or range dialog acts on, set when that row's settings button is tapped;
     * postSetting and postDelete read it, and a successful delete clears it.
     */
    private PostBean selectedPostbean;
    /**
     * Stays null until the topic detail arrives; the collapse listener puts in a fixed fallback
     * text if it is still empty when the bar first moves.
     */
    private String titleName = null;

    /**
     * The extra keys written here must match the ones initialize reads, or those fields come back
     * null.
     */
    public static void launch(Context context, String topicId, String communityId, String communityType) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("communityId", communityId);
        intent.putExtra("communityType", communityType);
        context.startActivity(intent);
    }
    @Override
    public int contentLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initialize() {
        topicId = getIntent().getStringExtra("topicId");
        communityId = getIntent().getStringExtra("communityId");
        communityType = getIntent().getStringExtra("communityType");

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        toolbar.setNavigationOnClickListener(v -> activity.finish());

        // The toolbar title shows only when the bar is fully collapsed. For example, with a total
        // scroll range of 300 px, an offset of -300 shows the title and -299 clears it.
        abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            boolean visible = Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange();
            if (TextUtils.isEmpty(titleName)) titleName = "话题详情";
            tvTitle.setText(visible ? titleName : "");
        });
        getTopicId();

        load(true);
    }

    private void getTopicId() {
        // Fetches the header data once; a null result leaves the header views as they are, and a
        // failure only shows a toast.
        Call<BaseBean<TopicDetailBean>> topicDetail = Server.getInstance().getService().getTopicDetail(topicId);
        new RetrofitManager().call(topicDetail, new RetrofitCallback<TopicDetailBean>() {
            @Override
            public void success(TopicDetailBean result) {
                if (result == null) return;
                // Storing the name lets the collapse listener show it in place of the fallback
                // title on later offset changes.
                titleName = result.getTopicName();
                tvInfo.setText(result.getTopicName());
                // The same thumbnail URL goes into both the round avatar and the background, each
                // paired with a different mipmap resource.
                GlideUtil.load(TopicDetailActivity.this, Integer.valueOf(R.mipmap.ic_load_error), result.getTopicThumb(), oivHead);
                GlideUtil.load(TopicDetailActivity.this, Integer.valueOf(R.mipmap.icon_home_adapter_default), result.getTopicThumb(), ivBackground);
                tvCount.setText("讨论 " + result.getCountPerson());
                tvName.setText("主持人: " + result.getTopicHost());
                tv1.setText(result.getTopicIntroduce());
            }

            @Override
            public void failure(ApiErrorBean error) {
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });
    }

    /**
     * Builds one page request of 10 posts for the current page number, filtered by the logged-in
     * user, topic and community. A null success result is replaced by an empty pager bean, so the
     * base class always gets a non-null page. A null error passes an empty message.
     */
    public void getGeneraInvitationList() {
        showLoading();
        PagingParam<PostRequest> param = new PagingParam<>();
        param.setPageNum(page);
        param.setPageSize(10);
        PostRequest pageRequest = new PostRequest();
        pageRequest.setLoginUserId(manager.getSession().getUserId());
        pageRequest.setCarType("1");
        pageRequest.setTopicId(topicId);
        pageRequest.setCommunityId(communityId);
        param.setValue(pageRequest);
        Call<BaseBean<PagerBean<PostBean>>> generaInvitationList = server.getService().getGeneraInvitationList(param);
        mRetrofitManager.call(generaInvitationList, new RetrofitCallback<PagerBean<PostBean>>() {
            @Override
            public void success(PagerBean<PostBean> result) {

                hideLoading();
                PagerBean<PostBean> pagerBean = result == null ? PagerBean.emptyPagerBeanInstance() : result;
                onPagerLoadResult(pagerBean);
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                onPagerLoadError(error == null ? "" : error.getErrorMsg());
            }
        });
    }

    @Override
    public TopicDetailPresenterImpl initPresenter() {
        return new TopicDetailPresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Wraps the base class's shared list, so later edits to list, such as in postDelete, show
        // up after a notify call.
        return new TopicCommentAdapter(list);
    }

    @Override
    public RecyclerView initRv() {
        // Attaches the adapter field, so initAdapter must already have run or the RecyclerView
        // gets null.
        rvTopic.setLayoutManager(new LinearLayoutManager(this));
        rvTopic.setAdapter(adapter);
        return rvTopic;
    }

    @Override
    public void doPagerNetWork() {
        getGeneraInvitationList();
    }

    /**
     * Sends the new show state for selectedPostbean. Only a TRUE reply updates the local bean and
     * redraws the row at postion. The range dialog is dismissed on success, on a non-TRUE reply
     * and on failure.
     */
    private void postSetting(String showState, int postion) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("carId", selectedPostbean.getCarId());
        params.put("carShowState", showState);
        params.put("doctorId", manager.getSession().getUserId());
        Call<BaseBean<Boolean>> call = server.getService().updateGeneraInvitationPermission(params);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                hideLoading();
                rangeDialog.dismiss();
                if (Boolean.TRUE.equals(result)) {
                    selectedPostbean.setCarShowState(showState);
                    adapter.notifyItemChanged(postion);
                    ToastUtil.showLongMessage("设置成功");
                } else
                    ToastUtil.showLongMessage("设置失败");

            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                rangeDialog.dismiss();
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Deletes selectedPostbean on the server. On TRUE it is removed from the shared list by equals
     * and the whole list is redrawn, because the removal shifts every later position.
     */
    private void postDelete() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("carId", selectedPostbean.getCarId());
        params.put("doctorId", manager.getSession().getUserId());
        Call<BaseBean<Boolean>> call = server.getService().delGeneraInvitation(params);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                hideLoading();
                if (Boolean.TRUE.equals(result)) {
                    list.remove(selectedPostbean);
                    adapter.notifyDataSetChanged();
                    selectedPostbean = null;
                } else
                    ToastUtil.showLongMessage("删除失败");
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Sends the praise flag as it is before the toggle, so the server gets the current state. On
     * success the flag is flipped locally and the count shown is replaced by the server's returned
     * string.
     */
    private void postRaise(final PostBean postBean, int postion) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("carId", postBean.getCarId());
        params.put("isPraised", postBean.isIsPraise());
        params.put("praiseUser", manager.getSession().getUserId());
        Call<BaseBean<String>> call = server
                .getService()
                .generaInvitationPraiseOrUnPraise(params);
        mRetrofitManager.call(call, new RetrofitCallback<String>() {
            @Override
            public void success(String result) {
                hideLoading();
                postBean.setIsPraise(!postBean.isIsPraise());
                postBean.setPraises(result);
                adapter.notifyItemChanged(postion);
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Makes each #tag# in the text clickable and recolors it without an underline. The pattern
     * needs a '#', then one or more characters that are not '#', '|' or '.', then a closing '#'.
     */
    private CharSequence setTextView(String commentTitle, TextView tv_title, PostBean postBean) {
        Pattern pt = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(commentTitle);
        Matcher matcher = pt.matcher(commentTitle);
        // The first find only checks whether any tag exists so LinkMovementMethod is set once.
        // reset rewinds the matcher; without it the while loop would skip the first tag.
        if (matcher.find()) {
            tv_title.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();//重置指针
        }
        while (matcher.find()) {
            String key = "#";
            String k = matcher.group(1);
            k = key + k + key;
            // The span starts one before group 1 to include the opening '#'. For "hi #flu# ok",
            // start(1) is 4, s is 3, k is "#flu#" (length 5), e is 8, so the exclusive span covers
            // indices 3 to 7.
            int s = matcher.start(1) - 1;
            int e = s + k.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //这里设置文本的状态，比如颜色等
                    ds.setColor(Color.parseColor("#507daf"));
                    //去除下划线
                    ds.setUnderlineText(false);
                }
            }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Binds one post per row. Views are reset on every bind because rows are recycled; each branch
     * below sets both the shown and the hidden case.
     */
    class TopicCommentAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {

        public TopicCommentAdapter(List<PostBean> data) {
            super(R.layout.item_topic_comment, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PostBean item) {
            PostInfoView view_info = helper.itemView.findViewById(R.id.view_info);
            view_info.setData(item);
            TextView tv_content = helper.itemView.findViewById(R.id.tv_content);
            if (TextUtils.isEmpty(item.getCarContent())) {
                helper.setGone(R.id.tv_content, false);
            } else {
                helper.setGone(R.id.tv_content, true);
                CharSequence setText = setTextView(item.getCarContent(), tv_content, item);
                helper.setText(R.id.tv_content, setText);
            }
            // The settings button appears only on posts where isIsCurrentDoctor is true; setGone
            // shows the view when its flag is true and hides it when false.
            helper.setGone(R.id.cl_setting, item.isIsCurrentDoctor());
            helper.itemView.findViewById(R.id.cl_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPostbean = item;
                    // The listener is set right after show on every tap, so the dialog always acts
                    // on the row that was tapped last, through selectedPostbean.
                    if (!settingDialog.isAdded()) {
                        settingDialog.show(getSupportFragmentManager(), "settingdialog");
                        settingDialog.setBottomDialogOnClickListener(new PostSettingDialog.BottomDialogOnClickListener() {
                            @Override
                            public void onDeleteClick() {
                                new HintDialog(TopicDetailActivity.this, null, "确定删除该帖子吗？", "确定", "取消", new HintDialog.OnButtonClickListener() {
                                    @Override
                                    public void onYesClick() {
                                        postDelete();
                                    }

                                    @Override
                                    public void onNoClick() {

                                    }
                                }).show();
                            }

                            @Override
                            public void onShareClick() {
                                if (!rangeDialog.isAdded()) {
                                    // Preselects the post's current visibility before the dialog
                                    // opens.
                                    rangeDialog.setCurrentStatus(PostRangeDialog.CarShowState.getStateByString(selectedPostbean.getCarShowState()));
                                    rangeDialog.show(getSupportFragmentManager(), "range");
                                    rangeDialog.setRangeOnClickListener(new PostRangeDialog.RangeDialogOnClickListener() {
                                        @Override
                                        public void onPublicClick() {
                                            // The layout position is read at click time, not bind
                                            // time, so the right row is redrawn even if rows
                                            // shifted since binding.
                                            postSetting("1", helper.getLayoutPosition());
                                        }

                                        @Override
                                        public void onPrivateClick() {
                                            postSetting("4", helper.getLayoutPosition());
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
            // Only state "1" gets the first label; any other value, including null, gets the
            // second.
            helper.setText(R.id.tv_state, TextUtils.equals(item.getCarShowState(), "1") ? "公开" : "仅自己可见");
            helper.setGone(R.id.tvPost, false);
            helper.setText(R.id.tv_title, item.getCarTitle());
            helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getCarTitle()));
            RecyclerView rv_attch = helper.itemView.findViewById(R.id.rv_attch);
            // A single image gets one full-width column; any other count, and a null list, gets
            // three. The attachment list is hidden only when imgs is null.
            int columns = 3;
            if (item.getImgs() != null && item.getImgs().size() == 1)
                columns = 1;
            rv_attch.setLayoutManager(new GridLayoutManager(context, columns));
            if (item.getImgs() != null) {
                rv_attch.setVisibility(View.VISIBLE);
                PostImgAdapter adapterAttch = new PostImgAdapter(item.getImgs());
                rv_attch.setAdapter(adapterAttch);
                adapterAttch.setPicClickListener(new PostImgAdapter.onPicClickListener() {
                    @Override
                    public void onPicClick(int position, ArrayList<String> imgs) {
                        PicPreviewActivity.launch(TopicDetailActivity.this, position, imgs);
                    }
                });
                adapterAttch.setVideoClickListener(new PostImgAdapter.onVideoClickListener() {
                    @Override
                    public void onVideoClick(String videoUrl) {
                        VideoActivity.launch(TopicDetailActivity.this, videoUrl);
                    }
                });
            } else rv_attch.setVisibility(View.GONE);
            // A non-empty record name takes precedence over a diet name; if both are empty, the
            // label and card are hidden even though records is non-null.
            if (item.getRecords() != null) {
                helper.setGone(R.id.tvRecordType, true);
                if (!TextUtils.isEmpty(item.getRecords().getRecordName())) {
                    helper.setGone(R.id.clCard, true);
                    helper.setText(R.id.tvRecordType, "—  " + "记录了" + item.getRecords().getRecordName() + "  —");
                } else if (!TextUtils.isEmpty(item.getRecords().getDietName())) {
                    helper.setGone(R.id.clCard, true);
                    helper.setText(R.id.tvRecordType, "—  " + "记录了" + item.getRecords().getDietName() + "  —");
                } else {
                    helper.setGone(R.id.tvRecordType, false);
                    helper.setGone(R.id.clCard, false);
                }
            } else {
                helper.setGone(R.id.clCard, false);
                helper.setGone(R.id.tvRecordType, false);
            }
            // Praise icon, count color and count text all follow isIsPraise and praises, so a
            // notifyItemChanged after postRaise redraws them together.
            helper.setImageResource(R.id.iv_raise, item.isIsPraise() ? R.mipmap.ic_post_raised : R.mipmap.ic_posts_raise);
            helper.setText(R.id.tv_raise_count, item.getPraises());
            helper.setTextColor(R.id.tv_raise_count, ContextCompat.getColor(TopicDetailActivity.this, item.isIsPraise() ? R.color.color_register : R.color.c_a8acbc));
            helper.setText(R.id.tv_comment_count, item.getCommentNum());
            helper.itemView.findViewById(R.id.ll_raise).setOnClickListener(v -> postRaise(item, helper.getLayoutPosition()));
            // Delivers taps on the hashtag spans by hand. For Spanned text, ACTION_UP over
            // a span calls its onClick, and an ACTION_UP with no span under the finger clicks
            // the row. For other text types, all events are consumed.
            tv_content.setOnTouchListener((v, event) -> {
                // Touch coordinates are turned into layout coordinates by removing padding and
                // adding scroll, then into a line and a character offset, which finds the span
                // under the finger.
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                if (text instanceof Spanned) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();
                        x += widget.getScrollX();
                        y += widget.getScrollY();
                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        ClickableSpan[] link = ((Spanned) text).getSpans(off, off, ClickableSpan.class);
                        if (link.length == 0) {
                            helper.itemView.performClick();
                            //这里非常重要，没有这行的话，事件不会向下传递，也就无法触发item的点击事件了
                            return false;
                        }
                        // Only the first span at that offset is clicked.
                        link[0].onClick(widget);
                    }
                }
                // Returning true consumes every event, including ACTION_DOWN, so the TextView's
                // own touch handling never runs; the taps above are the only clicks it delivers.
                return true;
            });
            RecyclerView rv_comment = helper.itemView.findViewById(R.id.rv_comment);
            rv_comment.setLayoutManager(new LinearLayoutManager(context));
            // A null comment list clears rv_comment's adapter.
            if (item.getBottomComments() != null) {
                CommentAdapter commentAdapter = new CommentAdapter(item.getBottomComments());
                rv_comment.setAdapter(commentAdapter);
            } else rv_comment.setAdapter(null);
            // Tapping a row, or text outside a tag, opens that post's detail page with the post's
            // ID and this screen's community ID and type.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.launchPostDetail(mContext, WebActivity.POST_NOT_STICKY,
                            item.getCarId(), communityId, communityType);
                }
            });
        }
    }
}
