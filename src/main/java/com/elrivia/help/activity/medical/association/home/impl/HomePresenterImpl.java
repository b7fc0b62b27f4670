/*
 * Presenter for the community home screen. It sends community requests through Server's service,
 * runs them with RxSchedulersUtils' schedulers, and hands results or error messages back to mView.
 * Fetch, join and quit each show the view's dialog before the request is sent; share details are
 * fetched without it. A successful join or quit also sends the local broadcast
 * com.elrivia.help.notice.workrefresh. onShowPopwin builds the publish menu as a PopupWindow whose
 * opening and dismissal drive the publish button's look.
 */
package com.elrivia.help.activity.medical.association.home.impl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.MAShareBean;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.bean.post.RestCommunityInitialVoBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.MeasureUtil;
import com.elrivia.help.util.PreventClicksUtil;

import java.util.HashMap;
import java.util.Map;

public class HomePresenterImpl extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {


    public HomePresenterImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getRestCommunityInitialVo(String communityId, String memberInfoId) {
        mView.showDialog();
        // communityId and memberInfoId go to the service unchanged; errors reach the view only as
        // a toast message.
        Server.getInstance().getService().getRestCommunityInitialVoNew(communityId,memberInfoId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<RestCommunityInitialVoBean>(mView) {
                    @Override
                    protected void onSuccess(RestCommunityInitialVoBean t) {
                        mView.onRestCommunityInitialVoSuccess(t);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void requestJoinMedicalCommunity(MedicalCommunity item, String medicalId) {
        // The request body is a map with the keys communityId, taken from item, and memberId,
        // taken from medicalId; item must not be null, because getCommunityId is called on it.
        Map<String, Object> args = new HashMap<>();
        args.put("communityId", item.getCommunityId());
        args.put("memberId", medicalId);

        mView.showDialog();
        Server.getInstance().getService().requestJoinMedicalCommunity(args)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Integer>(mView) {
                    @Override
                    protected void onSuccess(Integer t) {
                        // The dialog is hidden before the null check, so a null result ends the
                        // call with the dialog gone, no callback and no broadcast.
                        mView.hideDialog();
                        if (null == t) {
                            return;
                        }
                        mView.onApplySuccess(t);
                        // The broadcast goes through LocalBroadcastManager and carries only its
                        // action string, no extras.
                        LocalBroadcastManager.getInstance(mView.getActContext()).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void requestQuitMedicalCommunity(MedicalCommunity item, String medicalId) {
        // Builds the same body as the join request; the two differ only in the service method and
        // the result type.
        Map<String, Object> args = new HashMap<>();
        args.put("communityId", item.getCommunityId());
        args.put("memberId", medicalId);

        mView.showDialog();
        Server.getInstance().getService().requestQuitMedicalCommunity(args)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean t) {
                        mView.hideDialog();
                        if (null == t) {
                            return;
                        }
                        // Any non-null Boolean reaches this line, and the view receives the
                        // constant 1 rather than a value from the reply.
                        mView.onQuitSuccess(1);
                        LocalBroadcastManager.getInstance(mView.getActContext()).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void getShareCommunityDetail(String medicalId) {
        // No dialog is shown for this request, and a null result is dropped without any callback.
        Server.getInstance().getService().getShareCommunityDetail(medicalId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<MAShareBean>(mView) {
                    @Override
                    protected void onSuccess(MAShareBean t) {
                        if (null == t) {
                            return;
                        }
                        mView.onShareDetail(t);
                    }

                    @Override
                    protected void onErr(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void onShowPopwin(View anchor) {
        mView.setPublishBtnShow();
        PopupWindow popupWindow = new PopupWindow(mView.getActContext());
        if (anchor == null) {
            return;
        }
        // Inflated with a null parent, so the WRAP_CONTENT width and height set below decide the
        // popup's size.
        View rootView = LayoutInflater.from(mView.getActContext()).inflate(R.layout.pop_menu_dialog_up, null); // 引入窗口配置文件
        // 设置弹出窗体的宽和高
        popupWindow.setContentView(rootView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets outside touches dismiss the popup; making it transparent
        // keeps the menu layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);// 获取焦点，此处设置为有焦点才能响应菜单栏的点击事件
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);// 设置点击菜单外其它区域可以退出菜单

        // Every dismissal, whether by an outside touch or by a menu item, restores the publish
        // button through setPublishBtnNormal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mView.setPublishBtnNormal();
            }
        });

        /**
         *    菜单导航点击事件
         */
        // 文字
        popupWindow.getContentView().findViewById(R.id.iv_post).setOnClickListener(view -> {
            // 预防重复点击
            if (PreventClicksUtil.check(anchor.getId())) {
                // The guard checks the anchor's id, not the item's, so both menu items check the
                // same id.
                return;
            }

            // Dismissing first runs the dismiss listener, so the button is back to normal before
            // onPostClick runs.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            mView.onPostClick();
        });
        popupWindow.getContentView().findViewById(R.id.iv_case).setOnClickListener(view -> {
            // 预防重复点击
            if (PreventClicksUtil.check(anchor.getId())) {
                return;
            }

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            mView.onCaseClick();
        });

        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // 计算弹窗显示位置
        int[] xy = MeasureUtil.calculatePopWindowPos(anchor, rootView);
        // If MeasureUtil returns fewer than two coordinates, the popup is not shown.
        if (xy.length < 2) {
            return;
        }

        // 以顶部为基准按偏移量弹出
        popupWindow.showAtLocation(anchor, Gravity.TOP, xy[0], xy[1]);
    }

    public void showPopWindow(HomeContract.View view) {
    }
}
