package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter base: pages for the items in data; a removed page view goes to viewCache for
 * the subclass to reuse in instantiateItem.
 */
public abstract class PagerAdapter<T> extends androidx.viewpager.widget.PagerAdapter {

    protected List<T> data = new ArrayList<>();
    protected final LayoutInflater inflater;
    protected final List<View> viewCache = new ArrayList<>();

    public PagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        viewCache.add(view);
    }
}
