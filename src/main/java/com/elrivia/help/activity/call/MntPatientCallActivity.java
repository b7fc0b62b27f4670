/*
 * Runs a video call inside VideoCallFragment for an order and reports call time to the server as
 * heartbeats through the presenter. actionStart puts the call parameters into the intent.
 * initialize checks the IM login, copies those extras into the fragment's arguments and registers
 * this activity as the fragment's tick listener. onTick counts ticks and sends a heartbeat on the
 * first tick, on every HEARTBEAT_FREQUENCY-th tick after that, and on manual ticks. onHangUp stops
 * counting and either finishes at once or sends the unreported count as a final heartbeat.
 */
package com.elrivia.help.activity.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.call.impl.PatientCallContract;
import com.elrivia.help.activity.call.impl.PatientCallPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.welriren.tjl.easevideo.ui.bean.VideoHeartbeatRequest;
import com.welriren.tjl.easevideo.ui.fragment.EaseCallFragment;
import com.welriren.tjl.easevideo.ui.fragment.VideoCallFragment;
import com.gallenix.util.IMLoginHelper;

/**
 * 音视频通话Activity
 *
 */

public class MntPatientCallActivity extends MvpActivity<PatientCallContract.Presenter> implements PatientCallContract.View, EaseCallFragment.TickListener {
	private static final String TAG = MntPatientCallActivity.class.getSimpleName();

	/**
	 * The result for request code 1010 comes back to mContext, and finishActivity sets it to
	 * RESULT_OK. Only incoming calls add FLAG_ACTIVITY_NEW_TASK. customer travels as a
	 * Serializable, which initialize reads back by casting.
	 */
	public static void actionStart(Activity mContext, String username, boolean isComingCall, Customer customer, String orderId, String orderNo) {
		Intent intent = new Intent(mContext, MntPatientCallActivity.class);
		intent.putExtra("username", username);
		intent.putExtra("isComingCall", isComingCall);
		intent.putExtra("customer", customer);
		intent.putExtra("orderId", orderId);
		intent.putExtra("orderNo", orderNo);
		if (isComingCall) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		mContext.startActivityForResult(intent, 1010);

	}

	@Override
	public int contentLayout() {
		return R.layout.activity_mnt_call;
	}

	EaseTitleBar titleBar;

	@Override
	public void initialize() {
		// These flags keep the screen on and let the call show over the lock screen and wake the
		// device.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		titleBar = findViewById(R.id.title_bar);
		titleBar.setVisibility(View.GONE);
		//获取环信IM 登录状态
		boolean isImUseable = IMLoginHelper.isImUseable();
		// When the IM login cannot be used, the activity finishes before the fragment is created,
		// so fragment stays null.
		if (!isImUseable) {
			IMLoginHelper.canNotUseChatAction("聊天服务器未登陆成功，无法进行音视频通话");
			finish();
			return;
		}
		fragment = new VideoCallFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isComingCall", getIntent().getBooleanExtra("isComingCall", false));
		bundle.putString("username", getIntent().getStringExtra("username"));
		bundle.putSerializable("customer", (Customer) getIntent().getSerializableExtra("customer"));
		bundle.putBoolean("isVideoFree", false);
		orderId = getIntent().getStringExtra("orderId");
		orderNo = getIntent().getStringExtra("orderNo");
		fragment.setArguments(bundle);
		fragment.setTickListener(this);
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
	}

	@Override
	public PatientCallContract.Presenter initPresenter() {
		return new PatientCallPresenterImpl(this);
	}


	// 视频通话Fragment
	private VideoCallFragment fragment;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Copies the float-click flag into the activity's own intent so that later getIntent reads
		// see it. The new intent is forwarded only once the fragment is attached.
		boolean isClickByFloat = intent.getBooleanExtra("isClickByFloat", false);
		getIntent().putExtra("isClickByFloat", isClickByFloat);
		if (null != fragment && fragment.isAdded()) {
			fragment.onNewIntent(intent);
		}
	}

	@Override
	protected void onUserLeaveHint() {
		// Forwards the leave hint, such as a Home press, only when the fragment is attached.
		if (null != fragment && fragment.isAdded()) {
			fragment.onUserLeaveHint();
		}
	}

	@Override
	public void videoHeartbeatResult(Boolean success) {
		Log.e(TAG, "videoHeartbeatResult = " + success);
	}

	@Override
	public void finishActivity() {
		// This guard makes repeated calls harmless once the activity is already closing.
		if (isDestroyed() || isFinishing()) return;
		hideLoading();
		setResult(RESULT_OK);
		finish();
	}

	private static final int HEARTBEAT_FREQUENCY = 30; // 通话N秒上传心跳
	private String orderId;
	private String orderNo;
	private boolean isFirstHeartbeat = true;// 是否是第一次心跳
	private int heartbeatCounter = 0; // 心跳累计

	@Override
	public void onTick(boolean manualTick) {
		// No heartbeat is sent, and the counter does not grow, while either order identifier is
		// missing or after hang-up.
		if (orderId == null || orderNo == null || !isTalking) return;
		heartbeatCounter++;
		VideoHeartbeatRequest req = new VideoHeartbeatRequest();
		req.setAdvisoryOrderId(orderId);
		req.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
		req.setOrderCode(orderNo);
		req.setVideoAdvisoryHeartbeat(0);
		req.setVideoId(fragment.getServerRecordId());
		// A manual tick reports every tick counted since the last upload, this one included, and
		// then resets. For example, a manual tick after 12 uncounted ticks reports 13.
		if (manualTick) {
			req.setVideoAdvisoryHeartbeat(heartbeatCounter);
			heartbeatCounter = 0;
			mPresenter.videoHeartbeat(req, false);
		} else {// 系统控制上传心跳
			// The first automatic tick reports 0, but the counter keeps this tick's 1. Ticks 2 to
			// 29 then send nothing, tick 30 reports 30 and the counter resets to 0.
			if (isFirstHeartbeat) {
				isFirstHeartbeat = false;
				req.setVideoAdvisoryHeartbeat(0);
				mPresenter.videoHeartbeat(req, false);
			} else {
				if (heartbeatCounter != 0 && heartbeatCounter % HEARTBEAT_FREQUENCY == 0) {
					heartbeatCounter = 0;
					req.setVideoAdvisoryHeartbeat(HEARTBEAT_FREQUENCY);
					mPresenter.videoHeartbeat(req, false);
				}
			}
		}
	}

	private boolean isTalking = true;

	@Override
	public void onHangUp() {
		isTalking = false;
		// hangUp
		if (heartbeatCounter <= 0 || !NetworkUtils.isConnected()) {
			hideDialog();
			finishActivity();
		} else {
			// 模拟心跳
			VideoHeartbeatRequest request = new VideoHeartbeatRequest();
			request.setAdvisoryOrderId(orderId);
			request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
			request.setOrderCode(orderNo);
			request.setVideoAdvisoryHeartbeat(heartbeatCounter);
			request.setVideoId(fragment.getServerRecordId());
			mPresenter.videoHeartbeat(request, true);
			Log.e(TAG, "onHangUp  i = " + heartbeatCounter);
		}

	}
}
