/*
 * Enumerates eight selection kinds; the constants carry no data or behaviour.
 */
package com.elrivia.help.activity.patient.publish.bean;

public enum SelectType
{
	SERVICE,CLASS_LIVE,CLASS_PLATFORM,GROUP,GOOD,CONSULTATION,ADVERTISEMENT,EVALUATION;
}
