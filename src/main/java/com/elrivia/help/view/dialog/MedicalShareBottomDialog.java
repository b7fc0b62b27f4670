package com.elrivia.help.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.MAShareBean;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.ushare.MntShareManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom sheet for sharing a medical-association community to WeChat, WeChat Moments or Sina,
 * copying its link, or filing a complaint. Every action does nothing until setShareBean has
 * supplied a bean.
 */
public class MedicalShareBottomDialog extends BaseBottomDialog {

    private LinearLayout layoutWechat;
    private LinearLayout layoutCircle;
    private LinearLayout layoutSina;
    private LinearLayout layoutCopy;
    private LinearLayout layoutComplain;

    private MntShareManager manager;

    private MAShareBean shareBean;
    private String carId;

    @Override
    public int getLayoutRes() {
        return R.layout.lo_dialog_share_bottom;
    }

    @Override
    public void bindView(View v) {

        // The share manager is tied to the host activity, so it is rebuilt each time the sheet's
        // view is bound.
        manager = new MntShareManager(getActivity());
        layoutWechat = v.findViewById(R.id.id_lo_wechat);
        layoutCircle = v.findViewById(R.id.id_lo_circle);
        layoutSina = v.findViewById(R.id.id_lo_sina);
        layoutCopy = v.findViewById(R.id.id_lo_copy);
        layoutComplain = v.findViewById(R.id.id_lo_complain);
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    // The community name is passed as both the title and the description of the
                    // share.
                    manager.shareBean(SHARE_MEDIA.WEIXIN, shareBean.getShareUrl(), shareBean.getImgUrl(),
                            shareBean.getCommunityName(), shareBean.getCommunityName());
                    // The sheet closes only after the share call is issued. With no bean the tap
                    // is ignored and the sheet stays open.
                    finishAction();
                }
            }
        });

        layoutCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    manager.shareBean(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getShareUrl(), shareBean.getImgUrl(),
                            shareBean.getCommunityName(), shareBean.getCommunityName());
                    finishAction();
                }
            }
        });

        layoutSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    manager.shareBean(SHARE_MEDIA.SINA, shareBean.getShareUrl(), shareBean.getImgUrl(),
                            shareBean.getCommunityName(), shareBean.getCommunityName());
                    finishAction();
                }
            }
        });

        layoutCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    // The copied text is only the share URL, not the community name.
                    manager.copyClipboard(getActivity(), shareBean.getShareUrl());
                    ToastUtil.showMessage("复制成功");
                    finishAction();
                }
            }
        });

        layoutComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    // Complaint type 3 takes the community id from the bean, so carId plays no
                    // part here.
                    GroupComplainActivity.actionStart(getActivity(), 3, shareBean.getCommunityId());
                    finishAction();
                }
            }
        });

    }

    /**
     * Single exit path shared by every action.
     */
    private void finishAction() {
        dismiss();
    }

    public MAShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(MAShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
