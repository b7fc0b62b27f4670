/*
 * Lets the signed-in user pick friends and start a group chat with them. onCreate binds the views
 * and calls init, which wires the letter-indexed friend list, the selected-friend strip inside the
 * search view and the search-result list, then fetches the friend list from the server; the reply
 * is tagged with first-letter sort keys, sorted and shown. Selection lives on each Friend's
 * isSelect flag in SourceDateList, and every path that changes it (list tap, search-result tap,
 * strip deletion, select-all) re-feeds the list adapter and updates the count on the start button.
 * Tapping start turns the selected friends into member beans, posts a create-group request and, on
 * success, opens the new chat, sends a local group-change broadcast and closes.
 */
package com.elrivia.help.activity.team.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.PinyinComparator;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.adapter.py.SortAdapter;
import com.elrivia.help.adapter.team.CheckListAdapter;
import com.elrivia.help.adapter.team.SearchFriendTempAdapter;
import com.elrivia.help.bean.doctor.CreateGroupResultsBean;
import com.elrivia.help.bean.doctor.GroupMemberBean;
import com.elrivia.help.bean.doctor.MyFriendResultsBean;
import com.elrivia.help.bean.request.CreateGroupBean;
import com.elrivia.help.db.Friend;
import com.elrivia.help.view.SearchView;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles taps from both the sorted list (onItemClick) and the search results (onSearchItemClick),
 * so both routes update the same selection state.
 */
public class GroupCreateType1Activity extends BaseActivity implements SortAdapter.OnItemClickListener,SearchFriendTempAdapter.OnSearchItemClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.search_plate)
    SearchView searchPlate;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.sortListView)
    ListView sortListView;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llSearchEmpty)
    LinearLayout llSearchEmpty;
    @BindView(R.id.searchListView)
    ListView searchListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;

    //字符转换
    private CharacterParser characterParser;
    //根据拼音来排列ListView里面的数据类
    private PinyinComparator pinyinComparator;
    /**
     * Shows SourceDateList grouped by letter and answers the side bar's letter-to-row lookups.
     */
    private SortAdapter adapter;
    /**
     * Holds the currently selected friends shown inside searchPlate; it reports removals back
     * through onDelete so the list flags can follow.
     */
    private CheckListAdapter checkListAdapter;
    private SearchFriendTempAdapter searchAdapter;

    /**
     * Raw friend list from the server reply; filledData reads it to build SourceDateList.
     */
    private List<Friend> data;
    private List<GroupMemberBean> groupMemberList;
    /**
     * Sorted list whose positions match the rows of adapter; its isSelect flags are the selection
     * that getCount and createGroup read.
     */
    private List<Friend> SourceDateList = new ArrayList<Friend>();

    /**
     * State of the select-all toggle; only selectAll() changes it, flipping it on each tap.
     */
    private boolean selectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create1);

        ButterKnife.bind(this);
        // data must exist before init, because init ends in rLoad, which clears it.
        data = new ArrayList<>();
        init();
        initListener();
    }

    public void init() {

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);
        adapter = new SortAdapter(context, sortListView);
        adapter.setOnItemClickListener(this);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        checkListAdapter = new CheckListAdapter();
        searchPlate.setAdapter(checkListAdapter);

        searchAdapter = new SearchFriendTempAdapter(context);
        searchAdapter.setOnSearchItemClickListener(this);
        searchListView.setAdapter(searchAdapter);

        // Loading starts last, after every adapter and listener is in place for the reply.
        rLoad();
    }

    private void initListener() {
        searchPlate.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                ALog.d("onQueryTextSubmit:" + query);
                // Filtering runs only on submit; text changes are just logged.
                search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ALog.d("onQueryTextChange:" + newText);
                return false;
            }
        });

        searchPlate.setOnActionListener(new SearchView.OnActionListener() {
            @Override
            public void onDelText(String newText) {
                ALog.d("onDelText:" + newText);
                // Only a delete pressed on an already empty query is passed to the selected-friend
                // strip.
                if (TextUtils.isEmpty(newText)) {
                    checkListAdapter.onActionDel();
                }
            }
        });

        checkListAdapter.setOnCheckChangeListener(new CheckListAdapter.OnCheckChangeListener() {
            @Override
            public void onDelete(Friend user) {
                // A friend removed from the strip has its flag cleared in SourceDateList, matched
                // by user id.
                notifyItemChanged(user);
            }
        });

    }

    @OnClick({R.id.ivBack, R.id.llSearchEmpty, R.id.tvStart, R.id.ivSelectAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearchEmpty:
                closeSearch();
                break;
            case R.id.tvStart:
                // The threshold counts selected friends only; the creator's own id and name are
                // added separately in startGroup.
                if (getCount() >= 2) {
                    createGroup();
                } else {
                    showToast("群聊不能少于3人!");
                }
                break;
            case R.id.ivSelectAll:
                selectAll();
                break;
        }
    }

    public void rLoad() {
        // Both lists are emptied before the request; they are only refilled by a successful reply.
        data.clear();
        SourceDateList.clear();
        getMyFriendList();
    }

    /**
     * <b>功能描述：</b>获取朋友列表<br>
     * <p>
     */
    public void getMyFriendList() {

        showLoading("加载中...");
        final Map<String, Object> map = new HashMap<>();
        // The request is keyed by the current session's user id, with an empty phone field.
        map.put("userId", manager.getSession().getUserId());
        map.put("userPhone", "");

        Call<MyFriendResultsBean> call = server.getService().myFriendList(map);
        mRetrofitManager.call(call, new Callback<MyFriendResultsBean>() {
            @Override
            public void onResponse(Call<MyFriendResultsBean> call, Response<MyFriendResultsBean> response) {
                hideLoading();
                MyFriendResultsBean bean = response.body();

                ALog.d(response.raw().request().url().toString() + "\r\n" + "Head=" + getHead().toString() + "\r\n" + "Params=" + map.toString());
                // Success needs a body, a non-empty code and a code equal to SUCCESS_CODE;
                // anything else shows the server message, or a fallback when there is no body, and
                // swaps in the empty view.
                if (bean != null && StringUtils.isNotEmpty(bean.getCode()) && ResponseCons.SUCCESS_CODE.equals(bean.getCode())) {
                    data = bean.getValue().getDoctorFriInfoModelList();
                    sortListView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    // filledData reads the data field set two lines above, so this order must
                    // hold.
                    SourceDateList = filledData();
                    Collections.sort(SourceDateList, pinyinComparator);
                    adapter.setList(SourceDateList);
                    // The list view only receives its adapter here, after the first successful
                    // load.
                    sortListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } else {
                    showToast(bean != null ? bean.getMessage() : "数据异常");
                    sortListView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MyFriendResultsBean> call, Throwable throwable) {
                // A cancelled call shows no error and leaves the loading state alone.
                if (!call.isCanceled()) {
                    showToast(parseError(throwable));
                    hideLoading();
                }
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<Friend> filledData() {
        // Returns the same Friend objects held in data, tagged in place, not copies.
        List<Friend> mSortList = new ArrayList<Friend>();
        for (int i = 0; i < data.size(); i++) {
            Friend friend = data.get(i);
            String pinyin = characterParser.getSelling(friend.getUserName());
            // Only the first pinyin character counts: a name whose pinyin starts with "zhang" gets
            // "Z"; empty pinyin, or one starting with a digit or symbol, falls through to "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                friend.setSortLetters(sortString.toUpperCase());
            } else {
                friend.setSortLetters("#");
            }
            mSortList.add(friend);
        }
        return mSortList;

    }

    @Override
    public void onItemClick(View v, int poistion) {
        // poistion indexes SourceDateList directly, which is valid because adapter was given that
        // same list; each tap flips the flag and adds or removes the friend from the strip to
        // match.
        boolean isSelect = SourceDateList.get(poistion).getIsSelect();
        if (isSelect) {
            SourceDateList.get(poistion).setIsSelect(false);
            checkListAdapter.remove(SourceDateList.get(poistion));
        } else {
            SourceDateList.get(poistion).setIsSelect(true);
            checkListAdapter.add(SourceDateList.get(poistion));
        }
        adapter.setList(SourceDateList);
        adapter.notifyDataSetChanged();
        setCount();
    }

    private void search(String querySting) {
        if (!TextUtils.isEmpty(querySting)) {
            // Matching is a plain substring test on user names, so it is case-sensitive; the hits
            // are the same Friend objects as in SourceDateList, so their flags reflect the list.
            List<Friend> friend_temp = new ArrayList<>();
            for (Friend user : SourceDateList) {
                String uesrname = user.getUserName();

                if (uesrname.contains(querySting)) {
                    friend_temp.add(user);
                }
            }

            if (friend_temp.size() > 0) {
                llSearch.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.GONE);
                searchAdapter.setData(friend_temp);
                searchAdapter.notifyDataSetChanged();
            } else {
                // With no hits the search panel still opens, with the empty overlay on top;
                // tapping that overlay closes the search.
                llSearch.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty query closes the search panel instead of filtering.
            closeSearch();
        }
    }

    @Override
    public void onSearchItemClick(Friend user) {
        int position = 0;

        if (user.getIsSelect()) {
            // getPoistionById both finds the friend by id and writes the new flag; the strip is
            // changed only when that friend is found.
            position = getPoistionById(user, false);
            if(position>-1) {
                checkListAdapter.remove(user);
            }
        } else {
            position = getPoistionById(user, true);
            if(position>-1) {
                checkListAdapter.add(user);
            }
        }

        if(position>-1) {
            adapter.setList(SourceDateList);
            adapter.notifyDataSetChanged();
            setCount();
        }

        // Every pick from the results, found or not, closes the search and clears the query.
        closeSearch();
    }

    public void notifyItemChanged(Friend user) {
        // Passing false clears the flag of the friend whose strip entry was removed; an unknown id
        // (-1) leaves the list and count as they were.
        int position = getPoistionById(user,false);
        if(position>-1) {
            adapter.setList(SourceDateList);
            adapter.notifyDataSetChanged();
            setCount();
        }
    }

    /**
     * Linear scan comparing user ids with ==; on the first match it sets that entry's isSelect as
     * a side effect and returns its index, otherwise -1.
     */
    private int getPoistionById(Friend user, boolean isSelect){
        for (int i = 0; i < SourceDateList.size(); i++) {
            Friend data = SourceDateList.get(i);
            if (data.getUserId() == user.getUserId()) {
                data.setIsSelect(isSelect);
                return i;
            }
        }

        return -1;
    }

    private void selectAll() {
        // On an empty list nothing happens, not even the toggle flip.
        if (SourceDateList != null && SourceDateList.size() > 0) {
            if (selectAll) {
                selectAll = false;
                ivSelectAll.setImageResource(R.mipmap.ic_select_normal);
                tvSelectAll.setText("全选");
            } else {
                selectAll = true;
                ivSelectAll.setImageResource(R.mipmap.ic_select_pressed);
                tvSelectAll.setText("取消全选");
            }

            int mLength = SourceDateList.size();
            for (int i = 0; i < mLength; i++) {
                Friend friend = SourceDateList.get(i);
                // Only friends whose flag differs from the new state are changed, so the strip
                // gets no duplicate adds or removals; e.g. with 2 of 5 selected, select-all adds
                // just the other 3.
                if (friend.getIsSelect() != selectAll) {
                    friend.setIsSelect(selectAll);
                    if (selectAll) {
                        checkListAdapter.add(friend);
                    } else {
                        checkListAdapter.remove(friend);
                    }
                }
            }
            adapter.setList(SourceDateList);
            adapter.notifyDataSetChanged();
            setCount();
        }
    }

    private void closeSearch() {
        llSearch.setVisibility(View.GONE);
        llSearchEmpty.setVisibility(View.GONE);
        searchPlate.clearText();
    }

    private void setCount() {
        // E.g. 3 selected friends make the button read "开始讨论(3)"; with none it shows the bare
        // label.
        int count = getCount();
        if (count == 0) {
            tvStart.setText("开始讨论");
        } else {
            tvStart.setText("开始讨论(" + count + ")");
        }
    }

    private int getCount() {
        int mCount = 0;
        if (SourceDateList != null && SourceDateList.size() > 0) {
            for (int i = 0, len = SourceDateList.size(); i < len; i++) {
                if (SourceDateList.get(i).getIsSelect()) {
                    mCount = mCount + 1;
                }
            }
        }
        return mCount;
    }

    private void createGroup() {
        // A fresh list each time, holding only id, name and hx code of each selected friend.
        groupMemberList = new ArrayList<>();

        if (SourceDateList != null && SourceDateList.size() > 0) {
            for (Friend friend : SourceDateList) {
                if (friend.getIsSelect()) {
                    GroupMemberBean bean = new GroupMemberBean();
                    bean.setUserId(friend.getUserId());
                    bean.setUserName(friend.getUserName());
                    bean.setUserHxCode(friend.getUserHxCode());
                    groupMemberList.add(bean);
                }
            }
        }

        // Re-checks the member count on the built list before any request is sent.
        if(groupMemberList!=null&&groupMemberList.size()>=2) {
            startGroup();
        }else{
            showToast("数据异常");
        }

    }

    public void startGroup() {
        showLoading("加载中...");
        final CreateGroupBean createGroup = new CreateGroupBean();
        // Creator details come from the IM user and the session; no group name is set on this
        // path.
        createGroup.setDoctorHxcode(manager.getImUser().getHxCode());
        createGroup.setDoctorId(manager.getSession().getUserId());
        createGroup.setDoctorName(manager.getSession().getUserName());
        createGroup.setGroupMembers(groupMemberList);
        Call<CreateGroupResultsBean> call = server.getService().createGroup(createGroup);
        mRetrofitManager.call(call, new Callback<CreateGroupResultsBean>() {
            @Override
            public void onResponse(Call<CreateGroupResultsBean> call, Response<CreateGroupResultsBean> response) {
                hideLoading();
                CreateGroupResultsBean bean = response.body();
                ALog.d(response.raw().request().url().toString() + "\r\n" + "Head=" + getHead().toString() + "\r\n" + "Params=" + createGroup.toString());
                if (bean != null && StringUtils.isNotEmpty(bean.getCode()) && ResponseCons.SUCCESS_CODE.equals(bean.getCode())) {
                    // The chat opens only if the reply carries a group hx code, passed as the
                    // userId extra with chatType 2.
                    if (!TextUtils.isEmpty(bean.getValue().getGroupHxCode())) {
                        Intent intent = new Intent(context, GroupChatActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("userId", bean.getValue().getGroupHxCode());
                        startActivity(intent);

                        Intent intentBroadcast = new Intent();
                        // The local broadcast lets in-process receivers refresh group lists before
                        // this screen finishes.
                        intentBroadcast.setAction("com.elrivia.help.groupChange");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);
                        finish();
                    }else{
                        showToast("数据异常");
                    }
                } else {
                    showToast(bean != null ? bean.getMessage() : "数据异常");
                    ALog.d(bean != null ? bean.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CreateGroupResultsBean> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    showToast(parseError(throwable));
                    hideLoading();
                }
            }
        });
    }

}
