/*
 * Fixed ARGB colour triples for tag chips, each ordered background, border, text.
 */
package com.gallenix.constant;

/**
 * Tag colours as {background, border, text}.
 */
public class DataConstant {
    public static final int[] colorsTagCommon = {0xFFF2F4F7, 0xFFF2F4F7, 0xFF333333};
    public static final int[] colorsTagPatient = {0xFFEAF4FE, 0xFF4DA0F3, 0xFF4DA0F3};
    public static final int[] colorsTagPatientRequst = {0xFFFFFFFF, 0xFF4DA0F3, 0xFF4DA0F3};
}
