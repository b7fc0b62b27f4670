/*
 * Builds the sheet in code as a white column of 50dp rows, each wired through item to a Runnable.
 * A row click runs its action only when both an action and a share bean exist, then always
 * dismisses. A sheet shown before setShareBean therefore just closes. The friend and patient rows
 * pass the bean to their activities. The WeChat and Moments rows go through share with the
 * matching platform. The copy row puts the share URL on the clipboard and confirms with a toast.
 */
package com.elrivia.help.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.doctor.AllFriendShareActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.AllPatientShareActivity;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.MntShareManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom sheet for sharing a course: to a doctor friend, to a patient, to WeChat or Moments, or by
 * copying the link. Every action needs the share bean; each one closes the sheet.
 */
public class CourseShareBottomDialog extends BottomSheetDialogFragment {

    /**
     * Supplies the URL, image, title and content for every action. It must be set before a row is
     * tapped, or the rows only close the sheet.
     */
    private DoctorShareBean shareBean;

    public void setShareBean(DoctorShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * Shows under a fixed tag, so the fragment can be found by that tag in the manager.
     */
    public void show(FragmentManager manager) {
        show(manager, "CourseShareBottomDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(context, "分享给医生好友", new Runnable() {
            @Override
            public void run() {
                // getActivity is read at tap time, while the sheet is still attached, because
                // dismiss runs only after the action.
                AllFriendShareActivity.launch(getActivity(), shareBean);
            }
        }));
        root.addView(item(context, "分享给患者", new Runnable() {
            @Override
            public void run() {
                AllPatientShareActivity.launch(getActivity(), shareBean);
            }
        }));
        root.addView(item(context, "微信好友", new Runnable() {
            @Override
            public void run() {
                share(SHARE_MEDIA.WEIXIN);
            }
        }));
        root.addView(item(context, "朋友圈", new Runnable() {
            @Override
            public void run() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }));
        root.addView(item(context, "复制链接", new Runnable() {
            @Override
            public void run() {
                new MntShareManager(getActivity()).copyClipboard(getActivity(), shareBean.getShareUrl());
                ToastUtil.showMessage("复制成功");
            }
        }));
        // Cancel has no action, so its click only dismisses. Its grey colour overrides the dark
        // text colour set in item.
        TextView cancel = item(context, "取消", null);
        cancel.setTextColor(Color.parseColor("#61656B"));
        root.addView(cancel);
        return root;
    }

    /**
     * Shares to the given platform using the bean's URL, image URL, title and content.
     */
    private void share(SHARE_MEDIA media) {
        new MntShareManager(getActivity()).shareBean(media, shareBean.getShareUrl(), shareBean.getImgUrl(),
                shareBean.getCarTitle(), shareBean.getCarContent());
    }

    private TextView item(Context context, String text, final Runnable action) {
        float dp = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#141D2A"));
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp)));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check on shareBean covers every action's use of it. dismiss runs either
                // way.
                if (action != null && shareBean != null) {
                    action.run();
                }
                dismiss();
            }
        });
        return tv;
    }
}
