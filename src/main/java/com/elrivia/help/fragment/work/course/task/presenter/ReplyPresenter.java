/*
 * Builds the pending-reply conversation list for a reply fragment by combining local chat
 * conversations with server order data. It sends the ids of the fragment's conversations to the
 * server, then matches each returned record to a local conversation by id and splits the matches
 * into unread and read groups. Unread patients are ordered by order total and then by latest
 * message time, read ones by time alone. Only one-to-one chats whose ids start with the patient
 * prefix reach the fragment, which receives either the finished list or a no-data signal on
 * failure.
 */
package com.elrivia.help.fragment.work.course.task.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.elrivia.help.bean.work.PatientConversation;
import com.elrivia.help.bean.work.PendingReplyCommodityBean;
import com.elrivia.help.bean.work.PendingReplyCommodityParam;
import com.elrivia.help.fragment.work.course.task.ReplyFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ReplyPresenter {
    /**
     * Conversation id prefix that marks a patient; only single chats whose id starts with it are
     * shown.
     */
    private static final String PATIENT_START = "c_";
    private ReplyFragment fragment;

    public ReplyPresenter(ReplyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取待回复消息数据以及处理
     */
    public void getPendingReplyMessage() {
        // Ids are taken from fragment.getConversationsList(), but matching later walks
        // fragment.getAllConversations(), so a conversation is shown only if it is in that map and
        // the server returned a record for its id.
        List<String> list = new ArrayList<>();
        for (EMConversation conversation : fragment.getConversationsList()) {
            list.add(conversation.conversationId());
        }
        // With no conversations, no request is sent and the fragment is left unchanged.
        if (list.size() == 0) {
            //データなし
            return;
        }
        PendingReplyCommodityParam param = new PendingReplyCommodityParam();
        param.setDoctorId(DoctorManager.getInstance().getSession()
                .getUserId());
        param.setCustHxIdList(list);
        Call call = Server.getInstance().getService().getPendingReplyMessage(param);
        fragment.getRetrofitManager().call(call, new MntCallback<List<PendingReplyCommodityBean>>() {
            @Override
            public void onSuccess(List<PendingReplyCommodityBean> data) {
                setAdapterParam(data);
            }

            @Override
            public void onFailure(ApiErrorBean msg) {
                // On failure the fragment is told there is no data before the error is toasted.
                fragment.onNoData();
                ToastUtil.showMessage(msg.getErrorMsg());
            }
        });
    }

    /**
     * 设置回复的数据
     *
     * @param data 后台查询的数据
     */
    private void setAdapterParam(List<PendingReplyCommodityBean> data) {
        List<PatientConversation> list = new ArrayList<>();
        List<PatientConversation> readConversations = new ArrayList<>();
        // Both pair lists hold the last message time as the sort key next to the combined
        // conversation.
        Map<String, EMConversation> conversations = fragment.getAllConversations();
        List<Pair<Long, PatientConversation>> unreadPairs = new ArrayList<>();
        List<Pair<Long, PatientConversation>> readPairs = new ArrayList<>();
        //数据处理和排序
        for (EMConversation conversation : conversations.values()) {
            // Conversations with no loaded messages are skipped, so getLastMessage below is read
            // only where messages exist.
            if (conversation.getAllMessages().size() != 0) {
                if (data != null && data.size() > 0) {
                    for (PendingReplyCommodityBean bean : data) {
                        // Only the first record whose customer code equals the conversation id is
                        // used, because the break stops at it; conversations without any match are
                        // left out.
                        if (TextUtils.equals(bean.getCustHxCode(), conversation.conversationId())) {
                            PatientConversation patientConversation = new PatientConversation();
                            patientConversation.setConversation(conversation);
                            patientConversation.setPendingReplyCommodityBean(bean);
                            // Any unread message puts the conversation in the unread group, which
                            // is placed ahead of all read ones in the final list.
                            if (conversation.getUnreadMsgCount() > 0) {
                                unreadPairs.add(new Pair<Long, PatientConversation>(conversation.getLastMessage().getMsgTime(), patientConversation));
                            } else {
                                readPairs.add(new Pair<Long, PatientConversation>(conversation.getLastMessage().getMsgTime(), patientConversation));
                            }
                            break;
                        }
                    }
                }
            }
        }
        //数据排序
        if (unreadPairs.size() > 0) {
            sortConversations(unreadPairs);
            for (Pair<Long, PatientConversation> conversation : unreadPairs) {
                EMConversation conver = conversation.second.getConversation();
                // The chat-type and prefix filter runs after sorting, so it removes entries
                // without changing the order of the rest.
                if (conver.getType() == EMConversation.EMConversationType.Chat
                        && (conver.conversationId()).startsWith(PATIENT_START)) {
                    //只显示患者的单聊会话
                    list.add(conversation.second);
                }
            }
        }
        //对数据进行时间排序
        if (readPairs.size() > 0) {
            sortConversationsByTime(readPairs);
            for (Pair<Long, PatientConversation> conversation : readPairs) {
                EMConversation conver = conversation.second.getConversation();
                if (conver.getType() == EMConversation.EMConversationType.Chat
                        && (conver.conversationId()).startsWith(PATIENT_START)) {
                    //只显示患者的单聊会话
                    readConversations.add(conversation.second);
                }
            }
        }
        // Unread entries come first, then read ones; with null or empty server data both groups
        // are empty and the fragment receives an empty list.
        list.addAll(readConversations);
        //对相应的存储数据进行添加
        fragment.setConversationListView(list);
    }

    /**
     * 根据价格低高对数据进行排序
     *
     * @param list
     */
    private void sortOrders(List<PendingReplyCommodityBean.OrderListBean> list) {
        // Sorts ascending by service amount, so 5 comes before 12; equal amounts keep their
        // relative order because Collections.sort is stable.
        Collections.sort(list, (o1, o2) -> {
            if (o1.getServiceAmount() > o2.getServiceAmount()) {
                return 1;
            } else if (o1.getServiceAmount() < o2.getServiceAmount()) {
                return -1;
            } else {
                return 0;
            }
        });
    }

    private void sortConversationsByTime(List<Pair<Long, PatientConversation>> conversationList) {
        Collections.sort(conversationList, (con1, con2) -> {
            Long v1 = con1.first;
            Long v2 = con2.first;

            // Sorts descending by time: keys 100 and 200 put 200 first, because v1 < v2 returns 1
            // and moves the older entry back; equal keys compare as 0.
            return v1 < v2 ? 1 : v1.equals(v2) ? 0 : -1;
        });
    }

    /**
     * 根据订单总额进行排序，如果订单总额一致按照时间排序
     *
     * @param list
     */
    private void sortConversations(List<Pair<Long, PatientConversation>> list) {
        //按照价格、时间进行排序
        Collections.sort(list, (data1, data2) -> {
            // Prices default to 0, which also covers a missing record, an empty sum and a sum that
            // fails to parse, since the exception is ignored.
            double price1 = 0;
            double price2 = 0;
            Long sortTime1 = data1.first;
            Long sortTime2 = data2.first;
            PatientConversation patientConversation1 = data1.second;
            PatientConversation patientConversation2 = data2.second;
            if(patientConversation1.getPendingReplyCommodityBean()!=null){
                String orderMoneySum = patientConversation1.getPendingReplyCommodityBean().getOrderMoneySum();
                if (!TextUtils.isEmpty(orderMoneySum)) {
                    try {
                        // The literal 0.00 maps straight to 0 without parsing.
                        if (TextUtils.equals("0.00", orderMoneySum)) {
                            price1 = 0;
                        } else {
                            price1 = Double.parseDouble(orderMoneySum);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (patientConversation2.getPendingReplyCommodityBean() != null) {
                String orderMoneySum2 = patientConversation2.getPendingReplyCommodityBean().getOrderMoneySum();
                if (!TextUtils.isEmpty(orderMoneySum2)) {
                    try {
                        if (TextUtils.equals("0.00", orderMoneySum2)) {
                            price2 = 0;
                        } else {
                            price2 = Double.parseDouble(orderMoneySum2);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // Higher total comes first, so 15.50 sorts before 8; on equal totals, including both
            // 0, the newer last message comes first, as in sortConversationsByTime.
            if (price1 > price2) {
                return -1;
            } else if (price1 < price2) {
                return 1;
            } else {
                return sortTime1 < sortTime2 ? 1 : sortTime1.equals(sortTime2) ? 0 : -1;
            }
        });
    }
}
