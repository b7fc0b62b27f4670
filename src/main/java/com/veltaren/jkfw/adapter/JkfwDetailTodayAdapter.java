/*
 * Binds ServiceData records to rows of adapter_jkfw_detail_today, filling five text cells from the
 * record. The tv_gyjl cell becomes a "查看" link when the record has met content and a plain "暂无"
 * label when it has none. Tapping the link opens GanyuRecordActivity with the content under the
 * "bundle" key. Each view keeps its own original colours in a tag, so the adapter itself holds no
 * colour state.
 */
package com.veltaren.jkfw.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.util.MntAppUtils;
import com.gallenix.util.IntentUtils;
import com.veltaren.jkfw.GanyuRecordActivity;
import com.veltaren.jkfw.data.ResDetailServiceData.ServiceData;

import java.util.List;

public class JkfwDetailTodayAdapter extends MyBaseQuickAdapter<ServiceData, MyBaseViewHolder> {
    private Activity mContext;

    public JkfwDetailTodayAdapter(Activity context) {
        super(R.layout.adapter_jkfw_detail_today, null);
        this.mContext = context;
    }

    public JkfwDetailTodayAdapter(int layoutResId, List<ServiceData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final MyBaseViewHolder helper, final ServiceData item) {
        if (item != null) {
            final TextView tev_gyjl = helper.getView(R.id.tv_gyjl);
            helper.setText(R.id.tv_time, item.getCreateTime());
            helper.setText(R.id.tv_fwgz, item.getMetType());
            helper.setText(R.id.tv_yjnr, item.getMetTips());
            helper.setText(R.id.tv_fwxs, item.getMetMode());
            helper.setText(R.id.tv_clzt, item.getDealSign());

            setGyjlTextView(tev_gyjl, item.getMetContent());

            // Replaced on every bind, so a recycled row's click always reflects the record just
            // bound.
            tev_gyjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tev_gyjl.getText().equals("查看")) {//如果是查看
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle", item.getMetContent());
                        IntentUtils.startActivityParams(mContext, GanyuRecordActivity.class, bundle,false);
                    }
                }
            });
        }
    }

    private void setGyjlTextView(TextView textView, String str) {
        // The first call on a view stores its layout colours in its own tag, keyed by
        // R.id.tv_gyjl, before any recolouring. This lets each recycled view be restored to what
        // its layout gave it.
        if (textView.getTag(R.id.tv_gyjl) == null) {
            textView.setTag(R.id.tv_gyjl, textView.getTextColors());
        }
        if (!TextUtils.isEmpty(str)) {
            textView.setText("查看");
            textView.setTextColor(mContext.getResources().getColor(R.color.color_register));
            MntAppUtils.setTextViewUnderline(textView);
        } else {
            textView.setText("暂无");
            // The cast holds because the tag is only ever set to the ColorStateList from
            // getTextColors above.
            textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_gyjl));
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
