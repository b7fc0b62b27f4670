/*
 * Lists the patient members of one community and sorts them by the first letter of each member's
 * remark name, or of their name when the remark name is empty. It filters the list as the user
 * types and returns the tapped member to the caller as an "@" TopicBean. initialize builds the
 * adapter and asks the presenter for the members, with a request naming the community, the
 * signed-in user and the patient member type. The presenter answers through onMemberListSuccess,
 * which feeds setData. SourceDateList keeps the full sorted list between searches.
 */
package com.elrivia.help.activity.patient.publish;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.patient.publish.adaoter.CommunityMemberAdapter;
import com.elrivia.help.activity.patient.publish.impl.CommunityMemberListRequest;
import com.elrivia.help.activity.patient.publish.impl.MembersContract;
import com.elrivia.help.activity.patient.publish.impl.MembersPresenterImpl;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.CommunityMemberComparator;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.UserType;
import com.hyphenate.easeui.model.TopicBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommunityMembersActivity extends MvpActivity<MembersPresenterImpl> implements MembersContract.View {
    /**
     * Callers match this code in onActivityResult. On RESULT_OK the "member" extra holds the
     * chosen TopicBean.
     */
    public static int REQUEST_CODE = 10015;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    private CommunityMemberAdapter memberAdapter;
    private List<CommunityMemberBean.CommunityListBean> SourceDateList = new ArrayList<>();
    private CharacterParser characterParser;
    private CommunityMemberComparator pinyinComparator;
    private String communityId;

    @Override
    public int contentLayout() {
        return R.layout.activity_community_members;
    }


    public static void launch(androidx.fragment.app.FragmentActivity fContext, String communityId) {
        Intent intent = new Intent(fContext, CommunityMembersActivity.class);
        intent.putExtra("communityId", communityId);
        fContext.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void initialize() {
        communityId = getIntent().getStringExtra("communityId");

        tvTitle.setText("社群成员");


        characterParser = CharacterParser.getInstance();
        pinyinComparator = new CommunityMemberComparator();
        memberAdapter = new CommunityMemberAdapter(SourceDateList);
        RvHelper.setEmptyView(memberAdapter, (ViewGroup) rvMember.getParent());
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The member is read from the adapter's current data, so the position matches the
                // filtered list on screen.
                CommunityMemberBean.CommunityListBean listBean = memberAdapter.getData().get(position);
                TopicBean topicBean = new TopicBean();
                topicBean.setObjectRule("@");
                // The shown name is wrapped with a leading " @" and a trailing space, e.g. "Li"
                // becomes " @Li ". No hx id is set, unlike the chat member picker.
                topicBean.setTopicName(" @" + listBean.getMemberShowName() + " ");
                topicBean.setMemberId(listBean.getMemberId());
                topicBean.setMemberType("1");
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
                // Only the nickname is matched, by case-sensitive substring, so members with no
                // nickname never match. A member listed under a remark name can only be found by
                // their nickname.
                List<CommunityMemberBean.CommunityListBean> mList = new ArrayList<>();
                for (CommunityMemberBean.CommunityListBean bean : SourceDateList) {
                    if (bean.getNickName() != null) {
                        String name = bean.getNickName();
                        if (name.contains(s.toString())) {
                            Log.e("tester", " name = " + (TextUtils.isEmpty(bean.getMemberRemarkName()) ? bean.getNickName() : bean.getMemberRemarkName()));
                            mList.add(bean);
                        }
                    }
                }
                // When nothing matches, the full list is sorted again and shown, so a query with
                // no hits looks the same as an empty query.
                if (mList.size() != 0) {
                    memberAdapter.setNewData(mList);
                } else {
                    Collections.sort(SourceDateList, pinyinComparator);
                    memberAdapter.setNewData(SourceDateList);
                }
            }
        });

        //请求群成员列表
        CommunityMemberListRequest request = new CommunityMemberListRequest();
        // The request names only this screen's community, passed in a single-entry list.
        ArrayList<String> communityIds = new ArrayList<>();
        communityIds.add(communityId);
        request.setCommunityIdList(communityIds);
        // The session's user id is sent as the doctor id, and the member type restricts the result
        // to patients.
        request.setDoctorId(manager.getSession().getUserId());
        request.setMemberType(UserType.Patient.getIndex());
        mPresenter.getCommunityMemberUserList(request);

    }


    @Override
    public MembersPresenterImpl initPresenter() {
        return new MembersPresenterImpl(this);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }


    /**
     * Unlike the chat member picker, no member is left out here, and each bean is tagged in place.
     * The sort letter comes from the remark name, or from getName() when the remark name is empty.
     * Pinyin "wangwu" gives "W"; empty pinyin or a first character outside A–Z gives "#".
     */
    private List<CommunityMemberBean.CommunityListBean> filledData(List<CommunityMemberBean.CommunityListBean> date) {
        List<CommunityMemberBean.CommunityListBean> mSortList = new ArrayList<>();
        //遍历好友名单，汉字转换成拼音，英文不变
        for (int i = 0; i < date.size(); i++) {
            CommunityMemberBean.CommunityListBean sortModel = date.get(i);

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(TextUtils.isEmpty(sortModel.getMemberRemarkName()) ? sortModel.getName() : sortModel.getMemberRemarkName());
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


    @Override
    public void onMemberListSuccess(List<CommunityMemberBean.CommunityListBean> memberBeans) {
        setData(memberBeans);

    }

    //设置数据
    public void setData(List<CommunityMemberBean.CommunityListBean> userBeanList) {
        // A null or empty response leaves the earlier list on screen.
        if (userBeanList != null && userBeanList.size() > 0) {
            SourceDateList = filledData(userBeanList);
            Collections.sort(SourceDateList, pinyinComparator);
            memberAdapter.setNewData(SourceDateList);//刷新数据
        }
    }
}
