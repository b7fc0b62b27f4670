package com.veltaren;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.single.DoctorManager;
import com.gallenix.base.BaseApplication;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. Vendor SDKs start only once the user has accepted the agreement: at once
 * when that was done on an earlier run, otherwise from the login screen's consent dialog.
 */
public class DoctorApplication extends BaseApplication {
    private static DoctorApplication instance;
    private boolean vendorSdkStarted;

    /** Refresh layouts without their own header or footer (most list screens) get these. */
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static DoctorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        x.Ext.init(this);
        DoctorManager.getInstance().init(this);
        if (!PreferencesLocalUtils.getIfFirstGuide(this)) {
            initVendorSDK();
        }
    }

    /**
     * IM and push. Umeng analytics is not started: its init reports to the vendor's server.
     */
    public void initVendorSDK() {
        if (vendorSdkStarted) {
            return;
        }
        vendorSdkStarted = true;
        EMClient.getInstance().init(this, new EMOptions());
        HxEaseuiHelper.getInstance().initHandler(Looper.getMainLooper());
        JPushInterface.init(this);
    }
}
