/*
 * Fills item_friend_apply rows for friend requests. A pending request (type 0) gets the two action
 * buttons. Any other type hides them and shows a state label instead. A button tap reaches the
 * inherited onClickTypeListener with the row position and a click type.
 */
package com.elrivia.help.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.db.FriendApply;
import com.elrivia.help.util.GlideUtil;

/**
 * Doctor friend requests. A pending request (type 0) shows 忽略 (click type 1) and 通过 (click
 * type 2); a handled one shows its state.
 */
public class FriendApplyAdapter extends RowListAdapter<FriendApply> {

    public FriendApplyAdapter(Context context) {
        super(context, R.layout.item_friend_apply);
    }

    @Override
    protected void bindRow(View view, final int position, FriendApply apply) {
        ((TextView) view.findViewById(R.id.tvName)).setText(apply.getUserName());
        ((TextView) view.findViewById(R.id.tvRemark)).setText(TextUtils.isEmpty(apply.getApplyRemark())
                ? apply.getDoctorHospitalName() : apply.getApplyRemark());
        // ic_doctor_head is the resource passed to GlideUtil along with the request's head
        // picture.
        GlideUtil.load(context, R.mipmap.ic_doctor_head, apply.getUserHeadSculpture(), (ImageView) view.findViewById(R.id.ivHead));
        boolean pending = apply.getType() == 0;
        View bIgnore = view.findViewById(R.id.bIgnore);
        View bPass = view.findViewById(R.id.bPass);
        TextView tvType = view.findViewById(R.id.tvType);
        bIgnore.setVisibility(pending ? View.VISIBLE : View.GONE);
        bPass.setVisibility(pending ? View.VISIBLE : View.GONE);
        // The buttons and the label are set both ways on every bind because row views are reused.
        tvType.setVisibility(pending ? View.GONE : View.VISIBLE);
        // Type 1 reads 已添加, and every other value reads 已忽略. These row types are a separate
        // numbering from the click types below, where 1 is the 忽略 button.
        tvType.setText(apply.getType() == 1 ? "已添加" : "已忽略");
        bIgnore.setOnClickListener(v -> clickType(v, position, 1));
        bPass.setOnClickListener(v -> clickType(v, position, 2));
    }

    /**
     * Does nothing if no listener is set; the listener is read at tap time.
     */
    private void clickType(View view, int position, int type) {
        if (onClickTypeListener != null) {
            onClickTypeListener.onClick(view, position, type);
        }
    }
}
