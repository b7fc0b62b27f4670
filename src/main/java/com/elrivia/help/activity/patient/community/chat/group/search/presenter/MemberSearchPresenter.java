/*
 * Drives the member search screen for a group or community chat. It reads up to four member lists
 * from the launching Intent and turns the first one present into display rows, each with a letter
 * index, sorted under a side bar. Typed queries filter those rows and highlight the match with
 * HTML markup. All state lives in the activity's ActivityParam, so initialize must run first: it
 * creates that param, builds the adapter before setSearchView refreshes it, and fills the list
 * last through disposeParam. Toggling search mode changes the status bar, header, side bar and row
 * layout. In normal mode, tapping a group row opens the member detail screen.
 */
package com.elrivia.help.activity.patient.community.chat.group.search.presenter;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.search.MemberSearchActivity;
import com.elrivia.help.activity.patient.community.chat.group.search.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.chat.group.search.parameter.RecyclerParam;
import com.elrivia.help.activity.patient.community.chat.member.detail.MemberDetailActivity;
import com.elrivia.help.activity.patient.community.chat.member.detail.parameter.MemberDetailActivityParam;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.IndexUtil;
import com.elrivia.help.bean.patient.community.chat.group.GroupMemberBean;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.util.HeadUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群聊--群成员搜索
 *
 */
public class MemberSearchPresenter {
    /**
     * The screen this presenter drives; every piece of state is read and written through its
     * ActivityParam rather than kept in this class.
     */
    private MemberSearchActivity activity;

    public MemberSearchPresenter(MemberSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run before any other method: it creates the ActivityParam every other call reads. The
     * steps are ordered so the adapter exists before setSearchView refreshes it, and the rows are
     * built last by disposeParam.
     */
    public void initialize() {
        activity.setParam(new ActivityParam());
        // Each extra may be absent and then stays null; the four flags below record which lists
        // arrived by testing each for null.
        activity.getParam().setAList((List<GroupMemberBean>) activity.getIntent().getSerializableExtra("aList"));
        activity.getParam().setMList((List<GroupMemberBean>) activity.getIntent().getSerializableExtra("mList"));
        activity.getParam()
                .setCommunityAdminList((List<CommunityMemberBean.CommunityListBean>) activity.getIntent().getSerializableExtra("caList"));
        activity.getParam()
                .setCommunityMemberList((List<CommunityMemberBean.CommunityListBean>) activity.getIntent().getSerializableExtra("cmList"));
        activity.getParam().setAdmin(activity.getParam().getAList() != null);
        activity.getParam().setGroupMember(activity.getParam().getMList() != null);
        activity.getParam().setCommunityAdmin(activity.getParam().getCommunityAdminList() != null);
        activity.getParam().setCommunityMember(activity.getParam().getCommunityMemberList() != null);
        activity.getParam().setAdapter(getAdapter());
        // Starts in normal mode; the text watcher is attached only after this first call.
        setSearchView(false);
        // The title shows the admin label when either admin list was passed, otherwise the patient
        // label.
        if (activity.getParam().getAList() != null || activity.getParam().getCommunityAdminList() != null) {
            activity.setTvTitleView("管理员");
        } else {
            activity.setTvTitleView("群患者");
        }
        activity.setRecyclerView(activity.getParam().getAdapter());
        // A tap on a side-bar letter scrolls to the first row with that index, found by a linear
        // scan of the full sorted list; a letter with no row leaves the list where it is.
        activity.setSideBarListener(index -> {
            for (int i = 0; i < activity.getParam().getList().size(); i++) {
                if (activity.getParam().getList().get(i).getIndex().equals(index)) {
                    activity.moveRecyclerView(i);
                    break;
                }
            }
        });
        // Only afterTextChanged does work, so filtering runs once per edit with the final text.
        activity.setEtSearchListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                textChanged(editable);
            }
        });
        disposeParam();
    }

    /**
     * Binds one row from a RecyclerParam and lays it out by the search flag held in ActivityParam,
     * so a mode change needs a full rebind, as setSearchView does.
     */
    private BaseQuickAdapter<RecyclerParam, BaseViewHolder> getAdapter() {
        return new BaseQuickAdapter<RecyclerParam, BaseViewHolder>(R.layout.item_patient_group_member_search) {
            @Override
            protected void convert(BaseViewHolder helper, RecyclerParam item) {
                boolean search = activity.getParam().isSearch();
                //控件
                TextView tvIndex = helper.itemView.findViewById(R.id.tv_index);
                // The inverse of the search flag is passed for the address and censure views, so
                // their visibility switches with the mode.
                helper.setGone(R.id.tv_address, !search);
                helper.setGone(R.id.tv_censure, !search);
                ImageView ivHead = helper.itemView.findViewById(R.id.iv_head);
                //数据
                switch (item.getMemberType()) {
                    // Type 1 loads a patient avatar, 2 a manager one and 3 a doctor one; any other
                    // value falls back to the patient loader. Rows built by iterationReplace set
                    // only a name, so their type, sex and head are whatever RecyclerParam holds by
                    // default.
                    case 1:
                        HeadUtil.loadPatient(activity, item.isMan(), item.getHead(), ivHead);
                        break;
                    case 2:
                        HeadUtil.loadManager(activity, item.isMan(), item.getHead(), ivHead);
                        break;
                    case 3:
                        HeadUtil.loadDoctor(activity, item.isMan(), item.getHead(), ivHead);
                        break;
                    default:
                        HeadUtil.loadPatient(activity, item.isMan(), item.getHead(), ivHead);
                        break;
                }
                helper.setText(R.id.tv_name, item.getName() == null ? "" : item.getName());
                // In search mode the name carries the HTML markup added by iterationReplace, so
                // Html.fromHtml renders the matched query bold and coloured; in normal mode the
                // plain name is shown.
                if (search) {
                    helper.setText(R.id.tv_name, item.getName() == null ? "" : Html.fromHtml(item.getName()));
                } else {
                    helper.setText(R.id.tv_name, item.getName() == null ? "" : item.getName());
                }
                if (search) {
                    //如果是搜索状态,不需要添加索引
                    tvIndex.setVisibility(View.GONE);
                    // Search results carry no member id: a tap opens nothing, whatever row this holder showed before.
                    helper.itemView.setOnClickListener(null);
                    return;
                }
                //索引
                String index = item.getIndex();
                helper.setText(R.id.tv_index, index);
                // A letter header shows only on the first row of each index group: row 0 always,
                // and a later row only when the row above has another index. Example: indexes A,
                // A, B show headers at positions 0 and 2. This reads the full list, which is the
                // adapter's data in normal mode, the only mode that reaches here.
                int layoutPosition = helper.getLayoutPosition();
                if (layoutPosition == 0) {
                    tvIndex.setVisibility(View.VISIBLE);
                } else {
                    if (activity.getParam().getList().get(layoutPosition - 1).getIndex().equals(index)) {
                        tvIndex.setVisibility(View.GONE);
                    } else {
                        tvIndex.setVisibility(View.VISIBLE);
                    }
                }
                helper.setText(R.id.tv_address, item.getAddress() == null ? "" : item.getAddress());
                helper.setText(R.id.tv_censure, item.getCensure() == null ? "" : item.getCensure());
                // The admin list wins over the group member list. Rows from either community list
                // match neither flag, so tapping them does nothing.
                helper.itemView.setOnClickListener(v -> {
                    if (activity.getParam().isAdmin()) {
                        setAdminListBean(item.getMemberId(), item.isMan());
                    } else if (activity.getParam().isGroupMember()) {
                        setMemberListBean(item.getMemberId(), item.isMan());
                    }
                });
            }
        };
    }

    /**
     * Applies one mode to the status bar, header, search bar, focus and side bar. It then stores
     * the flag and rebinds every row, because convert reads that flag.
     */
    public void setSearchView(boolean isSearch) {
        //设置沉浸式状态栏
        setImmersion(isSearch);
        //设置标题隐藏
        activity.setLlTitleView(isSearch);
        //设置搜索栏显示
        activity.setClSearchView(isSearch);
        //设置搜索编辑框获取焦点
        activity.setEtSearchFocusable(isSearch);
        //清空搜索编辑框文字
        if (!isSearch) {
            // Clearing happens only when leaving search, so the query stays in place while
            // searching.
            activity.clearEtSearchView();
        }
        //设置侧边栏显示
        activity.setSideBarView(isSearch);
        activity.getParam().setSearch(isSearch);
        activity.getParam().getAdapter().notifyDataSetChanged();
    }

    private void setImmersion(boolean isSearch) {
        // Search mode colours the status bar with c_f7 and normal mode with white; the status bar
        // font stays dark in both.
        int colorId = isSearch ? R.color.c_f7 : R.color.white;
        ImmersionBar
                .with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(colorId)
                .init();
    }

    /**
     * Builds rows from the first non-null source, checked in this order: group admins, group
     * members, community admins, community members. If none was passed, the list stays empty and
     * the empty view is shown.
     */
    private void disposeParam() {
        List<RecyclerParam> list = new ArrayList<>();
        if (activity.getParam().isAdmin()) {
            //如果是管理员
            for (GroupMemberBean bean : activity.getParam().getAList()) {
                //创建一个列表数据
                RecyclerParam param = new RecyclerParam();
                //男
                boolean isMan = bean.getMemberSex() != null && bean.getMemberSex() == 1;
                //性别
                String sex = bean.getMemberSex() == null ? "" : bean.getMemberSex() == 1 ? "男" : "女";
                //年龄
                String age = bean.getMemberAge() == null ? "" : bean.getMemberAge() + "岁";
                //括号
                boolean blank = sex.length() == 0 && age.length() == 0;
                //设置列表数据
                param.setMan(isMan);
                param.setHead(bean.getMemberHeadPortrait());
                param.setName(bean.getName());
                //额外数据
                param.setMemberId(bean.getMemberId());
                param.setMemberType(bean.getMemberType());
                // Types 2 and 3 share one branch, which uses company as the address and position
                // as the censure; any other type leaves both unset.
                switch (bean.getMemberType()) {
                    case 1:
                        //患者
                        param.setAddress(bean.getCustLifeState());
                        // The censure bracket holds sex and age, with two spaces between them when
                        // both exist. Examples: sex 1 and age 30 give "(男  30岁)"; only a non-1 sex
                        // gives "(女)"; neither gives "", because blank drops the brackets.
                        param.setCensure((blank ? "" : "(") + sex + (sex.length() == 0 || age.length() == 0 ? "" : "  ") + age + (blank ? "" : ")"));
                        break;
                    case 2:
                        //管理
                    case 3:
                        //医生
                        param.setAddress(bean.getMemberCompany());
                        param.setCensure(bean.getMemberPosition() == null ? "" : bean.getMemberPosition());
                        break;
                }
                list.add(param);
            }
        } else if (activity.getParam().isGroupMember()) {
            //如果是群成员
            for (GroupMemberBean bean : activity.getParam().getMList()) {
                //创建一个列表数据
                RecyclerParam param = new RecyclerParam();
                //男
                boolean isMan = bean.getMemberSex() != null && bean.getMemberSex() == 1;
                //性别
                String sex = bean.getMemberSex() == null ? "" : bean.getMemberSex() == 1 ? "男" : "女";
                //年龄
                String age = bean.getMemberAge() == null ? "" : bean.getMemberAge() + "岁";
                //括号
                boolean blank = sex.length() == 0 && age.length() == 0;
                //设置列表数据
                param.setMan(isMan);
                param.setHead(bean.getMemberHeadPortrait());
                param.setName(bean.getName());
                //额外数据
                param.setMemberId(bean.getMemberId());
                param.setMemberType(bean.getMemberType());
                // Same mapping as the admin branch above, applied to the group member list.
                switch (bean.getMemberType()) {
                    case 1:
                        //患者
                        param.setAddress(bean.getCustLifeState());
                        param.setCensure((blank ? "" : "(") + sex + (sex.length() == 0 || age.length() == 0 ? "" : "  ") + age + (blank ? "" : ")"));
                        break;
                    case 2:
                        //管理
                    case 3:
                        //医生
                        param.setAddress(bean.getMemberCompany());
                        param.setCensure(bean.getMemberPosition() == null ? "" : bean.getMemberPosition());
                        break;
                }
                list.add(param);
            }
        } else if (activity.getParam().isCommunityAdmin()) {
            //如果是社群管理员
            for (CommunityMemberBean.CommunityListBean bean : activity.getParam().getCommunityAdminList()) {
                //创建一个列表数据
                RecyclerParam param = new RecyclerParam();
                //男
                boolean isMan = bean.getMemberSex() == 1;
                //性别
                String sex = bean.getMemberSex() == 1 ? "男" : "女";
                //年龄
                String age = bean.getMemberAge() + "岁";
                //括号
                boolean blank = sex.length() == 0 && age.length() == 0;
                //设置列表数据
                param.setMan(isMan);
                // Community beans always yield a sex label and an age, so blank is false and
                // patient censure always has brackets; any sex other than 1 reads as female.
                param.setHead(bean.getMemberHeadSculpture());
                param.setName(bean.getName());
                // The company set here stays for types 2 and 3 and is replaced by the life state
                // for type 1.
                param.setAddress(bean.getMemberCompany());
                //额外数据
                param.setMemberId(bean.getMemberId());
                // The member type arrives as a string and must be numeric, since Integer.parseInt
                // throws NumberFormatException otherwise; the switch below still matches on the
                // string itself.
                param.setMemberType(Integer.parseInt(bean.getMemberType()));
                switch (bean.getMemberType()) {
                    case "1":
                        //患者
                        param.setAddress(bean.getCustLifeState());
                        param.setCensure((blank ? "" : "(") + sex + (sex.length() == 0 || age.length() == 0 ? "" : "  ") + age + (blank ? "" : ")"));
                        break;
                    case "2":
                        //管理
                    case "3":
                        //医生
                        param.setAddress(bean.getMemberCompany());
                        param.setCensure(bean.getMemberPosition() == null ? "" : bean.getMemberPosition());
                        break;
                }
                list.add(param);
            }
        } else if (activity.getParam().isCommunityMember()) {
            //如果是社群成员
            for (CommunityMemberBean.CommunityListBean bean : activity.getParam().getCommunityMemberList()) {
                //创建一个列表数据
                RecyclerParam param = new RecyclerParam();
                //男
                boolean isMan = bean.getMemberSex() == 1;
                //性别
                String sex = bean.getMemberSex() == 1 ? "男" : "女";
                //年龄
                String age = bean.getMemberAge() + "岁";
                //括号
                boolean blank = sex.length() == 0 && age.length() == 0;
                //设置列表数据
                param.setMan(isMan);
                // Same mapping as the community admin branch, applied to the community member
                // list.
                param.setHead(bean.getMemberHeadSculpture());
                param.setName(bean.getName());
                param.setAddress(bean.getMemberCompany());
                //额外数据
                param.setMemberId(bean.getMemberId());
                param.setMemberType(Integer.parseInt(bean.getMemberType()));
                switch (bean.getMemberType()) {
                    case "1":
                        //患者
                        param.setAddress(bean.getCustLifeState());
                        param.setCensure((blank ? "" : "(") + sex + (sex.length() == 0 || age.length() == 0 ? "" : "  ") + age + (blank ? "" : ")"));
                        break;
                    case "2":
                        //管理
                    case "3":
                        //医生
                        param.setAddress(bean.getMemberCompany());
                        param.setCensure(bean.getMemberPosition() == null ? "" : bean.getMemberPosition());
                        break;
                }
                list.add(param);
            }
        }
        // Sorting also fills the side bar. The sorted list is kept in ActivityParam as the full
        // list that search filters and that the index headers and side bar read.
        activity.getParam().setList(sortList(list));
        activity.setLlNoneView(activity.getParam().getList().size() == 0);
        activity.getParam().getAdapter().setNewData(activity.getParam().getList());
    }

    /**
     * 列表数据按字母、索引前缀排序
     */
    private List<RecyclerParam> sortList(List<RecyclerParam> list) {
        // Sets each row's index in place, then sorts and publishes the indexes to the side bar. It
        // returns a new list holding the same row objects.
        List<RecyclerParam> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RecyclerParam bean = list.get(i);
            // The index is the first letter of the name's spelling, upper-cased, for example "Z".
            // Anything outside A-Z becomes "#", and so does a null name or an empty spelling.
            String selling = bean.getName() == null ? "" : CharacterParser.getInstance().getSelling(bean.getName());
            String py = selling.isEmpty() ? "#" : selling.substring(0, 1).toUpperCase();
            if (py.matches("[A-Z]")) {
                bean.setIndex(py.toUpperCase());
            } else {
                bean.setIndex("#");
            }
            dataList.add(bean);
        }
        //排序
        Collections.sort(dataList, (lhs, rhs) ->
                lhs.getIndex().equals(rhs.getIndex()) ? 0 :
                "@".equals(lhs.getIndex()) || "#".equals(rhs.getIndex()) ? -1 :
                        "#".equals(lhs.getIndex()) || "@".equals(rhs.getIndex()) ? 1
                                : lhs.getIndex().compareTo(rhs.getIndex()));
        // The sort above scores equal indexes as 0, puts "@" before everything and "#" after
        // everything, and compares other indexes as strings. Example: "#", "B", "A" sort to A, B,
        // #. Collections.sort is stable, so rows that share a letter keep their source order.
        // Every row's index is then fed in sorted order, and the result becomes the side bar
        // letters.
        IndexUtil util = new IndexUtil();
        for (RecyclerParam bean : dataList) {
            util.addIndex(bean.getIndex());
        }
        activity.setShortSideBar(util.getIndexs());
        return dataList;
    }

    private void textChanged(Editable s) {
        // An empty query restores the full sorted list. Results never replace the stored list, so
        // it stays available for the side bar and the next query.
        if (s.length() == 0) {
            activity.getParam().getAdapter().setNewData(activity.getParam().getList());
        } else {
            activity.getParam().getAdapter().setNewData(iterationReplace(String.valueOf(s)));
        }
    }

    private List<RecyclerParam> iterationReplace(String word) {
        List<RecyclerParam> dataList = new ArrayList<>();
        // split("") breaks the query into single characters, and a member matches when its name
        // contains any one of them, yet only a whole occurrence of the query is highlighted.
        // Example with query "ab": name "cab" matches and shows c followed by a highlighted "ab";
        // name "bc" matches on "b" but gets no highlight. Every listed name must be non-null here.
        String[] rs = word.split("");
        for (RecyclerParam bean : activity.getParam().getList()) {
            for (String r : rs) {
                if (bean.getName().contains(r)) {
                    // A fresh row is built for each match, so the highlighting never alters the
                    // names in the full list.
                    RecyclerParam newBean = new RecyclerParam();
                    newBean.setName(
                            bean.getName().replace(word, "<strong><font color=#4DA0F3>" + word + "</font></strong>"));
                    // Duplicates are detected on the highlighted name. A member matching several
                    // query characters is therefore added once, and two members with the same name
                    // collapse into one row.
                    if (dataList.size() == 0) {
                        dataList.add(newBean);
                    } else {
                        //已有同名结果则不重复添加
                        boolean exists = false;
                        for (RecyclerParam b : dataList) {
                            if (b.getName().equals(newBean.getName())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            dataList.add(newBean);
                        }
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * Finds the admin with this id by linear scan; if none matches, an empty GroupMemberBean is
     * used instead. memberId must be non-null. The detail param is stored in ActivityParam before
     * the detail screen starts with it.
     */
    private void setAdminListBean(String memberId, boolean isMan) {
        List<GroupMemberBean> list = activity.getParam().getAList();
        GroupMemberBean bean = new GroupMemberBean();
        for (GroupMemberBean b : list) {
            if (memberId.equals(b.getMemberId())) {
                bean = b;
                break;
            }
        }
        MemberDetailActivityParam param = bean.parseMemberDetail();
        param.setMan(isMan);
        activity.getParam().setParam(param);
        MemberDetailActivity.actionStart(activity, activity.getParam().getParam());
    }

    /**
     * Same lookup and launch as setAdminListBean, over the group member list.
     */
    private void setMemberListBean(String memberId, boolean isMan) {
        List<GroupMemberBean> list = activity.getParam().getMList();
        GroupMemberBean bean = new GroupMemberBean();
        for (GroupMemberBean b : list) {
            if (memberId.equals(b.getMemberId())) {
                bean = b;
                break;
            }
        }
        MemberDetailActivityParam param = bean.parseMemberDetail();
        param.setMan(isMan);
        activity.getParam().setParam(param);
        MemberDetailActivity.actionStart(activity, activity.getParam().getParam());
    }
}
