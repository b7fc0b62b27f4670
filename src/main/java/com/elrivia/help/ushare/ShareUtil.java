/*
 * Turns a DoctorShareBean into a Hyphenate custom chat message with event "MNTPost", sends it, and
 * opens the matching screen when such a bubble is tapped. onShareBubbleClickAction reads the same
 * param keys that createShareMessage writes, so renaming a key means changing both.
 */
package com.elrivia.help.ushare;

import android.content.Context;

import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.ushare.bean.ShareChatItem;
import com.elrivia.help.util.h5.H5Util;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.Customer;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.MntExtendedAttribute;
import com.gallenix.util.IMLoginHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {

    public static EMMessage createShareMessage(Context context,
                                               ShareChatItem item, DoctorShareBean shareBean) {
        // 分享的bean信息
        Map<String, String> params = new HashMap<>();
        params.put("title", shareBean.getCarTitle());
        params.put("thumbnail", shareBean.getImgUrl());
        params.put("content", shareBean.getCarContent());
        params.put("url", shareBean.getShareUrl());
        params.put("isSticky", shareBean.getIsSticky());
        params.put("postID", shareBean.getCarId());
        params.put("cusType", shareBean.getCustType());
        params.put("price", shareBean.getPrice());
        params.put("markprice", shareBean.getMarkprice());
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        Customer c = MntExtendedAttribute.getCustomer();
        // Without a current customer no message is built and null is returned, which sendShare
        // treats as nothing to send.
        if (c == null) {
            return null;
        }

        message.setAttribute("ui", c.getUi());

        message.setAttribute("a", c.getA());
        message.setAttribute("n", c.getN());
        message.setAttribute("s", c.getS());
        message.setAttribute("t", DoctorManager.getInstance().getSession().getUserType() + "");

        message.setAttribute("toid", item.getToid());
        // Group attributes are added only for group chats. Single chats carry just the sender
        // details and toid.
        if (item.isGroupChat()) {
            message.setAttribute("ga", item.getClusterImage());
            message.setAttribute("gn", item.getClusterName());
            message.setAttribute("gt", item.getClusterType());
        }
        EMCustomMessageBody body = new EMCustomMessageBody("MNTPost");
        body.setParams(params);
        message.addBody(body);
        // The SDK address is the item's chat code, while the item's toid travels separately as an
        // attribute.
        message.setTo(item.getHxCode());
        message.setChatType(item.isGroupChat() ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);

        // Push extension: mutable content is switched on, and the push text is built by
        // HxChatHelper from the message, the sender name and the group name.
        JSONObject em_apns_ext = new JSONObject();
        try {
            em_apns_ext.put("em_push_mutable_content", true);
            String text = HxChatHelper.getMessageText(message, c.getN(), item.getClusterName());
            em_apns_ext.put("em_push_content", text);
            message.setAttribute("em_apns_ext", em_apns_ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }

    /**
     * 分享消息
     *
     * @param context
     * @param item    item
     * @param shareBean
     */
    public static void sendShare(Context context, ShareChatItem item,
                                 DoctorShareBean shareBean) {

        // When chat is not usable, the shared helper handles it and nothing is built or sent.
        if (!IMLoginHelper.isImUseable()) {
            IMLoginHelper.canNotUseChatAction();
            return;
        }

        EMMessage message = createShareMessage(context, item, shareBean);
        if (message == null) {
            return;
        }

        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * @param toId     接收者
     * @param bodyName 消息体的event
     * @param type     聊天类型
     * @param params   参数
     */
    public static void sendCustomMessage(String toId, String bodyName, EMMessage.ChatType type, Map<String, String> params) {
        if (!IMLoginHelper.isImUseable()) {
            IMLoginHelper.canNotUseChatAction();
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        //自定义消息
        EMCustomMessageBody body = new EMCustomMessageBody(bodyName);
        body.setParams(params);
        message.addBody(body);
        message.setTo(toId);
        message.setChatType(type);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Copies one string attribute from an existing message to a new one. Any failure reading the
     * key propagates to the caller.
     */
    private static void passAttribute(EMMessage old, EMMessage message, String key) throws Exception {
        String shopUi = old.getStringAttribute(key);
        message.setAttribute(key, shopUi);
    }

    /**
     * 公共的点击事件的入口
     *
     * @param context
     */
    public static void onShareBubbleClickAction(Context context, Map<String, String> param) {
        // cusType "0" opens the post detail from isSticky and postID, and "2" opens the shared URL
        // in WebActivity. Any other value, including a missing key, opens the course detail for
        // postID.
        String cusType = param.get("cusType");
        if ("0".equals(cusType)) {
            String isSticky = param.get("isSticky");
            String carId = param.get("postID");
            String title = param.get("title");
            WebActivity.launchPostDetail(context, isSticky, carId, null, null);
        } else if ("2".equals(cusType)) {
            WebActivity.actionStart(context, "", param.get("url"));
        } else {
            H5Util.showCourseDetail(context, param.get("postID"));
        }

    }
}
