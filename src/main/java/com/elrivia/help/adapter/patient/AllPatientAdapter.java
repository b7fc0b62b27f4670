/*
 * Renders a two-level patient list from one flat list of entities, with group header rows and
 * patient rows. Each row's view type picks the layout registered in the constructor and the branch
 * in convert that binds it. Tapping a group header collapses or expands it through the base
 * adapter, depending on the group's current expanded state. Tapping a patient row passes its bean
 * to the optional click listener, which is the only state the rows share.
 */
package com.elrivia.help.adapter.patient;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrivia.help.R;
import com.elrivia.help.bean.patient.AllPatientGroupBeanNew;
import com.elrivia.help.util.GlideUtil;

import java.util.List;

public class AllPatientAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys: each is tied to a layout in the constructor and matched again in convert's
     * switch, so both places must change together.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PATIENT = 1;
    private onPatientClickListener listener;

    public AllPatientAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_group);
        addItemType(TYPE_PATIENT, R.layout.item_expandable_patient);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                AllPatientGroupBeanNew group = (AllPatientGroupBeanNew) item;
                String groupName = group.getGroupName();
                // Group names longer than 11 characters are cut to their first 11 plus "..." (a
                // 14-character name shows 11 characters and the ellipsis). Names of 11 or fewer
                // characters, and empty or null names, are passed through unchanged.
                if (!TextUtils.isEmpty(group.getGroupName()) && group.getGroupName().length() > 11) {
                    groupName = group.getGroupName().substring(0, 11) + "...";
                }
                holder.setText(R.id.tvName, groupName)
                        .setText(R.id.tvNum, "(" + group.getCustNum() + ")")
                        .setImageResource(R.id.ivType, group.isExpanded() ?
                                R.mipmap.ic_group_pressed : R.mipmap.ic_group_normal);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, because
                        // expanding or collapsing groups above this row moves it after it was
                        // bound.
                        int pos = holder.getAdapterPosition();
                        if (group.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_PATIENT:
                AllPatientGroupBeanNew.CustListBean bean = (AllPatientGroupBeanNew.CustListBean) item;
                holder.setText(R.id.tvName, bean.getCustName())
                        .setText(R.id.tvAge, bean.getCustAge() + "岁")
                        .setText(R.id.tvTime, "添加于" + bean.getFriendApplyTime());

                // The remark is blanked when empty so a recycled row does not keep an old remark.
                // Remarks under 11 characters are shown whole; longer ones keep their first 10
                // characters plus "...", so a 15-character remark shows 10.
                if (TextUtils.isEmpty(bean.getOther())) {
                    holder.setText(R.id.tvRemark, "");
                } else if (bean.getOther().length() < 11) {
                    holder.setText(R.id.tvRemark, "备注：" + bean.getOther());
                } else {
                    holder.setText(R.id.tvRemark, "备注：" + bean.getOther().substring(0, 10) + "...");
                }

                // Any value other than exactly "female", including null, gets the male icon.
                if ("female".equals(bean.getCustSex())) {
                    holder.setImageResource(R.id.ivSex, R.mipmap.ic_patient_woman);
                } else {
                    holder.setImageResource(R.id.ivSex, R.mipmap.ic_patient_man);
                }
                GlideUtil.load(mContext, R.mipmap.ic_patient_head, bean.getCustHeadSculpture(), holder.getView(R.id.ivHead));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens, so one set after binding
                        // still receives clicks; with none set the click is ignored.
                        if (listener != null) {
                            listener.onClick(bean);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public onPatientClickListener getListener() {
        return listener;
    }

    public void setListener(onPatientClickListener listener) {
        this.listener = listener;
    }

    public interface onPatientClickListener {
        void onClick(AllPatientGroupBeanNew.CustListBean custListBean);
    }
}
