/*
 * Binds each MediaData item to a row of the adapter_media layout. The item's attachment URL is
 * loaded into the row's image view through GlideUtils, with the ic_load_error mipmap passed along.
 * The item's type is then read and compared with the picture and video constants.
 */
package com.veltaren.jkfw.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.elrivia.help.R;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.constant.AppMediaConstant;
import com.veltaren.jkfw.data.MediaData;

import java.util.List;

public class HorizontalImgAdapter extends MyBaseQuickAdapter<MediaData, MyBaseViewHolder> {
    private Activity mContext;

    /**
     * Passes a null list to the base adapter, so rows come from data supplied later; the Activity
     * is kept for image loading.
     */
    public HorizontalImgAdapter(Activity context) {
        super(R.layout.adapter_media, null);
        mContext = context;
    }

    public HorizontalImgAdapter(int layoutResId, List<MediaData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, MediaData item) {
        // For a null item nothing is bound, so the row keeps whatever its recycled view last
        // showed.
        if (item != null) {
            ImageView adapterIvImg = helper.getView(R.id.adapter_iv_img);
            GlideUtils.loadPicture(mContext, R.mipmap.ic_load_error, item.getCaraAttachUrl(), adapterIvImg);

            String type = item.getType();
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(AppMediaConstant.MediaTypePicture)) {

                } else if (type.equals(AppMediaConstant.MediaTypeVideo)) {

                }
            }
        }
    }
}
