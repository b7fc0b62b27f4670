/*
 * Unchecked exception carrying a server error code alongside its message.
 */
package com.elrivia.help.mvp.net;

//这个是后台错误Bean 通用,用集成在Exception中抛出
public class ServerException extends RuntimeException {

    public  int code;

    public ServerException(int code,String msg){
        super(msg);
        this.code=code;
    }

}
