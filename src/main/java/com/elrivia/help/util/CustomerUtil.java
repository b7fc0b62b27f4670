/*
 * Builds a Customer from either a logged-in Session or a searched doctor entry, copying the user
 * id, head picture and name from the source and setting the remaining two values per source.
 */
package com.elrivia.help.util;

import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.db.Session;
import com.hyphenate.easeui.model.Customer;

public class CustomerUtil {
    public static Customer sessionToCustomer(Session info) {
        Customer customer = new Customer();
        customer.setUi(info.getUserId());
        customer.setA(info.getUserHeadSculpture());
        customer.setN(info.getUserName());
        // Integer.valueOf throws NumberFormatException if the sex value is not a decimal integer
        // string.
        customer.setS(Integer.valueOf(info.getUserSex()));
        customer.setT(info.getUserType());
        return customer;
    }

    public static Customer friendToCustomer(SearchDoctorBean info) {
        Customer customer = new Customer();
        customer.setUi(info.getUserId());
        customer.setA(info.getUserHeadSculpture());
        customer.setN(info.getUserName());
        // Every friend gets the fixed values 0 and 3 here instead of values read from the bean.
        customer.setS(Integer.valueOf("0"));
        customer.setT(3);
        return customer;
    }


}
