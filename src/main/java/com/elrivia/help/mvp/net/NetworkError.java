/*
 * Shows the view a toast with the message RetrofitException assigns to a failure; code -1 shows
 * nothing, and every other code, listed or not, shows the same toast.
 */
package com.elrivia.help.mvp.net;

import com.elrivia.help.mvp.IBaseView;

public class NetworkError {
  public static void error(IBaseView baseView, Throwable throwable) {
    RetrofitException.ResponeThrowable responeThrowable =
        RetrofitException.retrofitException(throwable);
    switch (responeThrowable.code) {
      case -1:
        break;
      //均衡处理
      case RetrofitException.ERROR.HTTP_ERROR:
      case RetrofitException.ERROR.PARSE_ERROR:
      case RetrofitException.ERROR.SSL_ERROR:
      case RetrofitException.ERROR.NETWORD_ERROR:
      case RetrofitException.ERROR.UNKNOWN:
        baseView.showToast(responeThrowable.message);
        break;
      default:
        baseView.showToast(responeThrowable.message);
    }
  }
}
