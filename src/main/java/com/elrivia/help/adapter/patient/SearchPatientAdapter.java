/*
 * Lists patient search results. When searchContent is set, the name goes through
 * KeyWordUtil.matcherSearchTitle with the colour #4DA0F3. The group label appears only when a
 * group name exists, and row taps go to an optional listener.
 */
package com.elrivia.help.adapter.patient;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.db.Patient;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.KeyWordUtil;

import java.util.List;

public class SearchPatientAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {

    /**
     * Setting the keyword does not rebind rows on its own; the adapter must be refreshed
     * afterwards for it to apply.
     */
    private String searchContent;
    private onClickListener listener;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchPatientAdapter(List<Patient> data) {
        super(R.layout.item_search_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Patient bean) {
        holder.setText(R.id.tvName, bean.getCustName());
        // An empty keyword shows the plain name; with a keyword, a null or empty name shows blank
        // text.
        if (TextUtils.isEmpty(searchContent)) {
            holder.setText(R.id.tvName, bean.getCustName());
        } else if (bean.getCustName() != null && bean.getCustName().length() > 0) {
            holder.setText(R.id.tvName, KeyWordUtil.matcherSearchTitle(Color.parseColor("#4DA0F3"), "" + bean.getCustName(), searchContent));
        } else {
            holder.setText(R.id.tvName, "");
        }

        if (TextUtils.isEmpty(bean.getGroupName())) {
            // In this library setVisible(false) makes the view invisible, so the group row keeps
            // its space.
            holder.setVisible(R.id.llGroup, false);
        } else {
            holder.setText(R.id.tvGroup, bean.getGroupName());
            holder.setVisible(R.id.llGroup, true);
        }

        GlideUtil.load(mContext, R.mipmap.ic_patient_head, bean.getCustHeadSculpture(), holder.getView(R.id.ivHead));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });
    }

    public onClickListener getListener() {
        return listener;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick(Patient bean);
    }
}
