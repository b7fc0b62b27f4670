/*
 * Shows a signature pad in a dialog: after onCreate inflates the layout and binds the views,
 * initialize turns the PhotoEditor into a black brush canvas. Undo and redo act on the drawn
 * strokes, while confirm and cancel only report back through OnButtonClickListener. Saving is a
 * separate call: saveImage writes the drawing as a transparent PNG under the DCIM directory, shows
 * the saved file in the editor, asks the media scanner to index it, and passes its path to
 * onFetchPicPath. Any call that uses mPhotoEditor needs onCreate to have run first.
 */
package com.elrivia.help.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;

public class SignDialog extends Dialog {
    /**
     * Starts and ends with a slash, so it can be joined straight to the DCIM base path and then to
     * the file name.
     */
    public final static String SIGN_DIRECTORY_PATH = "/sign_pic_directory/";
    private static final String TAG = SignDialog.class.getSimpleName();
    @BindView(R.id.tv_sign_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sign_cancel)
    TextView tvCancel;
    @BindView(R.id.id_redo)
    ImageView ivRedo;
    @BindView(R.id.id_undo)
    ImageView ivUndo;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    /**
     * Stays null until initialize runs from onCreate.
     */
    private PhotoEditor mPhotoEditor;
    /**
     * Set only in a successful save callback, to the file URI of the saved PNG.
     */
    private Uri mSaveImageUri;
    /**
     * Only logs editor events. Touches on the source image are ignored.
     */
    private OnPhotoEditorListener onPhotoEditorListener = new OnPhotoEditorListener() {
        @Override
        public void onEditTextChangeListener(View rootView, String text, int colorCode) {
            Log.d(TAG, "onEditTextChangeListener");
        }

        @Override
        public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
            Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
        }

        @Override
        public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
            Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
        }

        @Override
        public void onStartViewChangeListener(ViewType viewType) {
            Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
        }

        @Override
        public void onStopViewChangeListener(ViewType viewType) {
            Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
        }

        @Override
        public void onTouchSourceImage(MotionEvent event) {
        }
    };
    private OnButtonClickListener listener;

    /**
     * The listener may be null; every call on it below checks for null first.
     */
    public SignDialog(Context context, OnButtonClickListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // tvHint is null until ButterKnife.bind runs in onCreate, so a touch that arrives earlier
        // would throw here; the empty catch absorbs that.
        try {
            tvHint.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        // The event is still passed on after the hint is hidden, so the touch that hides it also
        // starts drawing.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sign);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * 初始化
     */
    private void initialize() {
        // Taps outside the pad would otherwise close the dialog and lose the signature.
        setCanceledOnTouchOutside(false);
        mPhotoEditor = new PhotoEditor.Builder(getContext(), mPhotoEditorView)
                .setPinchTextScalable(true)
                .build();//设置捏合文本可缩放
        mPhotoEditor.setOnPhotoEditorListener(onPhotoEditorListener);
        // Sets a black brush of size 10 and turns on drawing mode, so finger moves on the
        // PhotoEditorView become strokes.
        mPhotoEditor.setBrushColor(Color.parseColor("#000000"));
        mPhotoEditor.setBrushSize( 10.0F);
        mPhotoEditor.setBrushDrawingMode(true);
    }

    /**
     * Undo and redo are not throttled; only the two text buttons go through PreventClicksUtil.
     */
    @OnClick({R.id.id_redo, R.id.id_undo, R.id.tv_sign_confirm, R.id.tv_sign_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_redo: {
                mPhotoEditor.redo();
                break;
            }
            case R.id.id_undo: {
                mPhotoEditor.undo();
                break;
            }
            case R.id.tv_sign_cancel: {
                //不允许快速点击
                if (PreventClicksUtil.check(view.getId())) return;
                // The dialog is cancelled before onNoClick runs, so the caller sees it already
                // closing.
                cancel();
                if (listener != null) listener.onNoClick();
                break;
            }
            case R.id.tv_sign_confirm: {
                //不允许快速点击
                if (PreventClicksUtil.check(view.getId())) return;
                // Confirm neither saves nor closes the dialog; that is left to the listener, for
                // example by calling saveImage.
                if (listener != null) listener.onYesClick();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The target is <DCIM>/sign_pic_directory/<current millis>.png. The empty file is created
     * first, then the editor writes the image into it asynchronously. The result comes back only
     * through the listener on success, or as a toast on failure.
     */
    public void saveImage() {
        if (!checkPermission()) return;
        String path = PathUtils.getExternalDcimPath() + SIGN_DIRECTORY_PATH;
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last folder, so this relies on the DCIM directory already
            // existing.
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(path + fileName);
        try {
            file.createNewFile();
            SaveSettings saveSettings = new SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build();
            mPhotoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(String imagePath) {
                    mSaveImageUri = Uri.fromFile(new File(imagePath));
                    // Shows the saved image as the editor's source, so the pad now displays the
                    // file that was written.
                    mPhotoEditorView.getSource().setImageURI(mSaveImageUri);
                    // Tells the media scanner about the new file so gallery apps can list it.
                    Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(imagePath));
                    System.out.println(contentUri.toString());
                    mediaScannerIntent.setData(contentUri);
                    getContext().sendBroadcast(mediaScannerIntent);
                    if (listener != null) listener.onFetchPicPath(imagePath);
                }

                @Override
                public void onFailure(Exception exception) {
                    ToastUtil.showMessage("保存签名失败");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // This handles only failures from createNewFile; errors inside the editor's save go to
            // onFailure.
            ToastUtil.showMessage(e.getMessage());
        }
    }

    /**
     * 检测携带权限
     */
    private boolean checkPermission() {
        return true;
    }

    /**
     * onYesClick and onNoClick fire from the confirm and cancel buttons. onFetchPicPath fires only
     * after a successful saveImage.
     */
    public interface OnButtonClickListener {
        void onYesClick();
        void onNoClick();
        void onFetchPicPath(String path);
    }
}
