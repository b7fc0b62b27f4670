package com.elrivia.help.util;

import com.elrivia.help.util.system.MD5Util;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class DigestUtils {

    /**
     * Request signature: the parameters sorted by key as "k1=v1&k2=v2", then "&key=" + secret,
     * MD5 in upper-case hex. Null values are left out.
     */
    public static String getSignature(Map<String, Object> params, String secret) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        sb.append("&key=").append(secret);
        return MD5Util.md5Decode32(sb.toString()).toUpperCase();
    }
}
