/*
 * Renders diagnosis search results as rows with an add/added toggle, and keeps the chosen
 * diagnoses in selectedList. convert asks SelectScreenResultPresenterImpl.isAdded whether the
 * row's item is already chosen, to set the row's starting look. It then attaches a click handler
 * on the add area that adds a TransferDiagnosisBean copied from the item, or removes the matching
 * one. The owning fragment can supply its own list through setSelectedList and reads the result
 * back through getSelectedList.
 */
package com.elrivia.help.activity.medical.referral.start.select.result.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.DiseaseResponse;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.SelectScreenResultPresenterImpl;
import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiseaseAdapter extends BaseQuickAdapter<DiseaseResponse, BaseViewHolder> implements Filterable {
    private static final String ADD = "添加";
    private static final String ALREADY_ADDED = "已添加";
    /**
     * Changed by row clicks. After setSelectedList this field is the caller's own list object, so
     * the changes also appear in the caller's list.
     */
    private List<TransferDiagnosisBean> selectedList = new ArrayList<>();

    public DiseaseAdapter(int layoutResId, List<DiseaseResponse> data) {
        super(layoutResId, data);
    }

    public List<TransferDiagnosisBean> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<TransferDiagnosisBean> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiseaseResponse item) {
        LinearLayout layout = holder.itemView.findViewById(R.id.lin_add_no);
        ImageView ivPlus = holder.itemView.findViewById(R.id.ivPlus);
        TextView adapter_tv_status = holder.itemView.findViewById(R.id.adapter_tv_status);
        if (null == item) {
            return;
        }
        // A result of 0 sets the not-added look and 1 sets the added look; any other value leaves
        // the row's views as they were.
        int added = SelectScreenResultPresenterImpl.isAdded(item, selectedList);
        switch (added) {
            case 0: {
                ivPlus.setVisibility(View.VISIBLE);
                adapter_tv_status.setTextColor(Color.parseColor("#4DA0F3"));
                adapter_tv_status.setText(ADD);
                break;
            }
            case 1: {
                ivPlus.setVisibility(View.INVISIBLE);
                adapter_tv_status.setTextColor(Color.parseColor("#C4CAD3"));
                adapter_tv_status.setText(ALREADY_ADDED);
                break;
            }
        }
        holder.setText(R.id.adapter_tv_title, StringUtils.setStringAll(item.getDiagnosisName()));
        holder.itemView.findViewById(R.id.lin_add_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching compares diagnosisId with equals, so item.getDiagnosisId() must be
                // non-null. The first matching entry is the one kept in bean.
                boolean added = false;
                TransferDiagnosisBean bean = null;
                for (TransferDiagnosisBean transferDiagnosisBean : selectedList) {
                    if (item.getDiagnosisId().equals(transferDiagnosisBean.getDiagnosisId())) {
                        added = true;
                        bean = transferDiagnosisBean;
                        break;
                    }
                }
                // The toggle follows the label currently shown, not selectedList. The added check
                // keeps duplicate ids out of the list: tapping an ADD row whose id is already
                // chosen only flips the label.
                if (adapter_tv_status.getText().toString().trim().equals(ADD)) {
                    if (!added) {
                        TransferDiagnosisBean selectedBean = new TransferDiagnosisBean();
                        selectedBean.setDiagnosisId(item.getDiagnosisId());
                        selectedBean.setDiagnosisName(item.getDiagnosisName());
                        selectedBean.setDiagnosisType(item.getDiagnosisType());
                        selectedList.add(selectedBean);
                    }
                    ivPlus.setVisibility(View.INVISIBLE);
                    adapter_tv_status.setTextColor(Color.parseColor("#C4CAD3"));
                    adapter_tv_status.setText(ALREADY_ADDED);
                } else if (adapter_tv_status.getText().toString().trim().equals(ALREADY_ADDED)) {
                    if (added) {
                        // Removes the matched bean by reference, so only that single entry leaves
                        // the list.
                        selectedList.remove(bean);
                    }
                    ivPlus.setVisibility(View.VISIBLE);
                    adapter_tv_status.setTextColor(Color.parseColor("#4DA0F3"));
                    adapter_tv_status.setText(ADD);
                }
            }
        });
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
