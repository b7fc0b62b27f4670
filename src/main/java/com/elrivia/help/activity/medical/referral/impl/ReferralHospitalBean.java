package com.elrivia.help.activity.medical.referral.impl;

import com.elrivia.help.bean.list.hospital.HospitalBean;

/**
 * A hospital of the referral screens: the same record as HospitalBean (hosId, hosName, hosCover).
 */
public class ReferralHospitalBean extends HospitalBean {
}
