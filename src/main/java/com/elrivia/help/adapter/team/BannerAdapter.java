/*
 * Shows one banner image per pager page. instantiateItem takes a page view from viewCache when one
 * is available and otherwise inflates a new one with a PageHolder tag. It then loads the banner
 * image and sends taps to the registered listener with that page's BannerBean.
 */
package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrivia.help.R;
import com.elrivia.help.bean.sys.BannerBean;
import com.elrivia.help.util.UILUtil;

public class BannerAdapter extends
        PagerAdapter<BannerBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView;
        PageHolder holder;
        // When viewCache has a view, it is reused with its stored holder, so findViewById runs
        // only when a view is inflated.
        if (viewCache.isEmpty()) {
            convertView = inflater.inflate(R.layout.item_banner, null);
            holder = new PageHolder();
            holder.ivLogo = convertView.findViewById(R.id.ivLogo);
            convertView.setTag(holder);
        } else {
            convertView = viewCache.remove(0);
            holder = (PageHolder) convertView.getTag();
        }

        UILUtil.displayScrollImage(data.get(position).getImage(), holder.ivLogo);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnClickListener must be
                // called before any page can be tapped.
                onClickListener.onClick(data.get(position));
            }
        });
        // Index 0 inserts the page at the front of the container's children.
        container.addView(convertView, 0);
        return convertView;
    }

    /**
     * Keeps the image view that was found at inflation, so a reused page can be refilled straight
     * from its tag.
     */
    static class PageHolder {
        public String id;
        public int i;
        public ImageView ivLogo;
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(BannerBean bannerItem);
    }

}
