/*
 * Fills MemberDetailActivity from its launch param and handles the send-row click, using only the
 * activity's public setters and getters.
 */
package com.elrivia.help.activity.patient.community.chat.member.detail.presenter;

import com.elrivia.help.activity.patient.community.chat.member.detail.MemberDetailActivity;
import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;
import com.elrivia.help.util.toast.ToastUtil;

public class MemberDetailPresenter {
    private MemberDetailActivity activity;

    public MemberDetailPresenter(MemberDetailActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        // Must come first: every later line reads getParam, and setIvHeadView switches on the
        // stored page type.
        activity.setParam((MemberDetailActivityParam) activity.getIntent().getSerializableExtra("param"));
        activity.setTvTitleView("详细资料");
        activity.setIvHeadView(activity.getParam().isMan(), activity.getParam().getHead());
        activity.setTvNameView(activity.getParam().getName());
        activity.setTvAccountView(activity.getParam().getAccount());
        activity.setTvHospitalView(activity.getParam().getAddress());
        // The office and phone rows exclude each other: page type 3 shows office and hides phone,
        // while type 1, for example, shows phone and hides office.
        activity.setTvOfficeView(activity.getParam().getPageType() == 3, activity.getParam().getAddressNote());
        activity.setTvPositionView(activity.getParam().getTechnical());
        activity.setTvPhoneView(activity.getParam().getPageType() != 3, activity.getParam().getPhone());
        activity.setTvIntroView(activity.getParam().getResume());
        activity.setLlSendView(activity.getParam().isState());
    }

    public void clickSend() {
        // isState picks the message the same way setLlSendView picked the label: true shows 发消息,
        // false shows 加好友.
        if (activity.getParam().isState()) ToastUtil.showMessage("发消息");
        else ToastUtil.showMessage("加好友");
    }
}
