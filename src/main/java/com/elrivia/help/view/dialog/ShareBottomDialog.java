package com.elrivia.help.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.MntShareManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Same bottom sheet layout as MedicalShareBottomDialog, but it shares a DoctorShareBean. All
 * actions are ignored until a bean is set.
 */
public class ShareBottomDialog extends BaseBottomDialog {

    private LinearLayout layoutWechat;
    private LinearLayout layoutCircle;
    private LinearLayout layoutSina;
    private LinearLayout layoutCopy;
    private LinearLayout layoutComplain;

    private MntShareManager manager;

    private DoctorShareBean shareBean;
    private String carId;

    @Override
    public int getLayoutRes() {
        return R.layout.lo_dialog_share_bottom;
    }

    @Override
    public void bindView(View v) {

        // Tied to the host activity and rebuilt on each bind.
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
                    // The bean's title and content fill the share's title and description
                    // separately.
                    manager.shareBean(SHARE_MEDIA.WEIXIN, shareBean.getShareUrl(), shareBean.getImgUrl(),
                            shareBean.getCarTitle(), shareBean.getCarContent());
                    finishAction();
                }
            }
        });

        layoutCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    manager.shareBean(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getShareUrl(), shareBean.getImgUrl(),
                            shareBean.getCarTitle(), shareBean.getCarContent());
                    finishAction();
                }
            }
        });

        layoutSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    manager.shareBean(SHARE_MEDIA.SINA, shareBean.getShareUrl(), shareBean.getImgUrl(),
                            shareBean.getCarTitle(), shareBean.getCarContent());
                    finishAction();
                }
            }
        });

        layoutCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    // Only the share URL is copied.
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
                    // Complaint type 2 uses carId from setCarId rather than the bean. The bean
                    // must still be non-null, and carId is null if it was never set.
                    GroupComplainActivity.actionStart(getActivity(), 2, carId);
                    finishAction();
                }
            }
        });

    }

    private void finishAction() {
        dismiss();
    }

    public DoctorShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(DoctorShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
