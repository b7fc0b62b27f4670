/*
 * Connects a WebView's browser-level events to its WebActivity: full-screen video, page titles,
 * permission prompts and file uploads. An upload runs in two steps. onShowFileChooser or
 * openFileChooser stores the page's callback in uploadFiles and opens the picture selector. Later,
 * onActivityResult turns the picked media into Uri values and answers that stored callback.
 * onActivityResult is not a WebChromeClient override, so an upload completes only when the
 * activity forwards its results here.
 */
package com.elrivia.help.activity.web.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elrivia.help.activity.patient.publish.CommunityMembersActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.util.PictureSelectorUtils;
import com.hyphenate.easeui.model.TopicBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CustomWebChromeClient extends WebChromeClient {

    private WebActivity activity;

    public CustomWebChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.showFullVideoView(view);
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        activity.cancelFullVideoView();
        super.onHideCustomView();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The current URL goes along with the title so the activity can relate the title to the
        // page that produced it.
        activity.setH5Title(view.getUrl(),title);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // A finishing activity cannot host the dialog below, so the request is refused at once
        // rather than left unanswered.
        if (activity.isFinishing()) {
            request.deny();
            return;
        }
        // The message shows the origin and then each requested resource on its own line. OK grants
        // everything requested, while the cancel button, back key or a tap outside all deny, so
        // each shown dialog ends in one answer.
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", request.getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Adapts a single-Uri callback to the shared Uri[] field: the first picked Uri is
        // delivered, or null when nothing came back.
        uploadFiles = uris -> uploadMsg.onReceiveValue(uris == null || uris.length == 0 ? null : uris[0]);
        openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        uploadFiles = filePathCallback;
        openFileChooseProcess();
        // Returning true tells WebView that this client will invoke filePathCallback later, which
        // onActivityResult does on success or cancel.
        return true;
    }

    /**
     * Pending upload callback, set when a chooser opens and cleared once it has been answered so
     * it is never answered twice.
     */
    private ValueCallback<Uri[]> uploadFiles;

    private void openImageFile() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "Choose"), 188);
    }

    private void openFileChooseProcess() {
        PictureSelectorUtils.selectSinglePicturesNew(activity,true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 188) {
                if (data == null)
                    return;
                // Two picked items, for example, give a two-element array whose entries are parsed
                // from each item's path in the same order.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null == selectList) {
                    return;
                }
                Uri[] uris = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    uris[i] = Uri.parse(selectList.get(i).getPath());
                }
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(uris);
                    uploadFiles = null;
                }
            }else if (requestCode == CommunityMembersActivity.REQUEST_CODE){
                // The member chosen in CommunityMembersActivity arrives as the serializable extra
                // "member" and is passed on for an @ mention.
                TopicBean member = (TopicBean) data.getSerializableExtra("member");
                activity.addAtPerson(member);
            }
        }else if (resultCode == 0) {
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }
}
