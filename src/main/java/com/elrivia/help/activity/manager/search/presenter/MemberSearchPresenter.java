/*
 * Drives the health-manager search screen for the logged-in doctor. initialize creates the
 * ActivityParam and adapter, wires the side letter bar and search box, and requests the doctor's
 * health managers. Loaded rows get a first-letter index, are sorted by it and stored as the full
 * list in ActivityParam. setSearchView switches between that full list with the side bar and a
 * search view whose rows are rebuilt from the full list on each text change. initialize must run
 * before any other call, because every method reads activity.getParam().
 */
package com.elrivia.help.activity.manager.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrivia.help.R;
import com.elrivia.help.activity.manager.search.MemberSearchActivity;
import com.elrivia.help.activity.manager.search.parameter.ActivityParam;
import com.elrivia.help.adapter.manager.search.MemberSearchAdapter;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.IndexUtil;
import com.elrivia.help.bean.cooperation.manager.HealthManagerBean;
import com.elrivia.help.bean.cooperation.manager.HealthManagerParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class MemberSearchPresenter {

    private MemberSearchActivity activity;

    public MemberSearchPresenter(MemberSearchActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        activity.setParam(new ActivityParam());

        activity.getParam().setAdapter(new MemberSearchAdapter(activity, R.layout.item_patient_group_member_search));

        setSearchView(false);
        activity.setTvTitleView("健康管理师");

        activity.setRecyclerView(activity.getParam().getAdapter());

        // Scrolls to the first row in the full list whose index equals the tapped letter; a letter
        // with no rows does nothing.
        activity.setSideBarListener(index -> {
            for (int i = 0; i < activity.getParam().getList().size(); i++)
                if (activity.getParam().getList().get(i).getIndex().equals(index)) {
                    activity.moveRecyclerView(i);
                    break;
                }
        });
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

        getHealthManagerList();
    }

    /**
     * Applies one mode to the status bar, title, search panel, focus, list and side bar together,
     * then records it in ActivityParam.
     */
    public void setSearchView(boolean isSearch) {
        setImmersion(isSearch);
        activity.setLlTitleView(isSearch);
        activity.setClSearchView(isSearch);
        activity.setEtSearchFocusable(isSearch);
        // Leaving search clears the query and shows the whole list again. Entering search empties
        // the results until text is typed.
        if (!isSearch) {
            activity.clearEtSearchView();
            activity.getParam().getAdapter().setNewData(activity.getParam().getList());
        } else activity.getParam().getAdapter().setNewData(new ArrayList<>());
        activity.setSideBarView(isSearch);
        activity.getParam().setSearch(isSearch);
    }

    private void setImmersion(boolean isSearch) {
        // Search mode tints the status bar c_f7; the normal list uses white.
        int color = isSearch ? R.color.c_f7 : R.color.white;
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(color)
                .init();
    }

    private void getHealthManagerList() {
        activity.showLoading("加载中...");

        HealthManagerParam param = new HealthManagerParam();
        // Asks for the managers of the session doctor, with an empty name filter.
        param.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setHealthManagerName("");

        PagingParam<HealthManagerParam> pagingParam = new PagingParam<>();
        pagingParam.setPageSize(0);
        pagingParam.setPageNum(0);
        pagingParam.setValue(param);

        Call call = activity.getServer().getService().getHealthManagerList(pagingParam);

        activity.getRetrofitManager().call(call, new MntCallback<PagerBean<HealthManagerBean>>() {
            @Override
            public void onSuccess(PagerBean<HealthManagerBean> data) {
                activity.hideLoading();
                // A null or empty reply keeps any earlier list and shows the empty view only if
                // that list is empty too; on the first load it is, so the empty view appears.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    activity.setLlNoneView(activity.getParam().getList().size() == 0);
                    return;
                }
                setParamData(data.getList());
            }

            @Override
            public void onFailure(ApiErrorBean error) {
                activity.hideLoading();
                // Same empty-view rule as an empty reply, plus a toast with the server message.
                activity.setLlNoneView(activity.getParam().getList().size() == 0);
                ToastUtil.showMessage(error.getErrorMsg());
            }
        });
    }

    private void setParamData(List<HealthManagerBean> beanList) {
        // The sorted list becomes the full list, and the adapter is then handed that same list
        // object.
        activity.getParam().setList(sortList(beanList));

        activity.setLlNoneView(activity.getParam().getList().size() == 0);
        activity.getParam().getAdapter().setNewData(activity.getParam().getList());
    }

    /**
     * Builds a new list from the same beans, setting each bean's index in place from its name's
     * spelling. A spelling starting with a letter gives that letter upper-cased, so "zhang" gives
     * "Z". An empty spelling, or one starting with anything else, gives "#".
     */
    private List<HealthManagerBean> sortList(List<HealthManagerBean> beanList) {
        List<HealthManagerBean> memberBeanList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            HealthManagerBean item = beanList.get(i);
            String pinyin = CharacterParser.getInstance().getSelling(beanList.get(i).getMemberName());
            String item_py_pre = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (item_py_pre.matches("[A-Z]")) item.setIndex(item_py_pre.toUpperCase());
            else item.setIndex("#");

            memberBeanList.add(item);
        }
        // Orders by index: equal indices return 0, "@" comes first, "#" comes last, and letters
        // compare alphabetically. For "#" against "B", the second branch matches and returns 1, so
        // "#" sorts after "B". Collections.sort is stable, so rows with the same letter keep the
        // server's order.
        Collections.sort(memberBeanList, (o1, o2) -> {
            if (o1.getIndex().equals(o2.getIndex())) {
                return 0;
            } else if ("@".equals(o1.getIndex()) || "#".equals(o2.getIndex())) {
                return -1;
            } else if ("#".equals(o1.getIndex()) || "@".equals(o2.getIndex())) {
                return 1;
            } else {
                return o1.getIndex().compareTo(o2.getIndex());
            }
        });

        IndexUtil mUtil = new IndexUtil();
        for (HealthManagerBean bean : memberBeanList) {
            mUtil.addIndex(bean.getIndex());
        }

        return memberBeanList;
    }

    /**
     * An empty query shows no rows rather than the full list.
     */
    private void textChanged(Editable editable) {
        if (editable.length() == 0)
            activity.getParam().getAdapter().setNewData(new ArrayList<>());
        else
            activity.getParam().getAdapter().setNewData(iterationReplace(String.valueOf(editable)));
    }

    /**
     * split("") breaks the query into single characters, and a manager matches if its name
     * contains any one of them. The row is a copy: its name wraps only occurrences of the whole
     * query in bold blue markup, and tempName keeps the plain name. For example, query "李明"
     * against name "李华" matches on "李", but the name shows without highlight because "李明" does not
     * occur in it.
     */
    private List<HealthManagerBean> iterationReplace(String search) {
        List<HealthManagerBean> memberBeanList = new ArrayList<>();
        String[] searchChars = search.split("");
        for (HealthManagerBean bean : activity.getParam().getList()) {
            for (String k : searchChars) {
                if (bean.getMemberName().contains(k)) {

                    // A new bean is built so the markup never touches the names in the full list.
                    HealthManagerBean item = new HealthManagerBean();
                    item.setMemberName(bean.getMemberName()
                            .replace(search, "<strong><font color=#4DA0F3>" + search + "</font></strong>"));

                    item.setMemberHeadPortrait(bean.getMemberHeadPortrait());
                    item.setMemberSex(bean.getMemberSex());
                    item.setSearch(true);
                    item.setTempName(bean.getMemberName());
                    item.setMemberHxCode(bean.getMemberHxCode());

                    // The first match has nothing to compare against and is added at once.
                    if (memberBeanList.size() == 0) {
                        memberBeanList.add(item);
                        continue;
                    }

                    // add each highlighted name only once
                    boolean exists = false;
                    // The inner loop runs once per matching query character, so one name can match
                    // several times. Comparing on the highlighted name also leaves only one row
                    // for managers whose names are identical.
                    for (HealthManagerBean b : memberBeanList) {
                        if (b.getMemberName().equals(item.getMemberName())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) memberBeanList.add(item);
                }
            }
        }
        return memberBeanList;
    }
}
