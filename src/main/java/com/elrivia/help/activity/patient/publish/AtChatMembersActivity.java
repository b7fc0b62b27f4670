/*
 * Shows the members of a chat group sorted by the first letter of their names and lets the user
 * filter them by typing. The member the user taps is returned to the caller as a TopicBean whose
 * rule is "@". Members come from the presenter when a community id was passed in, or straight from
 * a GetGroupDetailBean in the intent. Both paths end in setData, which drops the current user,
 * tags each member with a sort letter and sorts the list. SourceDateList holds that full sorted
 * list, while the adapter may be showing a filtered copy.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.patient.publish.adaoter.ChatMemberAdapter;
import com.elrivia.help.activity.patient.publish.impl.AtMembersContract;
import com.elrivia.help.activity.patient.publish.impl.AtMembersPresenterImpl;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.ChatMemberComparator;
import com.elrivia.help.bean.patient.community.chat.group.GetGroupDetailBean;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.hyphenate.easeui.model.TopicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件描述:选择艾特的人
 */
public class AtChatMembersActivity extends MvpActivity<AtMembersPresenterImpl> implements AtMembersContract.View {
    /**
     * Callers match this code in onActivityResult. On RESULT_OK the "member" extra holds the
     * chosen TopicBean.
     */
    public static int REQUEST_CODE = 10008;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    private ChatMemberAdapter memberAdapter;
    private List<GroupMemberBean> SourceDateList = new ArrayList<>();
    private CharacterParser characterParser;
    private ChatMemberComparator pinyinComparator;
    private String communityId;//社群ID
    private GetGroupDetailBean groupDetailBean;//群信息

    @Override
    public int contentLayout() {
        return R.layout.activity_at_chat_members;
    }

    /**
     * 跳转
     */
    public static void launch(Activity fContext, String communityId) {
        Intent intent = new Intent(fContext, AtChatMembersActivity.class);
        intent.putExtra("communityId", communityId);
        fContext.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 跳转
     */
    public static void launch(Activity fContext, GetGroupDetailBean bean) {
        Intent intent = new Intent(fContext, AtChatMembersActivity.class);
        if (bean != null) {
            // reformMemberList() runs before the bean is put into the intent, so the screen
            // receives the member list as reformed.
            bean.reformMemberList();
            intent.putExtra("groupDetailBean", bean);
        }
        fContext.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initialize() {
        // If both extras are present, the community id wins and the bean is ignored by the branch
        // below.
        communityId = getIntent().getStringExtra("communityId");

        groupDetailBean = (GetGroupDetailBean) getIntent().getSerializableExtra("groupDetailBean");

        initTitle();

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ChatMemberComparator();
        memberAdapter = new ChatMemberAdapter(SourceDateList);
        RvHelper.setEmptyView(memberAdapter, (ViewGroup) rvMember.getParent());
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The member is read from the adapter's current data, not from SourceDateList, so
                // the position matches the filtered list on screen.
                GroupMemberBean userBean = memberAdapter.getData().get(position);
                TopicBean topicBean = new TopicBean();
                topicBean.setObjectRule("@");
                topicBean.setTopicName(userBean.getName() + " ");
                topicBean.setMemberId(userBean.getMemberId());
                // Every picked member gets member type "1", and the name gets a trailing space,
                // e.g. "Li" becomes "Li ".
                topicBean.setMemberType("1");
                topicBean.setHxId(userBean.getMemberHxCode());
                Intent intent = new Intent();
                intent.putExtra("member", topicBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setAdapter(memberAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is a plain, case-sensitive substring match on the name, with no
                // pinyin. For example, "Li" keeps "Li Hua" but not "li hua". An empty query
                // matches every name, so clearing the box brings back the full sorted list.
                List<GroupMemberBean> mList = new ArrayList<>();
                for (GroupMemberBean bean : SourceDateList) {
                    String name = bean.getName();
                    if (name.contains(s.toString())) {
                        mList.add(bean);
                    }
                }
                if (mList.size() != 0) {
                    memberAdapter.setNewData(mList);
                } else {
                    List<GroupMemberBean> list = new ArrayList<>();
                    memberAdapter.setNewData(list);
                }
            }
        });

        // Only one source is used. If neither extra is present, no request is made and the list
        // stays empty.
        if (communityId != null) {
            //请求群成员列表
            mPresenter.getRestChatInfoDetailNew(communityId);
        } else if (groupDetailBean != null) {
            setData(groupDetailBean.getAllChatMemberList());
        }

        // The search key only hides the keyboard, because filtering already happens on each text
        // change.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(etSearch);
                return true;
            }
            return false;
        });

    }

    private void initTitle() {
        // The icon is hidden and the text back button is shown, and that text button is the
        // control bound to onViewClicked.
        ivBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setTextColor(getResources().getColor(R.color.color61656A));
        tvTitle.setText("选择提醒的人");
    }


    @Override
    public AtMembersPresenterImpl initPresenter() {
        return new AtMembersPresenterImpl(this);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finish();
    }


    /**
     * Each bean is tagged in place, and the logged-in user is left out by comparing member ids, so
     * the result can be shorter than the input. The sort letter is the first pinyin character in
     * upper case. For example, pinyin "zhangsan" gives "Z", while empty pinyin or a first
     * character outside A–Z gives "#".
     */
    private List<GroupMemberBean> filledData(List<GroupMemberBean> date) {
        List<GroupMemberBean> mSortList = new ArrayList<>();
        //遍历好友名单，汉字转换成拼音，英文不变
        for (int i = 0; i < date.size(); i++) {
            GroupMemberBean sortModel = date.get(i);
            if (!sortModel.getMemberId().equals(DoctorManager.getInstance().getSession().getUserId())) {
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(sortModel.getName());
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }


    @Override
    public void onMemberListSuccess(List<GroupMemberBean> memberBeans) {
        setData(memberBeans);
    }

    //设置数据
    public void setData(List<GroupMemberBean> userBeanList) {
        // A null or empty list leaves SourceDateList and the adapter unchanged, so the earlier
        // data stays on screen.
        if (userBeanList != null && userBeanList.size() > 0) {
            // SourceDateList is replaced, so later search filtering works on this new, sorted
            // list.
            SourceDateList = filledData(userBeanList);
            Collections.sort(SourceDateList, pinyinComparator);
            memberAdapter.setNewData(SourceDateList);//刷新数据
        }


    }

}
