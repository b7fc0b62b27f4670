/*
 * Sets up the file details screen in one pass from the launching Intent. initialize first creates
 * an ActivityParam on the activity, because every later step reads it back through getParam. It
 * then fills the two URL lists, sets the title, builds a thumbnail adapter, attaches it to the
 * grid, loads the thumbnails and shows how many there are. Tapping a thumbnail opens a picture
 * browser over the full-size URLs, starting at the same position.
 */
package com.elrivia.help.activity.patient.file.details.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.details.FileDetailsActivity;
import com.elrivia.help.activity.patient.file.details.parameter.ActivityParam;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.PictureBrowseDialog;

import java.util.ArrayList;
import java.util.List;

public class FileDetailsPresenter {

    private FileDetailsActivity activity;
    private Context context;

    public FileDetailsPresenter(FileDetailsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void initialize() {
        activity.setParam(new ActivityParam());
        // Both extras are cast without a check, and a missing extra leaves its list null.
        activity.getParam().setThumbUrl((List<String>) activity.getIntent().getSerializableExtra("thumbUrl"));
        activity.getParam().setFullUrl((List<String>) activity.getIntent().getSerializableExtra("fullUrl"));

        activity.setTvTitleView("文件详情");
        activity.getParam().setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_patient_file_details) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                //加载图片
                ImageView imageView = helper.getView(R.id.oiv);
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item, imageView);
                // Registering the image view as a child click target is what lets the listener
                // below receive its taps.
                helper.addOnClickListener(R.id.oiv);
            }

        });
        activity.getParam().getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            // When PreventClicksUtil.check returns true, the tap is dropped before any dialog
            // opens.
            if (PreventClicksUtil.check(view.getId())) return;
            if (view.getId() == R.id.oiv) {
                // The tapped position indexes fullUrl, so tapping the third thumbnail opens the
                // browser at index 2.
                PictureBrowseDialog pictureBrowseDialog = new PictureBrowseDialog(context, (ArrayList<String>) activity.getParam().getFullUrl(), position);
                pictureBrowseDialog.show();
            }
        });
        activity.setRecyclerView(activity.getParam().getAdapter());
        // The thumbnail data is set only after the adapter has been attached to the grid.
        activity.getParam().getAdapter().setNewData(activity.getParam().getThumbUrl());
        int count;//附件数目
        // A null thumbnail list counts as zero, so the count label still shows 0 instead of
        // calling size() on null.
        if (activity.getParam().getThumbUrl() == null) {
            count = 0;
        } else {
            count = activity.getParam().getThumbUrl().size();
        }
        activity.setTvNumView(count);
    }

}
