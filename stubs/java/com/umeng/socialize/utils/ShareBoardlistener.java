// Stand-in for Umeng share's ShareBoardlistener: a click on the share panel (the platform is null for
// a button added with addButton). Not the vendor's code.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
