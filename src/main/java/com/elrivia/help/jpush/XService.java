/*
 * Subclasses the JPush JCommonService without adding any behavior.
 */
package com.elrivia.help.jpush;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
    //自定义service
}
