package com.elrivia.help.bean.doctor;

import com.elrivia.help.bean.BaseResponseBean;

import java.util.List;

/**
 * Wraps a doctor search response whose value is a list of SearchDoctorBean entries. The list is
 * null until it is set.
 */
public class SearchDoctorResultsBean extends BaseResponseBean {

    private List<SearchDoctorBean> value;

    public List<SearchDoctorBean> getValue() {
        return value;
    }

    public void setValue(List<SearchDoctorBean> value) {
        this.value = value;
    }
}
