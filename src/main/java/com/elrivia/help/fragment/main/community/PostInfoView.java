/*
 * Shows an author row (avatar, name, a status line, a tag and a time) and fills it from single
 * setters, from a post (PostBean) or from a comment (BottomCommentsBean). initViews looks up the
 * child views inside mView, and every setter dereferences the fields it assigns, so setters must
 * run after initViews. Taps on the avatar are passed to the listener given to
 * setHeaderClickListner. With no listener set, a tap does nothing.
 */
package com.elrivia.help.fragment.main.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;
import com.elrivia.help.bean.post.BottomCommentsBean;
import com.elrivia.help.bean.post.PostBean;

public class PostInfoView extends BaseCustomerView {
    private TextView tvName;
    private TextView tvPost;
    private TextView tvTime;
    private ImageView ivHead;
    private  TextView tvsStatus;
    private TextView tvTag;


    public void setHeaderClickListner(onHeaderClickListner headerClickListner) {
        this.headerClickListner = headerClickListner;
    }

    private onHeaderClickListner headerClickListner;


    public PostInfoView(Context context) {
        super(context);
    }

    public PostInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        tvName = mView.findViewById(R.id.tvName);
        tvPost = mView.findViewById(R.id.tvPost);
        tvTime = mView.findViewById(R.id.tvTime);
        ivHead = mView.findViewById(R.id.ivHead);
        tvsStatus = mView.findViewById(R.id.tvsStatus);
        tvTag = mView.findViewById(R.id.tv_tag);
        // The listener field is read when the tap happens, not when the handler is attached, so a
        // listener set after initViews still receives taps.
        ivHead.setOnClickListener(v -> {
            if (headerClickListner!=null){
                headerClickListner.onHeadClick();
            }
        });
    }

    /**
     * Glide loads the string as an image model into the avatar. The same error image shows while
     * loading and on failure, and skipping the memory cache makes each call bypass Glide's
     * in-memory cache.
     */
    public void setHeader(String bitmap){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_loading_err)
                .error(R.mipmap.ic_loading_err)
                .fitCenter()
                .skipMemoryCache(true);
        Glide.with(context).load(bitmap).apply(options).into(ivHead);
    }

    public void setName(String bitmap){
        tvName.setText(bitmap);
    }

    /**
     * The text goes into the time view.
     */
    public void setBottomText(String bitmap){
        tvTime.setText(bitmap);
    }

    public void setSubTitle(String text){
        // Visibility is left unchanged, so if setData(PostBean) hid the status line earlier, this
        // text stays hidden.
        tvsStatus.setText(text);
    }

    public interface onHeaderClickListner{
        void onHeadClick();
    }

    /**
     * Fills name, avatar, status, tag and time from the post, and always hides tvPost.
     */
    public void setData(PostBean data){
        tvName.setText(data.getNickName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_loading_err)
                .error(R.mipmap.ic_loading_err)
                .fitCenter()
                .skipMemoryCache(true);
        //加载图片
        Glide.with(context).load(data.getHeadImg()).apply(options).into(ivHead);
        // Made visible first because an earlier call on this view may have hidden it; only the
        // final else branch hides it again.
        tvsStatus.setVisibility(View.VISIBLE);
        // 1表示孕妈。2表示健管师。3表示医生。
        if (data.getCarPersonType()==1 ||data.getCarPersonType()==5){
            tvsStatus.setText(data.getCustPregWeek());
        }else if (data.getCarPersonType()==2){
            tvsStatus.setText("健康管理师");
        }else if (data.getCarPersonType()==3){
            tvsStatus.setText(data.getDoctorTitle());
        }else {
            tvsStatus.setVisibility(View.GONE);
        }

        tvTag.setVisibility(data.getCarPersonType()==5?View.VISIBLE:View.GONE);
        tvTime.setText(data.getCarPublishTime());
        tvPost.setVisibility(View.GONE);
    }

    /**
     * Unlike the post overload, this changes neither status visibility nor tvTag, so whatever an
     * earlier setData(PostBean) left on this view stays.
     */
    public void setData(BottomCommentsBean bean){
        tvName.setText(bean.getCommentPersonName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_loading_err)
                .error(R.mipmap.ic_loading_err)
                .fitCenter()
                .skipMemoryCache(true);
        //加载图片
        Glide.with(context).load(bean.getCommentPersonHead()).apply(options).into(ivHead);
        if (bean.isIsHealthManager()){
            tvsStatus.setText("健康管理师");
        }else {
            tvsStatus.setText(bean.getDoctorTitle());
        }
        tvTime.setText(bean.getCommentTime());
        tvPost.setVisibility(View.GONE);
    }

    @Override
    public int getViewId() {
        // The layout whose ids initViews looks up.
        return  R.layout.item_post_comments_healthymanager;
    }

}
