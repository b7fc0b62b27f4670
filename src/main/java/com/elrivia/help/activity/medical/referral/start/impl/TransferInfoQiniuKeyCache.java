package com.elrivia.help.activity.medical.referral.start.impl;

import com.elrivia.help.activity.work.task.audit.health.question.paramter.ActivityParam;

/**
 * Upload state of the referral form. It is the same holder as the health-question screen's
 * ActivityParam (media player, Qiniu token and upload type, uploaded image and voice keys, task id).
 */
public class TransferInfoQiniuKeyCache extends ActivityParam {
}
