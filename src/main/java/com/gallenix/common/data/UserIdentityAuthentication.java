package com.gallenix.common.data;

import java.io.Serializable;

/**
 * Serializable identity record with public string fields for name, ids, sex and its label, nation,
 * birth date, address and three photo values.
 */
public class UserIdentityAuthentication implements Serializable {
public String userName;
public String id;
public String pid;
public String sex;
public String sexName;
public String nation;
public String birthDate;
public String residenceAddress;
public String pidPhoto;
public String personPhoto;
public String cardPhoto;

}
