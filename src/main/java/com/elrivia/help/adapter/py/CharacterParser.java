package com.elrivia.help.adapter.py;

import android.icu.text.AlphabeticIndex;
import android.os.Build;

import java.util.Locale;

/**
 * Gives the pinyin initials of Chinese text for A–Z indexes: each Chinese character becomes the
 * lower-case first letter of its pinyin (from the platform's Chinese collation), other characters
 * are kept. "张三" gives "zs".
 */
public class CharacterParser {

    private static CharacterParser instance;
    private AlphabeticIndex.ImmutableIndex<String> index;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            index = new AlphabeticIndex<String>(Locale.CHINESE).buildImmutableIndex();
        }
    }

    public String getSelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (index != null && Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                String label = index.getBucket(index.getBucketIndex(String.valueOf(c))).getLabel();
                sb.append(label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z'
                        ? Character.toLowerCase(label.charAt(0)) : c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
