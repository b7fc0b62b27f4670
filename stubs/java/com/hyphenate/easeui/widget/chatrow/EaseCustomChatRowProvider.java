/*
 * Stand-in for EaseUI 3.x's EaseCustomChatRowProvider, written for this project (the forked kit is not
 * served): lets a chat screen give its own row presenter for a message; null keeps the default row.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
