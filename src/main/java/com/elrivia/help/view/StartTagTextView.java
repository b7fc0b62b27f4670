/*
 * Text view that shows a row of rendered tag badges followed by plain content. setContentAndTag
 * joins the raw tag codes and then the content into one string. It inflates the tag layout once
 * per tag, draws it into a bitmap, and lays an ImageSpan over that tag's characters so the badge
 * image replaces the code text. getLastLength gives each tag's start offset in the joined string.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrivia.help.R;

import java.util.ArrayList;
import java.util.List;

public class StartTagTextView extends AppCompatTextView {

    /**
     * Used to inflate the tag layout and to supply resources for each badge drawable.
     */
    private Context context;

    public StartTagTextView(Context context) {
        this(context, null);
    }

    public StartTagTextView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public StartTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Convenience form that wraps a single tag in a list.
     */
    public void setContentAndTag(String content, String tag) {
        List<String> strings = new ArrayList<>();
        strings.add(tag);
        setContentAndTag(content, strings);
    }

    public void setContentAndTag(String content, List<String> tags) {
        StringBuffer tagSb = new StringBuffer();
        for (String tag : tags) {
            tagSb.append(tag);
        }
        // Tag codes come first so that span offsets computed from their lengths start at 0.
        tagSb.append(content);
        SpannableString spannableString = new SpannableString(tagSb);
        for (int i = 0; i < tags.size(); i ++) {
            String tag = tags.get(i);
            View v =  LayoutInflater.from(context).inflate(R.layout.layout_tag, null);
            TextView textView = v.findViewById(R.id.tv_tag);
            // Codes other than "1", "2" and "3" get null text, so their badge shows no label.
            textView.setText(getTextData(tag));
            Bitmap bitmap = convertViewToBitmap(v);
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // convertViewToBitmap has already measured and laid out the text view inside v, so its
            // width and height here are the rendered badge size. The left bound starts at 10px.
            drawable.setBounds(10, 0, textView.getWidth(), textView.getHeight());

            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            // Example: tags ["1","22"] with content "abc" give "122abc", so the second tag's span
            // covers offsets 1 to 3.
            int lastLength = getLastLength(tags, i);
            spannableString.setSpan(span, lastLength, lastLength + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * 返回各个标签的文字内容
     */
    private String getTextData(String tag) {
        if (TextUtils.equals("1", tag)) {
            return "置顶";
        } else if (TextUtils.equals("2", tag)) {
            return "公告";
        } else if (TextUtils.equals("3", tag)) {
            return "活动";
        } else {
            return null;
        }
    }

    /**
     * 把一个view转换成bitmap
     */
    private static Bitmap convertViewToBitmap(View view){
        // Measuring with UNSPECIFIED lets the tag layout take its natural size. The layout call
        // then assigns that size, so the drawing cache has real dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //把view中的内容绘制在画布上
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 获取上一总方框长度
     */
    private int getLastLength(List<String> tags, int pos) {
        // Sums the lengths of the tags before pos. For pos 0 the loop does not run and the result
        // is 0.
        int lastLength = 0;
        for (int j = 0; j < pos; j ++) {
            lastLength += tags.get(j).length();
        }
        return lastLength;
    }
}
