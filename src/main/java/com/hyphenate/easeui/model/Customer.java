package com.hyphenate.easeui.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The user card that goes with chat messages and calls: id, name, avatar, sex, user type and, for a
 * paid video consultation, the seconds of video left.
 */
public class Customer implements Serializable {
    private String ui;
    private String n;
    private String a;
    private Integer s;
    private int t;
    private int remain;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
