/*
 * Shows patient chat conversations from the Hyphenate SDK and tracks the chat connection. Each
 * refreshData call creates a new ReplyPresenter. setConversationListView appends the results to
 * conversationList and hands them to the ReplyList view. The refresh method goes through the
 * handler, which collapses queued reloads and clears the list first. A connection listener, added
 * in setUpView and removed in onDestroy, toggles the error banner or sets isConflict; that flag
 * blocks reloads on unhide and is saved across recreation.
 */
package com.elrivia.help.fragment.work.course.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.work.PatientConversation;
import com.elrivia.help.fragment.work.course.task.presenter.ReplyPresenter;
import com.elrivia.help.fragment.work.course.task.view.ReplyList;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * conversation list
 */
public class ReplyFragment extends EaseBaseFragment {
    /**
     * Handler message code for a clear-and-reload; the codes 0 and 1 are used for disconnect and
     * connect.
     */
    protected static final int MSG_REFRESH = 2;
    /**
     * getConversationsList matches patient chats with the literal "c_", which equals
     * PATIENT_START.
     */
    private static final String PATIENT_START = "c_";//患者
    protected static final String DOCTOR_START = "d_";//医生
    protected ReplyList conversationListView;
    protected FrameLayout errorItemContainer;
    /**
     * Accumulated rows for the list view: setConversationListView appends to it, and the
     * MSG_REFRESH path clears it before refetching.
     */
    protected List<PatientConversation> conversationList = new ArrayList<PatientConversation>();

    protected TextView tvInfo;
    protected LinearLayout llEmpty;

    protected boolean hidden;
    /**
     * Set only when the connection drops with one of the listed kick-out codes. It blocks reloads
     * on unhide and is written to the saved state.
     */
    protected boolean isConflict;
    protected ConversationNodataCallBack nodataCallBack;
    protected ConversationChangeListener conversationChangeListener;
    protected RetrofitManager mRetrofitManager;

    public ConversationNodataCallBack getNodataCallBack() {
        return nodataCallBack;
    }

    public void setNodataCallBack(ConversationNodataCallBack nodataCallBack) {
        this.nodataCallBack = nodataCallBack;
    }

    public ConversationChangeListener getConversationChangeListener() {
        return conversationChangeListener;
    }

    public void setConversationChangeListener(ConversationChangeListener conversationChangeListener) {
        this.conversationChangeListener = conversationChangeListener;
    }

    /**
     * 刷新消息数
     */
    public interface ConversationChangeListener{
        void totalItem(int number);
    }

    /**
     * 回调
     */
    public interface ConversationNodataCallBack{
        /**
         * When a callback is set, getConversationsList calls exactly one of these per run instead
         * of toggling the list and empty views itself.
         */
        void noData();
        void hasData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRetrofitManager = new RetrofitManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.patient_fragment_reply_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When restoring with a saved conflict flag, super.onActivityCreated must still run,
        // as the framework requires it.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            super.onActivityCreated(savedInstanceState);
            return;
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The views looked up here are used later by the connection handlers and
        // getConversationsList, so those must not run before initView. hideSoftKeyboard also needs
        // the inputMethodManager set here.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        conversationListView = getView().findViewById(R.id.list);
        errorItemContainer = getView().findViewById(R.id.fl_error_item);

        llEmpty = getView().findViewById(R.id.llEmpty);
        tvInfo = getView().findViewById(R.id.tvInfo);
        tvInfo.setText("暂无患者消息");
    }

    /**
     * Fetches once, then registers the connection listener that onDestroy later removes.
     */
    @Override
    protected void setUpView() {
        // 程序进来先去拉取会话数据
        refreshData();
        // 注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public List<PatientConversation> getConversationList() {
        return conversationList;
    }

    /**
     * 拉取数据
     *
     */
    public void refreshData(){
        // Creates a new ReplyPresenter on each call and asks it for pending replies.
        ReplyPresenter presenter = new ReplyPresenter(this);
        presenter.getPendingReplyMessage();
    }
    /**
     * 刷新页面
     */
    public void refresh(){
        // Coalesces requests: if a reload message is already queued, no second one is added. Five
        // quick calls therefore give one clear-and-refetch.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * 获取所有会话
     */
    public Map<String, EMConversation> getAllConversations(){
        return EMClient.getInstance().chatManager().getAllConversations();
    }

    /**
     * Pairs each non-empty conversation with its last message time, which the sort comparator uses
     * as its tiebreak. The loop runs while holding the map's monitor.
     */
    public List<Pair<Long, EMConversation>> getPairConversations(){
        List<Pair<Long, EMConversation>> conversationList = new ArrayList<Pair<Long, EMConversation>>();
        Map<String, EMConversation> map = getAllConversations();
        // Keep only the conversations that have messages
        synchronized (map) {
            for (EMConversation conversation: map.values()) {
                // Empty conversations are skipped, so getLastMessage is only called on
                // conversations that have messages.
                if (conversation.getAllMessages().size() != 0) {
                    conversationList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
            return conversationList;
        }
    }

    /**
     * Keeps one-to-one chats whose id begins with "c_", then reports the empty state. For example,
     * 3 matching chats out of 5 give hasData and totalItem(3); no matches give noData, or the
     * empty view when no callback is set, and totalItem(0).
     */
    public List<EMConversation> getConversationsList(){
            List<EMConversation> conversationList = new ArrayList<EMConversation>();
            int i =0;
            for(Pair<Long, EMConversation> pair : getPairConversations()){
                EMConversation emConversations = pair.second;
                //过滤c_开头的患者
                if(emConversations.getType() == EMConversation.EMConversationType.Chat && emConversations.conversationId().startsWith("c_")){
                    conversationList.add(pair.second);
                    i++;
                }
            }


        if (conversationList.size()>0){
            if (nodataCallBack!=null){
                nodataCallBack.hasData();

            }else {
                conversationListView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }
        }else {
            if (nodataCallBack!=null){
                nodataCallBack.noData();

            }else {
                conversationListView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
        if (conversationChangeListener!=null){
            conversationChangeListener.totalItem(i);
        }
            return conversationList;
    }

    public void onNoData(){
        if (nodataCallBack!=null){
            nodataCallBack.noData();
        }
    }
    public void hasData(){
        if (nodataCallBack!=null){
            nodataCallBack.hasData();
        }
    }

    /**
     * sort conversations by the "amount" attribute of the last message, then by its time stamp
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Orders by the last message's "amount" attribute, largest first. A shorter amount string
        // goes after a longer one without comparing values, so "9" against "10" returns 1 and "10"
        // leads. Otherwise the parsed values decide, so 20.5 against 3 returns -1. Empty amounts
        // count as 0.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                try {
                    double amount1;
                    double amount2;
                    String amount1Str  = con1.second.getLastMessage().getStringAttribute("amount");
                    amount1 =  TextUtils.isEmpty(amount1Str) ? 0: Double.parseDouble(amount1Str);
                    String amount2Str  = con2.second.getLastMessage().getStringAttribute("amount");
                    amount2 = TextUtils.isEmpty(amount2Str) ? 0:Double.parseDouble(amount2Str);
                    if (amount1Str.length()<amount2Str.length()) {
                        return 1;
                    }else if (amount1 > amount2) {
                        return -1;
                    } else if (amount1 < amount2) {
                        return 1;
                    } else {
                        if(amount1 == amount2){
                            // Equal amounts fall back to time: equal stamps give 0, otherwise the
                            // newer message comes first.
                            if ((con1.first).equals(con2.first)) {
                                return 0;
                            } else if (con2.first > con1.first) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }else{
                            return 0;
                        }
                    }

                } catch (HyphenateException e) {
                    // If reading the attribute throws, only the time order applies, newest first.
                    if ((con1.first).equals(con2.first)) {
                        return 0;
                    } else if (con2.first > con1.first) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }

        });
    }

    protected EMConversationListener convListener = new EMConversationListener() {
        @Override
        public void onCoversationUpdate() {
            refreshData();
        }
    };

    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            // These five codes only set isConflict and show no banner. Any other code posts
            // message 0 so that the banner is shown through the handler.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD|| error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;

                
                case MSG_REFRESH:
                    {
                        // Clears first because setConversationListView appends; without this, each
                        // reload would add the same rows again.
                        conversationList.clear();
                        refreshData();
                        break;
                    }

                default:
                    break;
            }
        }
    };

    protected void hideSoftKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Reloads on becoming visible unless a conflict has been flagged.
        if (!hidden && !isConflict) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while hidden; onHiddenChanged reloads once the fragment is shown.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding Retrofit calls before teardown, then unregisters the connection
        // listener after super.
        mRetrofitManager.cancelAll();
        super.onDestroy();
        // remove connection listener
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a true flag is saved; onActivityCreated reads it back with false as the default.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }



    private EaseConversationListItemClickListener listItemClickListener;

    public interface EaseConversationListItemClickListener {
        /**
         * click event for conversation list
         * @param conversation -- clicked item
         */
        void onListItemClicked(EMConversation conversation);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    public RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }

    /**
     * Appends the new batch to conversationList, then passes the whole accumulated list to init
     * but only the new batch to setPatientConversationList. The list view must already exist, so
     * call this after initView.
     */
    public void setConversationListView(List<PatientConversation> patientConversationList){
        conversationList.addAll(patientConversationList);
        conversationListView.init(conversationList);
        conversationListView.setPatientConversationList(patientConversationList);

    }


}
