/*
 * Holds an hxCode, hxPwd and token under a Long id, persisted by IMUserDao, which reads columns in
 * the same order as the constructor's arguments.
 */
package com.elrivia.help.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 环信登录信息
 */
@Entity
public class IMUser {
    /**
     * A boxed Long so it can be null before the first insert; IMUserDao then writes the row id
     * SQLite assigned back here.
     */
    @Id
    private Long id;
    private String hxCode;
    private String hxPwd;
    private String token;

    public IMUser(Long id,
            String hxCode,
            String hxPwd,
            String token) {
        this.id = id;
        this.hxCode = hxCode;
        this.hxPwd = hxPwd;
        this.token = token;
    }

    public IMUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHxCode() {
        return hxCode;
    }

    public void setHxCode(String hxCode) {
        this.hxCode = hxCode;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
