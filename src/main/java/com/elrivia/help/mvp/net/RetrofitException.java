/*
 * Converts any request failure into a ResponeThrowable holding a numeric category code and a
 * display message. HttpException, ServerException, parse exceptions, connection exceptions and SSL
 * handshake failures each have their own branch; anything else becomes UNKNOWN. ServerException
 * keeps its own code and message, while the other branches use the ERROR constants and fixed
 * texts.
 */
package com.elrivia.help.mvp.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 错误类型的统一处理
 */
public class RetrofitException {
  private static final int UNAUTHORIZED = 401;//用户授权失败
  private static final int FORBIDDEN = 403;//禁止访问
  private static final int NOT_FOUND = 404;
  private static final int REQUEST_TIMEOUT = 408;//等待超时
  private static final int INTERNAL_SERVER_ERROR = 500;//服务器错误
  private static final int BAD_GATEWAY = 502;//网关错误
  private static final int SERVICE_UNAVAILABLE = 503;//服务不可用
  private static final int GATEWAY_TIMEOUT = 504;//网关超时

  /**
   * 错误码定义
   */
  class ERROR {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误 eg: json数据异常
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORD_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * 证书出错
     */
    public static final int SSL_ERROR = 1005;

  }

  public static ResponeThrowable retrofitException(Throwable ex) {
    ResponeThrowable responeThrowable;
    if (ex instanceof HttpException) {
      HttpException httpException = (HttpException) ex;
      responeThrowable = new ResponeThrowable(ex, ERROR.HTTP_ERROR);
      // Every listed status falls through to default, so any HTTP status, for example 401 or 503,
      // gives code HTTP_ERROR and the same network-error text; the status itself is not kept.
      switch (httpException.code()) {
        case UNAUTHORIZED:
        case FORBIDDEN:
        case NOT_FOUND:
        case REQUEST_TIMEOUT:
        case GATEWAY_TIMEOUT:
        case INTERNAL_SERVER_ERROR:
        case BAD_GATEWAY:
        case SERVICE_UNAVAILABLE:
        default:
          responeThrowable.message = "网络错误"; //均视为网络错误
          break;
      }
      return responeThrowable;
    } else if (ex instanceof ServerException) {
      ServerException serverException = (ServerException) ex;
      // The server's code is passed through as is, so a ServerException with code -1 produces no
      // toast in NetworkError.
      responeThrowable = new ResponeThrowable(serverException, serverException.code);
      responeThrowable.message = serverException.getMessage();
      return responeThrowable;
    } else if (ex instanceof JsonParseException
        || ex instanceof JSONException
        || ex instanceof ParseException) {
      responeThrowable = new ResponeThrowable(ex, ERROR.PARSE_ERROR);
      responeThrowable.message = "解析错误";
      return responeThrowable;
    } else if (ex instanceof ConnectException
        || ex instanceof SocketTimeoutException
        || ex instanceof UnknownHostException) {
      responeThrowable = new ResponeThrowable(ex, ERROR.NETWORD_ERROR);
      responeThrowable.message = "连接失败";
      return responeThrowable;
    } else if (ex instanceof SSLHandshakeException) {
      responeThrowable = new ResponeThrowable(ex, ERROR.SSL_ERROR);
      responeThrowable.message = "证书验证失败";
      return responeThrowable;
    } else {
      responeThrowable = new ResponeThrowable(ex, ERROR.UNKNOWN);
      responeThrowable.message = "未知错误";
      return responeThrowable;
    }
  }
  /**
   * The display text lives in the public message field, not in getMessage(), which returns the
   * wrapped cause's description; the field stays null until retrofitException sets it.
   */
  public static class ResponeThrowable extends Exception {
    public int code;
    public String message;

    public ResponeThrowable(Throwable throwable, int code) {
      super(throwable);
      this.code = code;
    }
  }
}
