/*
 * BaseQuickAdapter view holder that carries one QBadgeView reference. The holder never creates the
 * badge, so getBadgeView returns null until setBadgeView is called.
 */
package com.elrivia.help.activity.remote.consultation.service.section.view;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import q.rorbin.badgeview.QBadgeView;

public class ViewHolderWithBadge extends BaseViewHolder {
    private QBadgeView badgeView;

    public QBadgeView getBadgeView() {
        return badgeView;
    }

    public void setBadgeView(QBadgeView badgeView) {
        this.badgeView = badgeView;
    }

    public ViewHolderWithBadge(View view) {
        super(view);
    }
}
