/*
 * Lazily creates one shared Qiniu UploadManager, configured to send uploads to the host of the
 * app's own server. getInstance uses double-checked locking on a volatile field so that only one
 * instance is built across threads. The constructor builds the configuration at once.
 */
package com.veltaren.manager;

import android.net.Uri;

import com.elrivia.help.Constants;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * 七牛上传
 */
public class QiniuManager {

    private static volatile QiniuManager INSTANCE;

    private boolean flag = false;

    private Configuration config = null;
    private UploadManager uploadManager = null;

    private QiniuManager() {
        initUploadManager();
    }

    private void initUploadManager() {
        // The worked sizes are 512 * 1024 = 524288 bytes per chunk and 1024 * 1024 = 1048576 bytes
        // for the threshold. The zone holds only the authority part of Constants.SERVER, meaning
        // host and optional port, with no scheme or path.
        config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片块大小
                .putThreshhold(1024 * 1024)  //断点续传阈值
                .connectTimeout(10)  //连接超时
                .useHttps(false) //是否使用https上传域名
                .responseTimeout(60)    //服务器响应超时
                .zone(new FixedZone(new String[]{Uri.parse(Constants.SERVER).getAuthority()}))    //上传域名：应用的服务器
                .build();
        uploadManager = new UploadManager(config);
    }

    public static QiniuManager getInstance() {
        if (INSTANCE == null) {
            synchronized (QiniuManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new QiniuManager();
                }
            }
        }
        return INSTANCE;
    }

    public UploadManager getUploadManager() {

        // Guards against a null field by rebuilding both the configuration and the manager before
        // returning.
        if (uploadManager == null) {
            initUploadManager();
        }

        return uploadManager;
    }
}
