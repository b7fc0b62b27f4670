package com.elrivia.help.adapter.py;

import com.elrivia.help.db.Patient;

import java.util.Comparator;

/**
 * Orders patients by the sort letter of their name (A to Z), "#" last.
 */
public class PatientPinyinComparator implements Comparator<Patient> {

    @Override
    public int compare(Patient o1, Patient o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
