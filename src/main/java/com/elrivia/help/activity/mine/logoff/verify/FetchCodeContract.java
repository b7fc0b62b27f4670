/*
 * The presenter sends a code or submits log-off for a phone; the view hears when a code was sent
 * or log-off succeeded.
 */
package com.elrivia.help.activity.mine.logoff.verify;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class FetchCodeContract {
    public interface Presenter extends IBasePresenter<View> {

        void sendCode(String phone);

        void logoutApp(String phone, String code);
    }

    public interface View extends IBaseView {

        void onLogoutSuccess(Boolean isSuccess);

        void onSendValidCode();
    }
}
