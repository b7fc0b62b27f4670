/*
 * Builds and shows a modal dialog from one inflated layout with a title, a scrollable message and
 * up to two buttons. A static create fills the texts and buttons right after construction, and
 * show() is then called on the result. Both overloads of create share this order of steps. Empty
 * parts are hidden instead of left blank. Every button runs the caller's listener and then
 * dismisses the dialog. The content width is fixed at 80% of the screen width measured when the
 * dialog is constructed.
 */
package com.gallenix.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * <p>
 * Description: 通用对话框类
 *
 * （此页面说明： 通用对话框类）
 *
 *
 */
public class CommonDialog extends AlertDialog {
	/**
	 * Views found in rootView by initView; most setters check them for null, but setDialogButtons
	 * and setCancel use verticalLine and cancel directly.
	 */
	private TextView title, msg, confirm, cancel;
	private Activity context;
	private View rootView, titleBototmHorizontalLine,msgBototmHorizontalLine, verticalLine;
	private LinearLayout bottomLl;
	private RelativeLayout topRl;
	private int deviceW;

	protected CommonDialog(Activity context, boolean cancelable,
			boolean canceledOnTouchOutside) {
		super(context, R.style.common_dialog);
		this.context = context;
		initView(cancelable, canceledOnTouchOutside);
	}

	private void initView(boolean cancelable, boolean canceledOnTouchOutside) {
		// A failed screen lookup makes getScreenSize return zeros, which makes deviceW 0.
		deviceW = (int) (getScreenSize(context)[0] * 0.8);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
		rootView = LayoutInflater.from(context).inflate(R.layout.commondialog,
				null);
		title = rootView
				.findViewById(R.id.common_dialog_title_tv);
		titleBototmHorizontalLine = rootView
				.findViewById(R.id.title_bottom_horizontal_line);
		msgBototmHorizontalLine = rootView
				.findViewById(R.id.message_bottom_horizontal_line);
		msg = rootView
				.findViewById(R.id.common_dialog_message_tv);
		confirm = rootView
				.findViewById(R.id.common_dialog_confirm_tv);
		cancel = rootView
				.findViewById(R.id.common_dialog_cancel_tv);
		bottomLl = rootView
				.findViewById(R.id.common_dialog_bottom_ll);
		topRl = rootView
				.findViewById(R.id.common_dialog_top_rl);
		verticalLine = rootView
				.findViewById(R.id.common_dialog_vertical_line);
		// Lets a message longer than its view scroll inside the dialog.
		msg.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout width is deviceW in pixels, the height wraps the content, and the weight is
		// 0. It is applied in onCreate, which runs when show() is first called, after the create
		// methods have filled the views.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				deviceW, LinearLayout.LayoutParams.WRAP_CONTENT, 0);
		setContentView(rootView, params);
	}

	private void setDialogTitle(CharSequence title) {
		// An empty title hides only the line below the title; the title view stays visible with
		// its layout text.
		if (title != null && !"".equals(title)) {
			if (this.title != null) {
				this.title.setText(title);
			}
		} else {
			if (titleBototmHorizontalLine != null) {
				titleBototmHorizontalLine.setVisibility(View.GONE);
			}
		}
	}

	private void setDialogMessage(CharSequence message) {
		if (message != null && !"".equals(message)) {
			if (msg != null) {
				msg.setText(message);
			}
		} else {
			if (msg != null) {
				msg.setVisibility(View.GONE);
			}
			if (msgBototmHorizontalLine != null) {
				msgBototmHorizontalLine.setVisibility(View.GONE);
			}
		}
	}

	private void setDialogButtons(String okStr, final View.OnClickListener mOk,
			String noStr, final View.OnClickListener mNo) {
		// Three cases: no button texts hides the whole bottom bar; two texts fill both buttons;
		// one text hides the divider and the positive view. In the last case the single text
		// always goes on the cancel view, e.g. okStr "OK" with noStr null shows "OK" there and
		// runs mOk.
		if (isEmpty(okStr) && isEmpty(noStr)) {
			if (bottomLl != null) {
				bottomLl.setVisibility(View.GONE);
			}
			if (msgBototmHorizontalLine != null) {
				msgBototmHorizontalLine.setVisibility(View.GONE);
			}
		} else if (isNotEmpty(okStr) && isNotEmpty(noStr)) {
			setDialogButton(DialogInterface.BUTTON_POSITIVE, okStr, mOk);
			setDialogButton(DialogInterface.BUTTON_NEGATIVE, noStr, mNo);
		} else {
			verticalLine.setVisibility(View.GONE);
			setDialogButton(DialogInterface.BUTTON_POSITIVE, null, null);
			if (okStr != null && !"".equals(okStr)) {
				setDialogButton(DialogInterface.BUTTON_NEGATIVE, okStr, mOk);
			} else {
				setDialogButton(DialogInterface.BUTTON_NEGATIVE, noStr, mNo);
			}
		}
	}

	private void setDialogButton(int whichButton, CharSequence text,
			final View.OnClickListener listener) {
		// Empty or null text hides the chosen view. Otherwise the click handler calls the listener
		// if there is one and then always dismisses the dialog.
		if (text != null && !"".equals(text)) {
			switch (whichButton) {
			case DialogInterface.BUTTON_POSITIVE:// 确定按钮
				if (confirm != null) {
					confirm.setText(text);

					confirm.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (listener != null) {
								listener.onClick(v);
							}
							CommonDialog.this.dismiss();
						}
					});
				}
				break;
			case DialogInterface.BUTTON_NEGATIVE:// 取消按钮
				if (cancel != null) {
					cancel.setText(text);

					cancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (listener != null) {
								listener.onClick(v);
							}
							CommonDialog.this.dismiss();
						}
					});
				}
				break;
			default:
				break;
			}
		} else {
			switch (whichButton) {
			case DialogInterface.BUTTON_POSITIVE:// 确定按钮
				if (confirm != null) {
					confirm.setVisibility(View.GONE);
				}
				break;
			case DialogInterface.BUTTON_NEGATIVE:// 取消按钮
				if (cancel != null) {
					cancel.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 弹出显示
	 * 
	 * @param context
	 *            a Activity
	 * @param title
	 *            标题
	 * @param msg
	 *            提示文字
	 * @param okStr
	 *            确认按钮
	 * @param mOk
	 *            确认方法
	 * @param noStr
	 *            取消按钮
	 * @param mNo
	 *            取消方法
	 * @param cancelable
	 *            是否按返回键取消
	 * @param canceledOnTouchOutside
	 *            是否可按外部区域取消
	 */
	private static CommonDialog create(Activity context, String title,
			String msg, String okStr, final View.OnClickListener mOk,
			String noStr, final View.OnClickListener mNo, boolean cancelable,
			boolean canceledOnTouchOutside) {
		// Texts must be applied before show() so they are in place when onCreate sets the content
		// view.
		CommonDialog mCommonDialog = new CommonDialog(context, cancelable,
				canceledOnTouchOutside);
		mCommonDialog.setDialogTitle(title);
		mCommonDialog.setDialogMessage(msg);
		mCommonDialog.setDialogButtons(okStr, mOk, noStr, mNo);
		return mCommonDialog;
	}

	/**
	 * 弹出显示
	 * 
	 * @param context
	 *            a Activity
	 * @param title
	 *            标题
	 * @param msg
	 *            提示文字
	 * @param mOk
	 *            确认方法
	 * @param okStr
	 *            确认按钮
	 * @param mNo
	 *            取消方法
	 * @param noStr
	 *            取消按钮
	 * @param cancelable
	 *            是否按返回键取消
	 * @param canceledOnTouchOutside
	 *            是否可按外部区域取消
	 * @param l
	 *            dismiss监听器
	 */
	private static CommonDialog create(Activity context, int title, int msg,
			int okStr, final View.OnClickListener mOk, int noStr,
			final View.OnClickListener mNo, boolean cancelable,
			boolean canceledOnTouchOutside, OnDismissListener l) {
		CommonDialog mCommonDialog = new CommonDialog(context, cancelable,
				canceledOnTouchOutside);
		if (l != null) {
			mCommonDialog.setOnDismissListener(l);
		}
		// 进行初始化操作
		String titleStr = null;
		String msgStr = null;
		String okString = null;
		String noString = null;
		// Ids that are not positive are skipped, and ids without a resource leave the text null,
		// so that part is hidden.
		if (title > 0) {
			try {
				titleStr = context.getResources().getString(title);
			} catch (Resources.NotFoundException e) {
			}
		}
		mCommonDialog.setDialogTitle(titleStr);
		if (msg > 0) {
			try {
				msgStr = context.getResources().getString(msg);
			} catch (Resources.NotFoundException e) {
			}
		}
		mCommonDialog.setDialogMessage(msgStr);
		if (okStr > 0) {
			try {
				okString = context.getResources().getString(okStr);
			} catch (Resources.NotFoundException e) {
				// 确认文字找不到时不再读取取消文字
				mCommonDialog.setDialogButtons(okString, mOk, noString, mNo);
				// Here noString is still null, so okString is also null: both texts are null and
				// setDialogButtons hides the bottom bar.
				return mCommonDialog;
			}
		}
		if (noStr > 0) {
			try {
				noString = context.getResources().getString(noStr);
			} catch (Resources.NotFoundException e) {
			}
		}
		mCommonDialog.setDialogButtons(okString, mOk, noString, mNo);
		return mCommonDialog;
	}

	/**
	 * 弹出显示
	 * 
	 * @param context
	 *            a Activity
	 * @param title
	 *            标题
	 * @param msg
	 *            提示文字
	 * @param okStr
	 *            确认按钮
	 * @param mOk
	 *            确认方法
	 * @param noStr
	 *            取消按钮
	 * @param mNo
	 *            取消方法
	 * @param cancelable
	 *            是否按返回键取消
	 * @param canceledOnTouchOutside
	 *            是否可按外部区域取消
	 */
	public static void createStringDialog(Activity context, String title,
			String msg, String okStr, final View.OnClickListener mOk,
			String noStr, final View.OnClickListener mNo, boolean cancelable,
			boolean canceledOnTouchOutside) {
		create(context, title, msg, okStr, mOk, noStr, mNo, cancelable,
				canceledOnTouchOutside).show();
	}

	/**
	 * 弹出显示
	 * 
	 * @param context
	 *            a Activity
	 * @param title
	 *            标题
	 * @param msg
	 *            提示文字
	 * @param mOk
	 *            确认方法
	 * @param okStr
	 *            确认按钮
	 * @param mNo
	 *            取消方法
	 * @param noStr
	 *            取消按钮
	 * @param cancelable
	 *            是否按返回键取消
	 * @param canceledOnTouchOutside
	 *            是否可按外部区域取消
	 */
	public static void createIntDialog(Activity context, int title, int msg,
			int okStr, final View.OnClickListener mOk, int noStr,
			final View.OnClickListener mNo, boolean cancelable,
			boolean canceledOnTouchOutside) {
		create(context, title, msg, okStr, mOk, noStr, mNo, cancelable,
				canceledOnTouchOutside, null).show();
	}

	public void setCancel(int cancelStr) {
		// Uses the cancel view directly and replaces only its text; the listener and visibility
		// stay as they were.
		cancel.setText(context.getResources().getString(cancelStr));
	}

	@SuppressWarnings("deprecation")
	private int[] getScreenSize(Context context) {
		WindowManager manager = null;
		try {
			manager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
		} catch (Throwable e1) {
		}
		if (manager == null) {
			return new int[] { 0, 0 };
		}
		Display display = manager.getDefaultDisplay();
		// Before HONEYCOMB_MR2 the size comes from getMetrics. Later versions call getRealSize by
		// reflection, which counts system bars. Any failure returns {0, 0}.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			return new int[] { dm.widthPixels, dm.heightPixels };
		}
		try {
			Point point = new Point();
			Method method = display.getClass().getMethod("getRealSize",
					Point.class);
			method.setAccessible(true);
			method.invoke(display, point);
			return new int[] { point.x, point.y };
		} catch (Throwable e) {
			return new int[] { 0, 0 };
		}
	}

	/**
	 * 如果为非空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNotEmpty(String str) {
		boolean isNotEmpty = false;
		// Also rejects the literal text "null", which isEmpty does not treat as empty, so the two
		// methods are not exact opposites.
		if (str != null && !"".equals(str) && str != "" && !str.equals(null)
				&& str != "null" && !"null".equals(str)) {
			isNotEmpty = true;
		}
		return isNotEmpty;
	}

	/**
	 * 是否为空串
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		boolean isEmpty = false;
		if (str == null || "".equals(str) || str == "" || str.equals(null)) {
			isEmpty = true;
		}
		return isEmpty;
	}

}
