/*
 * Holds province, city and district data as plain shared state with no logic of its own: every
 * member is a field reached through a getter and a setter. The data comes in three forms: lists
 * nested two and three deep for cities and districts, string-keyed maps from one level to the
 * next, and single province, city and district entries. Setters store the passed reference as it
 * is, and getters return that same object, so callers share, and may change, the helper's
 * collections.
 */
package com.gallenix.common.citypicker;

import com.elrivia.help.bean.list.district.DistrictBean;
import com.veltaren.select.data.ResCityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CityHelper {

    //数据集合
    private ArrayList<DistrictBean> mProvinceBeanArrayList = new ArrayList<>();
    /**
     * Null until set; this list and the district list below start unset, unlike the province list
     * and the three maps.
     */
    private ArrayList<ArrayList<ResCityData.CityData>> mCityBeanArrayList;
    private ArrayList<ArrayList<ArrayList<ResCityData.AreaData>>> mDistrictBeanArrayList;

    /**
     * These single entries and the province array are null until their setters run.
     */
    private ResCityData.CityData mCityBean;
    private ResCityData.AreaData mDistrictBean;
    private ResCityData.ProvinceData[] mProvinceBeenArray;
    private ResCityData.ProvinceData mProvinceBean;

    /**
     * key - 省 value - 市
     */
    private Map<String, ResCityData.CityData[]> mPro_CityMap = new HashMap<>();

    /**
     * key - 市 values - 区
     */
    private Map<String, ResCityData.AreaData[]> mCity_DisMap = new HashMap<>();

    /**
     * key - 区
     **/
    private Map<String, ResCityData.AreaData> mDisMap = new HashMap<>();

    public ArrayList<DistrictBean> getProvinceBeanArrayList() {
        return mProvinceBeanArrayList;
    }

    public void setProvinceBeanArrayList(ArrayList<DistrictBean> mProvinceBeanArrayList) {
        this.mProvinceBeanArrayList = mProvinceBeanArrayList;
    }

    public ArrayList<ArrayList<ResCityData.CityData>> getCityBeanArrayList() {
        return mCityBeanArrayList;
    }

    public void setCityBeanArrayList(ArrayList<ArrayList<ResCityData.CityData>> mCityBeanArrayList) {
        this.mCityBeanArrayList = mCityBeanArrayList;
    }

    public ArrayList<ArrayList<ArrayList<ResCityData.AreaData>>> getDistrictBeanArrayList() {
        return mDistrictBeanArrayList;
    }

    public void setDistrictBeanArrayList(ArrayList<ArrayList<ArrayList<ResCityData.AreaData>>> mDistrictBeanArrayList) {
        this.mDistrictBeanArrayList = mDistrictBeanArrayList;
    }

    public ResCityData.ProvinceData[] getProvinceBeenArray() {
        return mProvinceBeenArray;
    }

    public void setProvinceBeenArray(ResCityData.ProvinceData[] mProvinceBeenArray) {
        this.mProvinceBeenArray = mProvinceBeenArray;
    }

    public ResCityData.ProvinceData getProvinceBean() {
        return mProvinceBean;
    }

    public void setProvinceBean(ResCityData.ProvinceData mProvinceBean) {
        this.mProvinceBean = mProvinceBean;
    }

    public ResCityData.CityData getCityBean() {
        return mCityBean;
    }

    public void setCityBean(ResCityData.CityData mCityBean) {
        this.mCityBean = mCityBean;
    }

    public ResCityData.AreaData getDistrictBean() {
        return mDistrictBean;
    }

    public void setDistrictBean(ResCityData.AreaData mDistrictBean) {
        this.mDistrictBean = mDistrictBean;
    }

    public Map<String, ResCityData.CityData[]> getPro_CityMap() {
        return mPro_CityMap;
    }

    /**
     * Replaces the map outright, so passing null makes getPro_CityMap return null instead of an
     * empty map.
     */
    public void setPro_CityMap(Map<String, ResCityData.CityData[]> mPro_CityMap) {
        this.mPro_CityMap = mPro_CityMap;
    }

    public Map<String, ResCityData.AreaData[]> getCity_DisMap() {
        return mCity_DisMap;
    }

    public void setCity_DisMap(Map<String, ResCityData.AreaData[]> mCity_DisMap) {
        this.mCity_DisMap = mCity_DisMap;
    }

    public Map<String, ResCityData.AreaData> getDisMap() {
        return mDisMap;
    }

    public void setDisMap(Map<String, ResCityData.AreaData> mDisMap) {
        this.mDisMap = mDisMap;
    }
}
