/*
 * Holds one weekday's consultation slots, split into morning, afternoon and night lists, as
 * returned by the schedule query and drawn by the timetable grid. getUpdatePara flattens the three
 * lists into one submission bean. isSet tells whether a given day and period has any time. clone
 * makes a deep copy by a Gson round trip.
 */
package com.elrivia.help.activity.remote.consultation.setting.impl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 咨询时间表实体
 */
public class AdvisoryTimeResponse {
    //周 1-7
    private String week;
    //上午时间
    private List<String> morningTimeList;
    //晚上时间
    private List<String> nightTimeList;
    //下午时间
    private List<String> noonTimeList;

    public AdvisoryTimeResponse() {
    }

    public AdvisoryTimeResponse(String week) {
        this.week = week;
    }

    // 准备提交的参数
    public AdvisoryTimeDtoListBean getUpdatePara(){
        // Lists are merged in morning, afternoon, night order, and a null list is skipped, so a
        // record with no lists still yields an empty, non-null timeList.
        AdvisoryTimeDtoListBean param = new AdvisoryTimeDtoListBean();
        param.setWeek(week);
        List<String> strings = new ArrayList<>();
        if(morningTimeList != null){
            strings.addAll(morningTimeList);
        }
        if(noonTimeList != null){
            strings.addAll(noonTimeList);
        }
        if(nightTimeList != null){
            strings.addAll(nightTimeList);
        }
        param.setTimeList(strings);
        return param;
    }

    /**
     * Position 0, 1 and 2 map to the morning, noon and night lists, and any other position returns
     * false. week must be a numeric string or the parse throws; e.g. week "3", day 3, position 1
     * and a noon list of one entry gives true.
     */
    public boolean isSet(int day,int position){
        //匹配当天
        if(day == Integer.valueOf(week)){

            if(morningTimeList != null && morningTimeList.size() > 0 && position  == 0){
                return true;
            }
            if(noonTimeList != null && noonTimeList.size() > 0 && position   == 1){
                return true;
            }
            if(nightTimeList != null && nightTimeList.size() > 0 && position  == 2){
                return true;
            }
        }
        return false;
    }

    @Override
    public AdvisoryTimeResponse clone()  {
        // Serializing to JSON and reading it back builds new list objects, so editing the copy's
        // lists leaves this record's lists unchanged.
        Gson gson = new Gson();
        String json = gson.toJson(this, AdvisoryTimeResponse.class);

        return gson.fromJson(json, AdvisoryTimeResponse.class);
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<String> getMorningTimeList() {
        return morningTimeList;
    }

    public void setMorningTimeList(List<String> morningTimeList) {
        this.morningTimeList = morningTimeList;
    }

    public List<String> getNightTimeList() {
        return nightTimeList;
    }

    public void setNightTimeList(List<String> nightTimeList) {
        this.nightTimeList = nightTimeList;
    }

    public List<String> getNoonTimeList() {
        return noonTimeList;
    }

    public void setNoonTimeList(List<String> noonTimeList) {
        this.noonTimeList = noonTimeList;
    }
}
