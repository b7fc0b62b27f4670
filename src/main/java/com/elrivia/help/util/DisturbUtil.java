/*
 * Tells whether any chat in a list of med communities, or in a list of chat info, has a
 * current-member disturb value other than 2. The list overloads return true at the first matching
 * item and false when none match. A null list gives true, while an empty list gives false.
 */
package com.elrivia.help.util;

import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.bean.post.ChatInfoListBean;

import java.util.List;

/**
 * @ClassName DisturbUtil
 */
public class DisturbUtil {
    public static boolean isDisturb(List<WorkStudioBean.MyMedCommunityListEntity> now) {
        if (now == null) {
            return true;
        }
        for (WorkStudioBean.MyMedCommunityListEntity bean : now) {
            if (isDisturb(bean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDisturb(WorkStudioBean.MyMedCommunityListEntity bean) {
        // A community with no chat list counts as not matching, although a null outer list counts
        // as matching.
        if (bean.getChatInfoList() == null) {
            return false;
        }
        for (int i = 0; i < bean.getChatInfoList().size(); i++) {
            ChatInfoListBean info = bean.getChatInfoList().get(i);
            if (info.getCurrentMemberChatIsDisturb() != 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMedDisturb(List<ChatInfoListBean> now) {
        if (now == null) {
            return true;
        }
        for (ChatInfoListBean bean : now) {
            if (isMedDisturb(bean)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMedDisturb(ChatInfoListBean info) {
        // Only exactly 2 gives false; 0, 1 or any other value gives true.
        if (info.getCurrentMemberChatIsDisturb() != 2) {
            return true;
        }
        return false;
    }
}
