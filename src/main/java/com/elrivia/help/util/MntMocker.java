/*
 * Loads mock data from JSON files in the app's assets and parses it into either one object or a
 * list of objects. Read and parse failures are swallowed, so callers get null instead of an
 * exception.
 */
package com.elrivia.help.util;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class MntMocker {

    /**
     * Lines are joined with no separator, so line breaks are dropped; any failure to open or read
     * the asset yields an empty string.
     */
    private static String readAssetsFile(Context context, String jsonStr) {
        String json = "";
        try (InputStream is = context.getAssets().open(jsonStr);
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            json = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            json = "";
        }
        return json;
    }

    /**
     * 虚拟单个参数
     */
    public static <T> T mockData(Context context,
                                 String filePath,
                                 Class<T> clazz) {
        T list = null;
        // Any exception during reading or parsing leaves the result null.
        try {
            String json = readAssetsFile(context, filePath);
            list = GsonUtils.fromJson(json, clazz);
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * 虚拟list数据
     */
    public static <T> List<T> mockList(Context context,
                                       String filePath,
                                       Class<T[]> clazz) {
        List<T> list = null;
        try {
            String json = readAssetsFile(context, filePath);
            // Parses into an array first because Class<T[]> carries the element type;
            // Arrays.asList then gives a fixed-size view, so callers cannot add or remove items.
            T[] arr = new Gson().fromJson(json, clazz);
            list = Arrays.asList(arr);
        } catch (Exception e) {

        }
        return list;
    }

}
