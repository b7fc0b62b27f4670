/*
 * Binds community members to rows of a letter-grouped list with avatar, display name and a catalog
 * header holding the sort letters. convert looks up the row's first sort character, finds the
 * first index starting with it, and shows the header only when that index is the row itself.
 */
package com.elrivia.help.activity.patient.publish.adaoter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.util.UILUtil;

import java.util.List;

/**
 * 社群成员 适配器
 */
public class CommunityMemberAdapter extends BaseQuickAdapter<CommunityMemberBean.CommunityListBean, BaseViewHolder> {
    public CommunityMemberAdapter(List<CommunityMemberBean.CommunityListBean> mMembers) {
        super(R.layout.item_community_member, mMembers);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMemberBean.CommunityListBean item) {
        ImageView ivHead = helper.itemView.findViewById(R.id.ivLogo);
        UILUtil.displayUserImage(item.getMemberHeadSculpture(), ivHead);
        helper.setText(R.id.title, item.getMemberShowName());
        int section = getSectionForPosition(helper.getLayoutPosition());
        if (helper.getLayoutPosition() == getPositionForSection(section)) {
            // setVisible false makes the header invisible rather than gone, so it still takes its
            // space in every row.
            helper.setVisible(R.id.catalog, true);
        } else {
            helper.setVisible(R.id.catalog, false);
        }
        helper.setText(R.id.catalog, item.getSortLetters());
    }

    public int getPositionForSection(int section) {
        for (int i = 0, n = getData().size(); i < n; i++) {
            String sortStr = getData().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public int getSectionForPosition(int position) {
        // Returns the raw first character as an int, e.g. 'B' gives 66; an empty sort string makes
        // charAt throw.
        return getData().get(position).getSortLetters().charAt(0);
    }
}
