/*
 * Lets the user pick doctor friends and add them to an existing group whose data arrives as JSON
 * in the "groupInfo" extra. On start the friend list is fetched. Each friend is flagged as already
 * a member or not against the group's member list, given a pinyin sort letter and sorted into
 * SourceDateList, which backs the indexed list. Selection state lives on the Friend objects in
 * SourceDateList and is mirrored in checkListAdapter, which the search plate shows as chosen
 * entries; list taps, search-result taps, select-all and deletions from the search plate all
 * update both and refresh the list adapter. Tapping add sends every selected friend to the server
 * and, on success, broadcasts a group change and closes.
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
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.PinyinComparator;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.adapter.py.SortAdapter;
import com.elrivia.help.adapter.py.SortMemberAddAdapter;
import com.elrivia.help.adapter.team.CheckListAdapter;
import com.elrivia.help.adapter.team.SearchFriendTempAdapter;
import com.elrivia.help.bean.group.GroupInfoBean;
import com.elrivia.help.bean.group.JoinGroupParam;
import com.elrivia.help.db.Friend;
import com.elrivia.help.db.GroupMember;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.SearchView;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupAddMemberActivity extends BaseActivity implements SortAdapter.OnItemClickListener,
        SortMemberAddAdapter.OnItemClickListener, SearchFriendTempAdapter.OnSearchItemClickListener {

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.llSearchEmpty)
    LinearLayout llSearchEmpty;
    @BindView(R.id.searchListView)
    ListView searchListView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.sortListView)
    ListView sortListView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.search_plate)
    SearchView searchPlate;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    private CheckListAdapter checkListAdapter;
    private SearchFriendTempAdapter searchAdapter;
    private SortMemberAddAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Raw JSON extra, parsed once into groupInfoResults. Its member list drives the membership
     * flags, and its hx code goes into the add request.
     */
    private String groupInfo;
    private GroupInfoBean groupInfoResults;

    /**
     * data receives the fetched friends, and SourceDateList holds the same Friend objects after
     * sorting, so flags set through either list are seen by both. SourceDateList indexes match the
     * list rows because the list adapter is only ever given this list.
     */
    private List<Friend> data = new ArrayList<>();
    private List<Friend> SourceDateList = new ArrayList<>();
    /**
     * Current state of the select-all toggle. Only selectAll flips it; single taps leave it as it
     * is.
     */
    private boolean selectAll = false;
    /**
     * Built by addGroup from the selected friends and sent by addGroupMember.
     */
    private List<JoinGroupParam.GroupMemberLsitBean> groupMemberList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initListener();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_member_add;
    }

    public void init() {
        groupInfo = getIntent().getStringExtra("groupInfo");
        groupInfoResults = gson.fromJson(groupInfo, GroupInfoBean.class);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        adapter = new SortMemberAddAdapter(context, sortListView);
        adapter.setOnItemClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls to the position the adapter reports for the touched letter. -1 means it
                // found none, so the list stays where it is.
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
        // The load comes last because its callback uses adapter, characterParser and
        // pinyinComparator, all created above.
        rLoad();
    }

    private void initListener() {
        searchPlate.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Filtering runs only on submit; typing alone changes nothing.
            @Override
            public boolean onQueryTextSubmit(String query) {
                ALog.d("onQueryTextSubmit:" + query);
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
            public void onDelText(String text) {
                ALog.d("onDelText:" + text);
                // Only a delete on empty query text is passed to the check list, so deleting typed
                // characters never removes a chosen friend.
                if (TextUtils.isEmpty(text)) {
                    checkListAdapter.onActionDel();
                }
            }
        });

        checkListAdapter.setOnCheckChangeListener(new CheckListAdapter.OnCheckChangeListener() {
            // Friends removed from the check list are unselected in SourceDateList through
            // notifyItemChanged, which keeps both in step.
            @Override
            public void onDelete(Friend friend) {
                notifyItemChanged(friend);
            }
        });

    }

    /**
     * Matches friends whose name contains the text as a plain, case-sensitive substring; e.g. "王"
     * matches every name containing it. Empty text closes the search instead. With no match the
     * empty panel is shown and the result adapter is not updated.
     */
    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            List<Friend> tempList = new ArrayList<>();
            for (Friend bean : SourceDateList) {
                if (bean.getUserName().contains(content)) {
                    tempList.add(bean);
                }
            }
            if (tempList.size() > 0) {
                llSearch.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.GONE);
                searchAdapter.setData(tempList);
                searchAdapter.notifyDataSetChanged();
            } else {
                llSearch.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            closeSearch();
        }

    }

    /**
     * position indexes SourceDateList directly. Taps on existing members are ignored. Any other
     * tap toggles the friend's select flag and adds it to or removes it from the check list to
     * match.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (SourceDateList.get(position).getIsMember()) {
            return;
        }
        if (SourceDateList.get(position).getIsSelect()) {
            SourceDateList.get(position).setIsSelect(false);
            checkListAdapter.remove(SourceDateList.get(position));
        } else {
            SourceDateList.get(position).setIsSelect(true);
            checkListAdapter.add(SourceDateList.get(position));
        }
        adapter.setList(SourceDateList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The tapped result is found in SourceDateList by user id, and getPoistionById writes the new
     * select flag there. The check list changes only if that lookup succeeds. Members are not
     * toggled, but the search closes in every case.
     */
    @Override
    public void onSearchItemClick(Friend bean) {
        if (!bean.getIsMember()) {
            int poistion;
            if (bean.getIsSelect()) {
                poistion = getPoistionById(bean, false);
                if (poistion > -1) {
                    checkListAdapter.remove(bean);
                }

            } else {
                poistion = getPoistionById(bean, true);
                if (poistion > -1) {
                    checkListAdapter.add(bean);
                }

            }
            if (poistion > -1) {
                adapter.setList(SourceDateList);
                adapter.notifyDataSetChanged();
            }
        }
        closeSearch();

    }

    /**
     * Unselects the friend with the same user id. The list refreshes only when such a friend is
     * found.
     */
    public void notifyItemChanged(Friend bean) {
        int poistion;
        poistion = getPoistionById(bean, false);
        if (poistion > -1) {
            adapter.setList(SourceDateList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Linear scan by user id that also sets the select flag on the match, so callers use it both
     * to find and to toggle. It returns the index, or -1 with nothing changed.
     */
    private int getPoistionById(Friend friend, boolean isSelect) {
        for (int i = 0; i < SourceDateList.size(); i++) {
            Friend data = SourceDateList.get(i);
            if (data.getUserId() == friend.getUserId()) {
                data.setIsSelect(isSelect);
                return i;
            }
        }
        return -1;
    }

    /**
     * Hides both search panels and clears the query; selections stay as they are.
     */
    private void closeSearch() {
        llSearch.setVisibility(View.GONE);
        llSearchEmpty.setVisibility(View.GONE);
        searchPlate.clearText();
    }

    @OnClick({R.id.ivBack, R.id.ivSelectAll, R.id.llSearchEmpty, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSelectAll:
                selectAll();
                break;
            case R.id.llSearchEmpty:
                closeSearch();
                break;
            case R.id.tvAdd:
                addGroup();
                break;
        }
    }

    /**
     * Both lists are emptied before refetching, since the success callback appends to data.
     */
    public void rLoad() {
        data.clear();
        SourceDateList.clear();
        getFriendList();
    }


    public void getFriendList() {
        showLoading("加载中...");
        Call call = server.getService().selectDocFriList(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<Friend>>() {
            @Override
            public void success(List<Friend> result) {
                hideLoading();
                // A null result shows the empty view. An empty list still takes this branch and
                // shows the list with no rows.
                if (result != null) {
                    data.addAll(result);
                    updateData();
                    sortListView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    // Order matters here: membership flags are set on data before filledData puts
                    // the same objects into a new list. That new list replaces the SourceDateList
                    // reference rather than filling it.
                    SourceDateList = filledData();

                    Collections.sort(SourceDateList, pinyinComparator);
                    adapter.setList(SourceDateList);
                    sortListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    sortListView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                hideLoading();
                showToast(apiErrorBean.getErrorMsg());

            }
        });
    }

    /**
     * For each friend, scans the group members by user id. A match sets isMember true and stops,
     * and each mismatch sets it false, so the final flag is true exactly when some member matches.
     * With an empty member list the flags are left as received. Example: members ["7", "9"] and
     * friend "9" gives false after "7", then true.
     */
    private List<Friend> updateData() {
        List<GroupMember> members = groupInfoResults.getGroupListInfoModelList();
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            for (GroupMember member : members) {
                if (data.get(i).getUserId().equals(member.getUserId())) {
                    data.get(i).setIsMember(true);
                    break;
                } else {
                    data.get(i).setIsMember(false);
                }

            }
        }
        ALog.d("membeSize:" + members.size() + ",dataSize:" + dataSize);
        return data;
    }

    /**
     * Each friend's sort letter is the first character of its pinyin, upper-cased. For example,
     * "zhang" gives "Z", while a name whose pinyin starts with a digit or symbol, or is empty,
     * gives "#".
     */
    private List<Friend> filledData() {
        List<Friend> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Friend sortModel = data.get(i);
            String pinyin = characterParser.getSelling(data.get(i).getUserName());
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);

        }
        return mSortList;
    }

    /**
     * Flips the toggle, then sets every non-member's select flag to the new state. A friend is
     * added to or removed from the check list only when its flag differs, so friends already
     * chosen are not added twice; e.g. with A chosen and B not, select-all adds only B. Members
     * are skipped throughout. An empty list leaves the toggle unchanged.
     */
    private void selectAll() {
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
            for (int i = 0, size = SourceDateList.size(); i < size; i++) {
                Friend friend = SourceDateList.get(i);
                if (friend.getIsMember()) {
                    continue;
                }
                if (friend.getIsSelect() != selectAll) {
                    if (selectAll) {
                        checkListAdapter.add(friend);
                    } else {
                        checkListAdapter.remove(friend);
                    }
                }
                friend.setIsSelect(selectAll);
            }
            adapter.setList(SourceDateList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Turns each selected friend into a request entry with id, name and hx code. Taps and
     * select-all never select members. An empty selection shows a prompt and sends nothing.
     */
    private void addGroup() {
        groupMemberList = new ArrayList<>();
        if (SourceDateList != null && SourceDateList.size() > 0) {
            for (Friend friend : SourceDateList) {
                if (friend.getIsSelect()) {
                    JoinGroupParam.GroupMemberLsitBean bean = new JoinGroupParam.GroupMemberLsitBean();
                    bean.setUserId(friend.getUserId());
                    bean.setUserName(friend.getUserName());
                    bean.setUserHxCode(friend.getUserHxCode());
                    groupMemberList.add(bean);
                }
            }
        }
        if (groupMemberList != null && groupMemberList.size() > 0) {
            addGroupMember();
        } else {
            showToast("请选择要添加的医友");
        }
    }

    /**
     * Sends the group's hx code and the chosen entries. Success requires a non-empty code equal to
     * ResponseCons.SUCCESS_CODE. Any other code shows the server message and keeps the screen
     * open, and a missing body shows a server-error toast.
     */
    public void addGroupMember() {
        showLoading("加载中...");
        JoinGroupParam param = new JoinGroupParam();
        param.setGroupHxcode(groupInfoResults.getGroupHxCode());
        param.setGroupMemberLsit(groupMemberList);
        Call<BaseBean<Boolean>> call = server.getService().addGroupMember(param);
        mRetrofitManager.call(call, new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                hideLoading();
                BaseBean<Boolean> b = response.body();
                if (b == null) {
                    ToastUtil.showMessage("服务器异常");
                } else {
                    if (StringUtils.isNotEmpty(b.getCode()) && ResponseCons.SUCCESS_CODE.equals(b.getCode())) {
                        ToastUtil.showMessage("成员添加成功");
                        Intent intent = new Intent();
                        // Receivers of "com.elrivia.help.groupChange" reload group data before this
                        // screen closes.
                        intent.setAction("com.elrivia.help.groupChange");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        finish();
                    } else {
                        ToastUtil.showMessage(b.getMessage());
                        ALog.d(b.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                // A cancelled call is passed over with no message and no hideLoading call; any
                // other failure shows the parsed error.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(parseError(t));
                    hideLoading();
                }
            }
        });
    }

}
