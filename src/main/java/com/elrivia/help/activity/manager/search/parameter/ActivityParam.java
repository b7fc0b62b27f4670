/*
 * Holds the member-search screen's state, which MemberSearchPresenter creates, reads and writes:
 * whether search mode is on, the list adapter, and the full sorted list of health managers.
 */
package com.elrivia.help.activity.manager.search.parameter;

import com.elrivia.help.adapter.manager.search.MemberSearchAdapter;
import com.elrivia.help.bean.cooperation.manager.HealthManagerBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {

    private boolean isSearch;
    private MemberSearchAdapter adapter;
    /**
     * Starts as an empty list, so the side bar and search filter see no rows before the first
     * load.
     */
    private List<HealthManagerBean> list = new ArrayList<>();

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public MemberSearchAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MemberSearchAdapter adapter) {
        this.adapter = adapter;
    }

    public List<HealthManagerBean> getList() {
        return list;
    }

    public void setList(List<HealthManagerBean> list) {
        this.list = list;
    }
}
