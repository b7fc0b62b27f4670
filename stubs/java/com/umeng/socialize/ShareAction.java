// Stand-in for Umeng share's ShareAction (sharing hands the content to WeChat or Weibo, apps that
// this machine has not): open() shows the share panel; share() tells onStart, then stands for the
// target app with a dialog showing what would be shared: 分享 gives onResult, 取消 or back gives
// onCancel; nothing to share, or no target, gives onError. Nothing leaves the machine. Not the
// vendor's code.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoard;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> entries = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        entries.clear();
        for (SHARE_MEDIA p : platforms) {
            entries.add(new SnsPlatform(p.getLabel(), p.name(), null, p));
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // The icon and grayIcon arguments are not drawn: this stub keeps icon only as a field and
        // drops grayIcon, and its panel shows text alone, whereas Umeng's share panel shows each
        // button's icon.
        buttons.add(new SnsPlatform(showWord, keyword, icon, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    /** Without a panel listener, picking a platform shares this action to it. */
    public void open(ShareBoardConfig config) {
        List<SnsPlatform> all = new ArrayList<>(entries);
        all.addAll(buttons);
        ShareBoard.show(activity, config, all, new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
                if (boardListener != null) {
                    boardListener.onclick(snsPlatform, shareMedia);
                } else if (shareMedia != null) {
                    setPlatform(shareMedia).share();
                }
            }
        });
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (listener != null) {
            listener.onStart(target);
        }
        String error = null;
        if (target == null) {
            error = "no platform to share to";
        } else if (media == null && TextUtils.isEmpty(text)) {
            error = "nothing to share";
        } else if (media != null && TextUtils.isEmpty(media.describe())) {
            error = "the shared media has no content";
        } else if (activity.isFinishing()) {
            error = "the sharing screen is closing";
        }
        if (error != null) {
            if (listener != null) {
                listener.onError(target, new IllegalArgumentException(error));
            }
            return;
        }
        StringBuilder summary = new StringBuilder();
        if (media != null) {
            append(summary, media.getTitle());
            append(summary, media.getDescription());
            append(summary, media.describe());
            if (media.getThumbImage() != null) {
                append(summary, "缩略图 " + media.getThumbImage().describe());
            }
        }
        append(summary, text);
        final boolean[] told = {false};
        new AlertDialog.Builder(activity)
                .setTitle("分享到" + target.getLabel())
                .setMessage(summary.toString())
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        told[0] = true;
                        if (listener != null) {
                            listener.onResult(target);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!told[0] && listener != null) {
                            listener.onCancel(target);
                        }
                        told[0] = true;
                    }
                })
                .show();
    }

    private static void append(StringBuilder summary, String line) {
        if (!TextUtils.isEmpty(line)) {
            summary.append(summary.length() == 0 ? "" : "\n").append(line);
        }
    }
}
