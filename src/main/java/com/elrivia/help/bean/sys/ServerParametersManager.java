/*
 * Keeps one process-wide ServerParametersManager whose cached ServerParametersBean is filled from
 * the server on demand. requestDataIfNeeded answers from that cache when it is set. Otherwise it
 * issues the getServerParameters call through RetrofitManager, stores a non-null result and
 * reports the outcome to an optional listener, which gets null when nothing is available. Only a
 * non-null success fills the cache, so after a failed or empty reply the next call asks the server
 * again.
 */
package com.elrivia.help.bean.sys;

import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;

import retrofit2.Call;

public class ServerParametersManager {

    private static ServerParametersManager instance;
    private ServerParametersBean bean; //服务器配置信息


    /**
     * Declaring the method synchronized makes concurrent first calls create a single instance.
     */
    public static synchronized ServerParametersManager getInstance() {

        if (instance == null) {
            instance = new ServerParametersManager();
        }
        return instance;
    }

    public ServerParametersBean getBean() {
        return bean;
    }

    public void setBean(ServerParametersBean bean) {
        this.bean = bean;
    }

    /**
     * 请求服务端配置参数
     */
    public static void requestDataIfNeeded(){
        // Passing a null listener only fills the cache, and nobody is told when the reply arrives.
        requestDataIfNeeded(null);
    }

    /**
     * 加载服务器全局参数
     * @param listener 监听器
     */
    public static void requestDataIfNeeded(final OnFinishListener listener){

        ServerParametersBean bean = ServerParametersManager.getInstance().getBean();
        // A cached bean skips the network call, and the listener, if any, is called at once on the
        // calling thread.
        if (bean != null){
            if (listener != null){
                listener.onFinish(ServerParametersManager.getInstance().bean);
            }
            return;
        }

        Call call = Server.getInstance().getService().getServerParameters();
        new RetrofitManager().call(call, new RetrofitCallback<ServerParametersBean>() {

            @Override
            public void success(ServerParametersBean bean) {
                // A success with a null body caches nothing and reports null to the listener.
                if (bean != null) {
                    ServerParametersManager.getInstance().setBean(bean);
                    if (listener != null){
                        listener.onFinish(ServerParametersManager.getInstance().getBean());
                    }
                } else if (listener != null) {
                    listener.onFinish(null);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                if (listener != null){
                    listener.onFinish(null);
                }
            }
        });
    }

    public interface OnFinishListener{
        /**
         * 执行完成
         * @param bean 服务器配置信息，失败时为null
         */
        void onFinish(ServerParametersBean bean);
    }
}
