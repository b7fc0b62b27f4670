/*
 * Extends the library's standard player by adding views in code. A "倍速" speed label sits at the
 * bottom right and a hidden text button at the top right, both sized from an 8 dp pad. The cover
 * ImageView is created here but not added, and the getters hand all three views out. When a page
 * supplies an IVideoExtendFunction, its speed is applied each time playback starts.
 */
package com.elrivia.help.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.IVideoExtendFunction;
import com.elrivia.help.util.image.BlurTransformation;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course chapter player: the standard player with a cover image, a speed button and, for audio
 * chapters, a button that opens the chapter's text.
 */
public class CourseCoverVideo extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;
    private TextView tvRatio;
    private ImageView ivDraft;
    private IVideoExtendFunction videoExtendFunction;

    public CourseCoverVideo(Context context) {
        super(context);
        init(context);
    }

    public CourseCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 8 dp in pixels, e.g. 24 px at density 3.0; every margin and size below is a multiple of
        // it.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tvRatio = new TextView(context);
        tvRatio.setTextColor(Color.WHITE);
        tvRatio.setPadding(pad, pad, pad, pad);
        tvRatio.setText("倍速");
        LayoutParams ratioParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        // Four pads, 32 dp, up from the bottom edge.
        ratioParams.bottomMargin = pad * 4;
        addView(tvRatio, ratioParams);
        ivDraft = new ImageView(context);
        ivDraft.setImageResource(android.R.drawable.ic_menu_agenda);
        ivDraft.setVisibility(GONE);
        // A square five pads wide (40 dp), 40 dp down from the top; it stays GONE until a caller
        // shows it.
        LayoutParams draftParams = new LayoutParams(pad * 5, pad * 5, Gravity.END | Gravity.TOP);
        draftParams.topMargin = pad * 5;
        addView(ivDraft, draftParams);
    }

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    public TextView getTvRatio() {
        return tvRatio;
    }

    public ImageView getIvDraft() {
        return ivDraft;
    }

    /** Loads the cover; an audio cover (blur) is blurred, as it stands behind the controls. */
    public void loadCoverImage(String url, int res, boolean blur) {
        // The same resource shows while loading and when the load fails.
        RequestOptions options = new RequestOptions().placeholder(res).error(res);
        if (blur) {
            options = options.transform(new BlurTransformation(25, 3));
        }
        Glide.with(getContext()).load(url).apply(options).into(mCoverImage);
    }

    public void setVideoExtendFunction(IVideoExtendFunction videoExtendFunction) {
        this.videoExtendFunction = videoExtendFunction;
    }

    /** Each start plays at the page's chosen speed. */
    @Override
    public void startPlayLogic() {
        if (videoExtendFunction != null) {
            // The speed is set before super starts playback, so the new playback uses the page's
            // speed. Without an extend function, the player keeps its current speed.
            setSpeedPlaying(videoExtendFunction.getRatio(), false);
        }
        super.startPlayLogic();
    }
}
