/*
 * Stand-in for EaseUI 3.x's EaseCommonUtils, written for this project (the forked kit is not served):
 * external storage check, conversation type of a chat type (1 single, 2 group, 3 chat room) and a
 * contact's index letter.
 */
package com.hyphenate.easeui.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Locale;

public class EaseCommonUtils {

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        switch (chatType) {
            case 2:
                return EMConversation.EMConversationType.GroupChat;
            case 3:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /** The upper-case first letter of the nickname (else the user name), or "#" when it is not a letter. */
    public static void setUserInitialLetter(EaseUser user) {
        String name = TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname();
        String first = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
        user.setInitialLetter(first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#");
    }
}
