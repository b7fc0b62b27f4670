/*
 * Binds community posts into item_posts rows for a RecyclerView. convert fills each row: setTitle
 * builds the title with badge images for best state "1" and post types "5" or "6", setTextView
 * turns #topic# runs in the content into clickable spans that open the matching topic, and nested
 * RecyclerViews show the post's images and bottom comments. The context and the community id and
 * type given to the constructor are shared by every row for loading resources and launching the
 * detail, topic, video and preview screens. Praise and settings taps go back through the two
 * listener interfaces with the row's position at tap time.
 */
package com.elrivia.help.adapter.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.patient.community.VideoActivity;
import com.elrivia.help.activity.patient.publish.TopicDetailActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.post.PostBean;
import com.elrivia.help.bean.post.TopicsBean;
import com.elrivia.help.fragment.main.community.CommentAdapter;
import com.elrivia.help.fragment.main.community.PostImgAdapter;
import com.elrivia.help.fragment.main.community.PostInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {

    /**
     * Used for layout managers, drawables, colors and launching screens; it stays null when only
     * the list constructor is used.
     */
    private Context context;

    /**
     * Passed unchanged, with communityType, to the post detail and topic detail screens.
     */
    private String communityId;
    private String communityType;

    /**
     * May be null, in which case a praise tap does nothing.
     */
    private OnRaiseClickListener raiseClickListener;

    /**
     * Receives taps on the settings area; may be null, in which case the tap does nothing.
     */
    private OnClickListener clickListener;

    /**
     * Starts from an empty list, so posts must be supplied later through the base adapter.
     */
    public PostAdapter(Context context, String communityId, String communityType, OnRaiseClickListener raiseClickListener, OnClickListener clickListener) {
        this(new ArrayList<PostBean>());
        this.context = context;
        this.communityId = communityId;
        this.communityType = communityType;
        this.raiseClickListener = raiseClickListener;
        this.clickListener = clickListener;
    }

    public PostAdapter(List<PostBean> data) {
        super(R.layout.item_posts, data);
    }

    /**
     * Like the first constructor, but the adapter starts with the given list.
     */
    public PostAdapter(List<PostBean> data, Context context, String communityId, String communityType, OnRaiseClickListener raiseClickListener, OnClickListener clickListener) {
        this(data);
        this.context = context;
        this.communityId = communityId;
        this.communityType = communityType;
        this.raiseClickListener = raiseClickListener;
        this.clickListener = clickListener;
    }

    /**
     * Runs for each bound row. Every listener and nested adapter is set again here, so a recycled
     * row never keeps the handlers, images or comments of the post it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
        setTitle(helper, item, tvTitle);

        // Repeats the visibility that setTitle has already set: the title shows only when carTitle
        // is non-empty.
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getCarTitle()));

        // Only carShowState "1" gives the public label; any other value, null included, gives the
        // only-visible-to-self label.
        helper.setText(R.id.tv_state, TextUtils.equals(item.getCarShowState(), "1") ? "公开" : "仅自己可见");


        // The record banner and the card show together only when records exist and carry a
        // recordName or, failing that, a dietName; recordName wins when both are set. Example:
        // recordName "walk" gives "—  记录了walk  —".
        if (item.getRecords() != null) {
            helper.setGone(R.id.tvRecordType, true);
            if (!TextUtils.isEmpty(item.getRecords().getRecordName())) {
                helper.setGone(R.id.clCard, true);
                helper.setText(R.id.tvRecordType, "—  记录了" + item.getRecords().getRecordName() + "  —");
            } else if (!TextUtils.isEmpty(item.getRecords().getDietName())) {
                helper.setGone(R.id.clCard, true);
                helper.setText(R.id.tvRecordType, "—  记录了" + item.getRecords().getDietName() + "  —");
            } else {
                helper.setGone(R.id.tvRecordType, false);
                helper.setGone(R.id.clCard, false);
            }
        } else {
            helper.setGone(R.id.clCard, false);
            helper.setGone(R.id.tvRecordType, false);
        }

        // The settings area shows only when isIsCurrentDoctor() is true; its click handler is
        // attached below either way.
        helper.setGone(R.id.cl_setting, item.isIsCurrentDoctor());

        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        // Type "6" posts never show content text, so setTextView and the touch listener are
        // skipped for them.
        if (TextUtils.equals(item.getCarType(), "6")) {
            helper.setGone(R.id.tv_content, false);
        } else if (!TextUtils.isEmpty(item.getCarContent())) {
            // setTextView also gives tvContent a LinkMovementMethod when the content holds a
            // #topic#.
            helper.setText(R.id.tv_content, setTextView(item.getCarContent(), tvContent, item));
            //此处代码解决响应text内部超链接问题
            tvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP on a SpannableString is handled; every other case returns
                    // false so the TextView keeps its normal touch handling.
                    int action = event.getAction();
                    TextView widget = (TextView) v;
                    CharSequence text = widget.getText();
                    if (text instanceof SpannableString) {
                        if (action == MotionEvent.ACTION_UP) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            // Touch coordinates are relative to the view. Taking off the padding
                            // and adding the scroll offset gives a point inside the text layout.
                            // Example: x=100 with left padding 20 and scrollX 0 gives 80.
                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();

                            x += widget.getScrollX();
                            y += widget.getScrollY();

                            Layout layout = widget.getLayout();
                            // Maps the point to a line, then to the character offset nearest x on
                            // that line.
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            // A zero-length range at off returns the ClickableSpans that cover
                            // that character. Only the first one fires, and returning true
                            // consumes the event.
                            ClickableSpan[] link = ((SpannableString) text).getSpans(off, off, ClickableSpan.class);
                            if (link.length != 0) {
                                ((ClickableSpan) link[0]).onClick(widget);
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }
        // The content view is visible exactly when carContent is non-empty and the type is not "6".
        helper.setGone(R.id.tv_content, !TextUtils.equals(item.getCarType(), "6") && !TextUtils.isEmpty(item.getCarContent()));

        // Hands the whole post to PostInfoView, which fills its own part of the row.
        PostInfoView infoView = helper.itemView.findViewById(R.id.view_info);
        infoView.setData(item);

        RecyclerView picRv = helper.itemView.findViewById(R.id.rv_pic);
        // Three columns when there is more than one image, otherwise one, so a single image spans
        // the full row width. Example: 4 images give 3 columns and 2 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, item.getImgs() != null && item.getImgs().size() > 1 ? 3 : 1);
        picRv.setLayoutManager(gridLayoutManager);
        // A new PostImgAdapter is built on every bind; with no images the list is only hidden.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            PostImgAdapter postImgAdapter = new PostImgAdapter(item.getImgs());
            picRv.setVisibility(View.VISIBLE);
            picRv.setAdapter(postImgAdapter);
            // A video tap opens VideoActivity with the path; a picture tap opens the preview at
            // the tapped position with the image list.
            postImgAdapter.setVideoClickListener(path -> VideoActivity.launch(mContext, path));
            postImgAdapter.setPicClickListener((position, data) -> PicPreviewActivity.launch(context, position, data));
        } else {
            picRv.setVisibility(View.GONE);
        }
        RecyclerView commentList = helper.itemView.findViewById(R.id.rv_comment);
        commentList.setLayoutManager(new LinearLayoutManager(context));

        // A null adapter when there are no comments clears the comments that the recycled row
        // showed for an earlier post.
        if (item.getBottomComments() != null) {
            CommentAdapter commentAdapter = new CommentAdapter(item.getBottomComments());
            commentList.setAdapter(commentAdapter);
        } else {
            commentList.setAdapter(null);
        }
        // Tapping the comment area opens the web post detail with comments; the whole-row tap
        // below opens the same post without them.
        helper.itemView.findViewById(R.id.ll_comment).setOnClickListener(v -> WebActivity.launchPostDetailWithComment(mContext, "0", item.getCarId(), communityId, communityType));
        // getLayoutPosition is read at tap time, so the reported position reflects moves made
        // since this bind.
        helper.itemView.findViewById(R.id.ll_raise).setOnClickListener(v -> {
            if (raiseClickListener == null)
                return;
            raiseClickListener.onRaiseClick(item, helper.getLayoutPosition());
        });


        // Praised posts get the filled icon and the color_register count color; others get the
        // plain icon and c_a8acbc.
        helper.setImageResource(R.id.iv_raise, item.isIsPraise() ? R.mipmap.ic_post_raised : R.mipmap.ic_posts_raise);
        helper.setText(R.id.tv_raise_count, item.getPraises());
        helper.setTextColor(R.id.tv_raise_count, ContextCompat.getColor(context, item.isIsPraise() ? R.color.color_register : R.color.c_a8acbc));
        helper.setText(R.id.tv_comment_count, item.getCommentNum());

        helper.itemView.setOnClickListener(v -> WebActivity.launchPostDetail(mContext, "0", item.getCarId(), communityId, communityType));

        // Hands the post and its current layout position to clickListener.
        helper.itemView.findViewById(R.id.cl_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null)
                    return;
                clickListener.onClick(item, helper.getLayoutPosition());
            }
        });
    }

    /**
     * Builds the content text: badge images when the post has no title, then a clickable span for
     * each #tag#. Returns the spannable for the caller to set on tv; tv itself only receives a
     * movement method.
     */
    private CharSequence setTextView(String content, TextView tv, PostBean postBean) {
        // Matches '#', then one or more characters other than '#', '|' and '.', then '#'. Inside
        // the brackets '|' and '.' are literal. Example: "try #diet# today" matches "#diet#" with
        // group(1) "diet".
        Pattern pattern = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(content);

        // No placeholder characters are added here. The badge ImageSpans replace the first one or
        // two characters of the content. With both badges and a one-character content, the type
        // badge is left out.
        if (TextUtils.isEmpty(postBean.getCarTitle())) {
            // The best badge covers character 0 of the content itself.
            if (TextUtils.equals(postBean.getBestState(), "1")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_posts_jing);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Example: content "A" with best state "1" gives room false, so only the best badge is
            // drawn.
            boolean room = !TextUtils.equals(postBean.getBestState(), "1") || content.length() > 1;
            if (room && TextUtils.equals(postBean.getCarType(), "5")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_post_ask);
                // When a best badge comes before it, the type badge is drawn 5 pixels further
                // right at the same width, which leaves a gap. Example: intrinsic width 40 gives
                // bounds 5 to 45.
                drawable.setBounds(TextUtils.equals(postBean.getBestState(), "1") ? 5 : 0, 0, drawable.getIntrinsicWidth() + (!TextUtils.equals(postBean.getBestState(), "1") ? 0 : 5), drawable.getIntrinsicHeight());
                // Covers [1,2) after a best badge, otherwise [0,1).
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), TextUtils.equals(postBean.getBestState(), "1") ? 1 : 0, !TextUtils.equals(postBean.getBestState(), "1") ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (room && TextUtils.equals(postBean.getCarType(), "6")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_post_story);
                drawable.setBounds(TextUtils.equals(postBean.getBestState(), "1") ? 5 : 0, 0, drawable.getIntrinsicWidth() + (!TextUtils.equals(postBean.getBestState(), "1") ? 0 : 5), drawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), TextUtils.equals(postBean.getBestState(), "1") ? 1 : 0, !TextUtils.equals(postBean.getBestState(), "1") ? 1 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // find() uses up the first match, so reset() is needed before the loop; without it the
        // first tag would not become clickable.
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            //matcher.find返回true才支持点击，与此同时，请在setTextView中设置该textView的setMovementMethod
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            matcher.reset();
        }

        while (matcher.find()) {
            String tag = "#" + matcher.group(1) + "#";
            // start(1) - 1 is the opening '#', and adding the tag length reaches just past the
            // closing '#'. Example: in "try #diet# today", start(1) is 5, so the span is [4,10).
            final int start = matcher.start(1) - 1;
            final int end = start + tag.length();
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // With no topics nothing opens. Otherwise the first topic whose name occurs
                    // inside the tag supplies the id. A name that is only part of the tag also
                    // matches, as "diet" inside "#diet plan#". If no name matches, topicId stays
                    // null and is still passed on.
                    if (postBean.getTopics() == null || postBean.getTopics().size() <= 0)
                        return;
                    String topicId = null;
                    for (int i = 0; i < postBean.getTopics().size(); i++) {
                        if (tag.contains(((TopicsBean) postBean.getTopics().get(i)).getTopicName())) {
                            topicId = ((TopicsBean) postBean.getTopics().get(i)).getTopicId();
                            break;
                        }
                    }
                    TopicDetailActivity.launch(context, topicId, communityId, communityType);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Every tag span is drawn in the same link color without an underline.
                    ds.setColor(Color.parseColor("#507daf"));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Shows or hides tv_title. When a title exists, it is set with leading spaces for the badge
     * ImageSpans to draw over, so the badges, unlike in setTextView, never cover title characters.
     */
    private void setTitle(BaseViewHolder helper, PostBean postBean, TextView tvTitle) {
        if (!TextUtils.isEmpty(postBean.getCarTitle())) {
            helper.setGone(R.id.tv_title, true);

            // One space is added for the best badge and one for type "5" or "6". Example: best + ask
            // gives "  Title", with spans [0,1) and [1,2).
            String jing = TextUtils.equals(postBean.getBestState(), "1") ? " " : "";
            String ask = TextUtils.equals(postBean.getCarType(), "5") || TextUtils.equals(postBean.getCarType(), "6") ? " " : "";

            SpannableString spannableString = new SpannableString(jing + ask + postBean.getCarTitle());

            if (TextUtils.equals(postBean.getBestState(), "1")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_posts_jing);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (TextUtils.equals(postBean.getCarType(), "5")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_post_ask);
                // The same 5-pixel shift as in setTextView when a best badge comes first.
                drawable.setBounds(TextUtils.equals(postBean.getBestState(), "1") ? 5 : 0, 0, drawable.getIntrinsicWidth() + (!TextUtils.equals(postBean.getBestState(), "1") ? 0 : 5), drawable.getIntrinsicHeight());
                // setTitle adds one space per badge, so index 2 always exists when both badges are
                // present.
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), TextUtils.equals(postBean.getBestState(), "1") ? 1 : 0, TextUtils.equals(postBean.getBestState(), "1") ? 2 : 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals(postBean.getCarType(), "6")) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_post_story);
                drawable.setBounds(TextUtils.equals(postBean.getBestState(), "1") ? 5 : 0, 0, drawable.getIntrinsicWidth() + (!TextUtils.equals(postBean.getBestState(), "1") ? 0 : 5), drawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), TextUtils.equals(postBean.getBestState(), "1") ? 1 : 0, TextUtils.equals(postBean.getBestState(), "1") ? 2 : 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The text is set straight on tvTitle rather than through the helper.
            tvTitle.setText(spannableString);

        } else {
            helper.setGone(R.id.tv_title, false);
        }
    }

    /**
     * Receives the tapped post and its layout position when the praise area is tapped.
     */
    public interface OnRaiseClickListener {
        void onRaiseClick(PostBean postBean, int position);
    }

    /**
     * Receives the tapped post and its layout position when the settings area is tapped.
     */
    public interface OnClickListener {
        void onClick(PostBean postBean, int position);
    }
}
