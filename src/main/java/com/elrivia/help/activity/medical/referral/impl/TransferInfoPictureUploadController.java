/*
 * Builds the RecyclerView adapters for report pictures and keeps the editable picture grid in step
 * with the report-file list held by the unit view's parameter object. disposeRvData maps each
 * TransferReportFile to a PhotographBean, appends an add tile while there is room, and feeds the
 * result to the photo adapter stored on that object. deleteRvData removes an entry and then
 * rebuilds the grid. The adapters use the context field and the list methods use
 * transferInfoUnitView, but each constructor sets only one of the two.
 */
package com.elrivia.help.activity.medical.referral.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.state.impl.TransferReportFile;

import java.util.ArrayList;
import java.util.List;

public class TransferInfoPictureUploadController {

    private TransferInfoUnitView transferInfoUnitView;
    private Context context;

    public TransferInfoPictureUploadController(TransferInfoUnitView transferInfoUnitView){
        this.transferInfoUnitView = transferInfoUnitView;
    }

    public TransferInfoPictureUploadController(Context context) {
        this.context = context;
    }

    /**
     * 获取图片rv适配器
     *
     * @return BaseQuickAdapter
     */
    public BaseQuickAdapter<TransferInfoUnitParam.PhotographBean, BaseViewHolder> getPhotoAdapter() {
        return new BaseQuickAdapter<TransferInfoUnitParam.PhotographBean, BaseViewHolder>(R.layout.item_remarks_add_tt) {

            @Override
            protected void convert(BaseViewHolder helper, TransferInfoUnitParam.PhotographBean item) {
                // An add tile shows only the add button, while a real picture shows its container
                // instead.
                boolean isAdd = item.isAdd();
                helper.setGone(R.id.cl_res, !isAdd);
                helper.setVisible(R.id.add, isAdd);
                // All three ids go to the adapter's child-click listener, which has to tell them
                // apart by view id.
                helper.addOnClickListener(R.id.res, R.id.delete, R.id.add);
                if (isAdd) {
                    return;
                }
                // Caching is switched off, so each bind reloads the URL, and a failed load shows
                // the default mipmap.
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(R.mipmap.icon_home_adapter_default);
                Glide.with(context).load(item.getUrl()).error(requestBuilder).apply(requestOptions).into((ImageView) helper.itemView.findViewById(R.id.res));
            }
        };
    }

    public BaseQuickAdapter<TransferInfoUnitParam.PhotographBean, BaseViewHolder> getPhotoDisplayAdapter() {
        // Despite the declared type, this adapter holds TransferReportFile items, so data set on
        // it must be TransferReportFile objects or binding throws ClassCastException.
        return (BaseQuickAdapter<TransferInfoUnitParam.PhotographBean, BaseViewHolder>) (BaseQuickAdapter) new BaseQuickAdapter<TransferReportFile, BaseViewHolder>(R.layout.item_remarks_add_tt) {

            @Override
            protected void convert(BaseViewHolder helper, TransferReportFile item) {
                // In display mode the add and delete views are hidden and only the picture is
                // clickable.
                helper.setVisible(R.id.cl_res,true);
                helper.setGone(R.id.add, false);
                helper.setGone(R.id.delete, false);
                helper.addOnClickListener(R.id.res);
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(R.mipmap.icon_home_adapter_default);
                Glide.with(context).load(item.getFullUrl()).error(requestBuilder).apply(requestOptions).into((ImageView) helper.itemView.findViewById(R.id.res));
            }
        };
    }

    public void disposeRvData() {
        List<TransferInfoUnitParam.PhotographBean> photographBeans = new ArrayList<>();
        List<TransferReportFile> list = transferInfoUnitView.getParam().getTransferReportFile();
        if(list != null && list.size() > 0){
            for(int i = 0;i < list.size(); i++){
                photographBeans.add(list.get(i).toPhotographBean());
            }
        }
        // The add tile is added only below 30 pictures: 29 files give 30 entries ending in the add
        // tile, and 30 files give 30 entries with no add tile.
        if (photographBeans.size() < 30) {
            TransferInfoUnitParam.PhotographBean photographBean = new TransferInfoUnitParam.PhotographBean();
            photographBean.setAdd(true);
            photographBeans.add(photographBean);
        }
        // The photo adapter must already be set on the parameter object before this runs.
        transferInfoUnitView.getParam().setPhotos(photographBeans);
        transferInfoUnitView.getParam().getPhotoAdapter().setNewData(transferInfoUnitView.getParam().getPhotos());
        transferInfoUnitView.checkIsDataEmpty();
    }

    public void deleteRvData(int position) {
        List<TransferReportFile> list = transferInfoUnitView.getParam().getTransferReportFile();
        int size = list == null ? 0 : list.size();
        // Positions match the report-file list because the add tile is always last, so a tap on
        // the add tile or an out-of-range position is ignored.
        if (position >= 0 && position < size) {
            list.remove(position);
            transferInfoUnitView.getParam().removePhotos(position);
            disposeRvData();
        }
    }

}
