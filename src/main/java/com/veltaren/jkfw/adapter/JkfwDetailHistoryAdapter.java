/*
 * Binds ServiceData records to rows of adapter_jkfw_detail_history. Five text cells are copied
 * straight from the record. The tv_gyjl cell becomes either an underlined "查看" link or a plain
 * "暂无" label, depending on whether the record has met content. Tapping the cell while it reads
 * "查看" opens GanyuRecordActivity with that content under the "bundle" key. The default colours
 * used to restore plain labels are captured once, in mGyjlDefaultColors, from the first row bound.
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

public class JkfwDetailHistoryAdapter extends MyBaseQuickAdapter<ServiceData, MyBaseViewHolder> {
    private Activity mContext;
    // Layout's own tv_gyjl colours, taken from the first row bound before it is recoloured.
    private ColorStateList mGyjlDefaultColors;

    public JkfwDetailHistoryAdapter(Activity context) {
        super(R.layout.adapter_jkfw_detail_history, null);
        this.mContext = context;
    }

    public JkfwDetailHistoryAdapter(int layoutResId, List<ServiceData> data) {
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

            // The label must be set before the listener matters, because the click handler decides
            // by the cell's current text rather than by the item.
            setGyjlTextView(tev_gyjl, item.getMetContent());

            // Each bind attaches a new listener, replacing the one from the row's earlier item, so
            // a recycled row opens only its current record's content.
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
    /**
     * Rows are recycled, so both branches set text, colour and underline state. Otherwise a row
     * that once showed "查看" would keep the link colour and underline when it is reused for a
     * record with no content.
     */
    private void setGyjlTextView(TextView textView, String str) {
        // Captured before any recolouring; one field serves every row, so all rows are restored to
        // the colours of the first tv_gyjl bound.
        if (mGyjlDefaultColors == null) {
            mGyjlDefaultColors = textView.getTextColors();
        }
        if (!TextUtils.isEmpty(str)) {
            textView.setText("查看");
            textView.setTextColor(mContext.getResources().getColor(R.color.color_register));
            MntAppUtils.setTextViewUnderline(textView);
        } else {
            textView.setText("暂无");
            textView.setTextColor(mGyjlDefaultColors);
            // Clears only the underline bit and leaves the other paint flags as they were.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
