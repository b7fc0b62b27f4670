/*
 * Builds the device-description headers sent with requests. getHeaderParam gathers app and device
 * fields plus the current timestamp and a fresh salt. getFacilityInfo serializes that object to
 * JSON and Base64-encodes it. getFacilityInfoSign hashes the salt, the timestamp and a sorted
 * key=value string with MD5. Both header methods must get the same param object, since the
 * signature covers the salt and timestamp carried inside the encoded info.
 */
package com.elrivia.help.single;

import android.content.Context;
import android.util.Log;

import com.elrivia.help.single.param.FacilityInfoParam;
import com.elrivia.help.util.system.Base64Util;
import com.elrivia.help.util.system.MD5Util;
import com.elrivia.help.util.system.SystemUtil;
import com.google.gson.Gson;
import com.leon.channel.helper.ChannelReaderUtil;

import java.util.Map;
import java.util.TreeMap;

public class Header {

    private final static String mobileSystemType = "2";
    private final static String mobileMarkType = "DeviceIdentification";
    private final static String mobileIsPrison = "";
    private final static String appChannel = "MNT";

    /**
     * 渠道
     */
    public static String getAppChannel(Context context) {
        // Falls back to the fixed channel when the package carries no channel value.
        String appChannelName = ChannelReaderUtil.getChannel(context);
        if (appChannelName == null) {
            appChannelName = appChannel;
        }
        Log.e("channel NAME", appChannelName);
        return appChannelName;
    }

    /**
     * facilityInfo头部
     */
    public static String getFacilityInfo(FacilityInfoParam facilityInfoParam) {
        String json = new Gson().toJson(facilityInfoParam);
        String facilityInfo = Base64Util.base64Encode(json, "UTF-8");
        // The regex \n matches the newline character itself, so any line wrapping added by the
        // encoder is removed and the value fits on one header line.
        if (facilityInfo.contains("\n")) {
            //去掉编码结果中的换行
            String replace = "\\n";
            facilityInfo = facilityInfo.replaceAll(replace, "");
        }
        return facilityInfo;
    }

    /**
     * facilityInfoSign头部
     */
    public static String getFacilityInfoSign(FacilityInfoParam facilityInfoParam) {
        // Concatenates salt, then timestamp, then the sorted field string with no separators; e.g.
        // salt "ab", timestamp "17" and fields "appChannel=MNT&..." give "ab17appChannel=MNT&...".
        String facilityInfoSignParam = facilityInfoParam.getSalt() + facilityInfoParam.getTimestamp() + getSortJointString(facilityInfoParam);
        Log.e("login", facilityInfoSignParam);
        return MD5Util.md5Decode32(facilityInfoSignParam);
    }

    /**
     * 头部参数
     */
    public static FacilityInfoParam getHeaderParam(Context context) {
        FacilityInfoParam facilityInfoParam = new FacilityInfoParam();
        facilityInfoParam.setAppId(SystemUtil.getPackageName(context));
        facilityInfoParam.setAppChannel(getAppChannel(context));
        facilityInfoParam.setAppVersion(SystemUtil.getVersionName(context));
        facilityInfoParam.setMobileProduce(SystemUtil.getDeviceBrand());
        facilityInfoParam.setMobileModelNumber(SystemUtil.getPhoneModel());
        facilityInfoParam.setMobileSystemType(mobileSystemType);//安卓 2
        facilityInfoParam.setMobileSystemVersion(SystemUtil.getSystemVersionCode());
        facilityInfoParam.setMobileMarkType(mobileMarkType);
        facilityInfoParam.setMobileMark(SystemUtil.getDeviceIdentification(context));//设备唯一标识
        facilityInfoParam.setMobileIsPrison(mobileIsPrison);
        facilityInfoParam.setTimestamp(SystemUtil.getCurrentTimestamp());
        // A new salt and timestamp on each call, so each request's signature differs.
        facilityInfoParam.setSalt(MD5Util.createSecureRandomKey());
        return facilityInfoParam;
    }

    /**
     * 参数拼接
     */
    private static String getSortJointString(FacilityInfoParam facilityInfoParam) {

        StringBuilder stringBuilder = new StringBuilder();
        // TreeMap iterates keys alphabetically, so the order is appChannel, appId, appVersion,
        // mobileIsPrison, mobileMark, mobileMarkType, mobileModelNumber, mobileProduce,
        // mobileSystemType, mobileSystemVersion, salt, timestamp, whatever the put order.
        Map<String, String> params = new TreeMap<>();

        // Each value carries its leading "=", so appending key then value yields key=value; a null
        // field appears as "=null".
        params.put("appId", "=" + facilityInfoParam.getAppId());
        params.put("appChannel", "=" + facilityInfoParam.getAppChannel());
        params.put("appVersion", "=" + facilityInfoParam.getAppVersion());
        params.put("mobileProduce", "=" + facilityInfoParam.getMobileProduce());
        params.put("mobileModelNumber", "=" + facilityInfoParam.getMobileModelNumber());
        params.put("mobileSystemType", "=" + facilityInfoParam.getMobileSystemType());
        params.put("mobileSystemVersion", "=" + facilityInfoParam.getMobileSystemVersion());
        params.put("mobileMarkType", "=" + facilityInfoParam.getMobileMarkType());
        params.put("mobileMark", "=" + facilityInfoParam.getMobileMark());
        params.put("mobileIsPrison", "=" + facilityInfoParam.getMobileIsPrison());
        params.put("timestamp", "=" + facilityInfoParam.getTimestamp());
        params.put("salt", "=" + facilityInfoParam.getSalt());

        for (String key : params.keySet()) {
            stringBuilder.append(key);
            stringBuilder.append(params.get(key));
            stringBuilder.append("&");
        }
        String result = stringBuilder.toString();
        // Drops the trailing "&" left by the loop; the map always has twelve entries, so the
        // string is never empty here.
        return result.substring(0, result.length() - 1);
    }
}
