package com.elrivia.help.adapter.py;

import com.elrivia.help.bean.patient.InServicePatientBean;

import java.util.Comparator;

/**
 * Orders patients in service by the sort letter of their name (A to Z), "#" last.
 */
public class PinyinPatientComparator implements Comparator<InServicePatientBean> {

    @Override
    public int compare(InServicePatientBean o1, InServicePatientBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
