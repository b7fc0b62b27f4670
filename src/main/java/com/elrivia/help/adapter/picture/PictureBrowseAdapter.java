/*
 * A paging adapter that creates one image page per picture address and shows each picture scaled
 * to fit its page. Pages are built on demand and removed when the pager discards them.
 */
package com.elrivia.help.adapter.picture;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One page per picture address, each shown whole on the screen.
 */
public class PictureBrowseAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> pictures;

    public PictureBrowseAdapter(Context context, ArrayList<String> pictures) {
        this.context = context;
        // A null list becomes an empty one, so getCount() returns 0 instead of failing.
        this.pictures = pictures == null ? new ArrayList<>() : pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem() returns the page's view itself, so the key and the view are compared
        // directly.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The picture at this position is loaded into a new view each time its page is created.
        Glide.with(context).load(pictures.get(position)).into(imageView);
        // The page fills the container, and FIT_CENTER keeps the whole picture visible inside it.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem(), so it can be removed as a
        // view.
        container.removeView((View) object);
    }
}
