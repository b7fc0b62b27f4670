/*
 * Shows a group's members, with the final element of the data list bound as an "add member" row
 * and every earlier element as an avatar with a delete control. getItemViewType,
 * onCreateViewHolder and convert all make the same split by comparing the position with
 * data.size() - 1. Taps call memberOperateListener without a null check, so it has to be set
 * before rows are tapped.
 */
package com.elrivia.help.adapter.patient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.db.Patient;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {

    private onMemberOperateListener memberOperateListener;
    /**
     * Same list reference given to the base class; its size decides which position is the add row,
     * whatever Patient sits there.
     */
    private List<Patient> data;

    public GroupMemberAdapter(List<Patient> data) {
        super(data);
        this.data = data;
    }

    public onMemberOperateListener getMemberOperateListener() {
        return memberOperateListener;
    }

    public void setMemberOperateListener(onMemberOperateListener memberOperateListener) {
        this.memberOperateListener = memberOperateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Patient item) {
        // With four items, layout position 3 gets the add handler and positions 0 to 2 are bound
        // as members.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.itemView.setOnClickListener(v -> memberOperateListener.onAddMemberClick(helper.getLayoutPosition()));
        } else {
            ImageView imageView = helper.itemView.findViewById(R.id.im_patient);
            // Avatars get 4-pixel rounded corners; a failed load or a null URL shows the default
            // head image.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4));
            options.error(R.mipmap.ic_patient_head).fallback(R.mipmap.ic_patient_head);
            Glide.with(helper.itemView.getContext()).load(item.getCustHeadSculpture()).apply(options).into(imageView);

            View view = helper.itemView.findViewById(R.id.im_del);
            // The position is read at click time so earlier removals are reflected in the value
            // passed on.
            view.setOnClickListener(v -> memberOperateListener.onDelMemberClick(helper.getLayoutPosition(), item));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Fixed view types handled by the base adapter are returned unchanged, so only data rows
        // get types 1 and 2.
        if (isFixedViewType(viewType)) {
            return viewType;
        }
        int positionLast = data.size() - 1;
        if (position == positionLast) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (isFixedViewType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Super is not called for these types, so mContext is set here for any code that relies on
        // it.
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient_addgroup, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient_info, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient_addgroup, parent, false);
                break;
        }
        view.setTag(viewType);
        return new BaseViewHolder(view);
    }

    public interface onMemberOperateListener {
        void onAddMemberClick(int position);
        void onDelMemberClick(int position, Patient patient);
    }
}
