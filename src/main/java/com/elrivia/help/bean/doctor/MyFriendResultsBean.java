package com.elrivia.help.bean.doctor;

import com.elrivia.help.bean.BaseResponseBean;
import com.elrivia.help.db.Friend;

import java.util.List;

/**
 * Wraps a friend-list response: value carries a list of Friend records and a count, on top of
 * BaseResponseBean.
 */
public class MyFriendResultsBean extends BaseResponseBean {

    private FriendResults value;

    public FriendResults getValue() {
        return value;
    }

    public void setValue(FriendResults value) {
        this.value = value;
    }

    public static class FriendResults {
        private List<Friend> doctorFriInfoModelList;
        /**
         * num is a boxed Integer, so it can be null when it was never set. Unboxing it without a
         * check would throw a NullPointerException. The list can likewise be null.
         */
        private Integer num;

        public List<Friend> getDoctorFriInfoModelList() {
            return doctorFriInfoModelList;
        }

        public void setDoctorFriInfoModelList(List<Friend> doctorFriInfoModelList) {
            this.doctorFriInfoModelList = doctorFriInfoModelList;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }
}
