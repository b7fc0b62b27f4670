/*
 * Stand-in for EaseUI 3.x's EaseChatFilePresenter, written for this project (the forked kit is not
 * served): the presenter base of rows that show a file (the project's picture row). Files here are
 * remote addresses loaded by the row, so it adds nothing to EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

public abstract class EaseChatFilePresenter extends EaseChatRowPresenter {
}
