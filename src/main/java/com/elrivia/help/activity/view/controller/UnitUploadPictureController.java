/*
 * Builds the photo grid adapter and keeps the photo list in step with the media the user picked,
 * all stored in the view's parameter object. disposeRvData rebuilds the photos and fullUrl lists
 * from selectList, adds a trailing "add" placeholder while there are fewer than 9 entries, hands
 * the list to the adapter and then asks the view to run chekData. deleteRvData removes one index
 * and then calls disposeRvData, so the lists are always rebuilt rather than patched. The adapter's
 * convert reads the view's isProcessed flag and hides the add and delete controls when it is set.
 */
package com.elrivia.help.activity.view.controller;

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
import com.elrivia.help.activity.view.UnitUploadRAndPView;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频录制与图像采集的图片子界面调试器
 *
 */
public class UnitUploadPictureController {
    /**
     * Glide in convert needs this context for every non-placeholder row, so the constructor that
     * takes only the view leaves image loading unusable.
     */
    private Context context;
    /**
     * convert treats a null view as an editable screen, but disposeRvData and deleteRvData need it
     * set because they reach the parameter object through it.
     */
    private UnitUploadRAndPView viewGroup;

    public UnitUploadPictureController(Context context) { this.context = context; }
    public UnitUploadPictureController(UnitUploadRAndPView viewGroup) { this.viewGroup = viewGroup;}
    public UnitUploadPictureController(Context context,UnitUploadRAndPView viewGroup) {
        this.context = context;
        this.viewGroup = viewGroup;
    }

    /**
     * 获得图片列表的适配器
     */
    public BaseQuickAdapter<UnitUploadRAndPParam.PhotographBean, BaseViewHolder> getPhotoAdapter() {
        // The res, delete and add child views are registered for clicks, so the item-child click
        // listener set on this adapter elsewhere receives taps on them.
        return new BaseQuickAdapter<UnitUploadRAndPParam.PhotographBean, BaseViewHolder>(R.layout.item_remarks_add_tt) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, UnitUploadRAndPParam.PhotographBean photographBean) {
                //判断界面状态
                boolean processed=false;
                //获得界面是否是可编辑
                if (viewGroup!=null){if(viewGroup.isProcessed()){processed=true;}}
                //判断是否是添加按钮
                boolean isAdd=photographBean.isAdd();
                //设置是否显示资源条目
                baseViewHolder.setGone(R.id.cl_res,!isAdd);
                //设置是否显示添加按钮
                baseViewHolder.setVisible(R.id.add,isAdd);
                //设置点击监听事件
                baseViewHolder.addOnClickListener(R.id.res,R.id.delete,R.id.add);
                // This runs after setVisible, so on a processed screen it overrides the
                // placeholder's visibility and hides the add control; in this adapter library the
                // boolean passed to setGone means "visible".
                if (processed){baseViewHolder.setGone(R.id.add,false);}
                //设置删除按钮的显示隐藏
                if (processed){baseViewHolder.setGone(R.id.delete,false);}
                //用户不是添加按钮时才加载图片
                if (isAdd){return;}
                //获得资源图标请求参数
                RequestOptions option=new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Used only as the error image, shown when the picked path fails to load; the main
                // request skips both memory and disk cache, so each bind reads the file again.
                RequestBuilder<Drawable> drawable=Glide.with(context)
                        .asDrawable().load(R.mipmap.icon_home_adapter_default);
                //加载资源图标
                Glide.with(context).load(photographBean.getUrl())
                        .error(drawable).apply(option).into((ImageView) baseViewHolder.itemView.findViewById(R.id.res));
            }
        };
    }

    /**
     * 处理拾取到的数据
     */
    public void disposeRvData(){
        // Both lists are built fresh on every call, so photos and fullUrl follow selectList in the
        // same order; for example, 3 picked items give 3 photo beans, 3 urls and 1 placeholder.
        List<UnitUploadRAndPParam.PhotographBean> beans=new ArrayList<>();
        List<String> urls=new ArrayList<>();
        //将图片数据加入到bean中
        if (viewGroup.getParam().getSelectList()!=null){
            for (int i = 0; i < viewGroup.getParam().getSelectList().size(); i++) {
                UnitUploadRAndPParam.PhotographBean bean=new UnitUploadRAndPParam.PhotographBean();
                bean.setUrl(viewGroup.getParam().getSelectList().get(i).getPath());
                beans.add(bean);
                urls.add(viewGroup.getParam().getSelectList().get(i).getPath());
            }
        }
        //判断是否添加加号按钮
        if (beans.size()<9){
            // The placeholder is added only below 9 entries: with 8 picks the grid shows 9 cells,
            // and with 9 picks it shows no add cell.
            UnitUploadRAndPParam.PhotographBean bean=new UnitUploadRAndPParam.PhotographBean();
            bean.setAdd(true);
            beans.add(bean);
        }
        // The stored lists are replaced by new objects, so any reference taken earlier from
        // getPhotos or getFullUrl no longer reflects the state.
        viewGroup.getParam().setPhotos(beans);
        viewGroup.getParam().setFullUrl(urls);
        //更新图片列表
        viewGroup.getParam().getPhotoAdapter().setNewData(viewGroup.getParam().getPhotos());
        // Runs after the adapter has the new data, so chekData sees the rebuilt photos and
        // fullUrl.
        viewGroup.chekData();
    }

    /**
     * 从列表中删除指定位置的图片
     * @param i 相对于列表的位置
     */
    public void deleteRvData(int i){
        //判断列表是否是空的
        if (viewGroup.getParam().getSelectList()!=null){
            //判断位置是否越界
            if (i<viewGroup.getParam().getSelectList().size()&&i>=0){
                //删除数据
                viewGroup.getParam().removeSelectList(i);
            }
        }
        //判断列表是否是空的
        if (viewGroup.getParam().getPhotos()!=null){
            //判断位置是否越界
            if (i<viewGroup.getParam().getPhotos().size()){
                //删除数据
                viewGroup.getParam().removePhotos(i);
                // The index is also taken out of fullUrl, but disposeRvData then rebuilds photos
                // and fullUrl from the already shortened selectList, so their final contents come
                // from selectList.
                viewGroup.getParam().removeFullUrl(i);
                //处理数据
                disposeRvData();
            }
        }
    }
}
