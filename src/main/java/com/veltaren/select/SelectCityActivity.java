/*
 * Shows a two-list region picker. The left list (lv_menu) holds the top-level district names, and
 * the right list (lv_home) holds the matching DistrictBean entries in the same order. onCreate
 * builds the toolbar and both adapters, then asks SelectCityPresenter to load the data;
 * setNewDataList receives it and fills both lists. Tapping a left item scrolls the right list to
 * that entry. Scrolling the right list moves the left selection and changes the header text. Both
 * paths share currentItem.
 */
package com.veltaren.select;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.veltaren.select.adapter.CityAdapter;
import com.veltaren.select.adapter.ProvinceAdapter;
import com.veltaren.select.presenter.SelectCityPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.tv_titile)
    TextView tv_title;

    private Activity mActivity = this;
    private String titleStr = "选择地区";

    private List<String> menuList = new ArrayList<>();
    private ProvinceAdapter menuAdapter;
    /**
     * Maps a left-list position to the right-list row where that group starts. setNewDataList
     * fills it one-to-one, so index i maps to row i. It stays null until that call.
     */
    private List<Integer> showTitle;
    private List<DistrictBean> homeList = new ArrayList<>();
    private CityAdapter homeAdapter;
    /**
     * The left-list index selected last, whether by a tap or by scrolling; it starts at 0.
     */
    private int currentItem;

    @Override
    public int contentLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The views are set up before loading because the reply arrives in setNewDataList, which
        // uses the adapters and tv_title.
        getDataFromServer();
    }

    private void initView() {
        initToolBar();
        initListView();
    }

    /**
     * 初始化标题
     */
    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initListView() {
        menuAdapter = new ProvinceAdapter(this, menuList);
        lv_menu.setAdapter(menuAdapter);

        homeAdapter = new CityAdapter(this, homeList);
        lv_home.setAdapter(homeAdapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentItem = position;
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();
                tv_title.setText(menuList.get(position));
                // For example, tapping the third district scrolls the right list to
                // showTitle.get(2), which is row 2, since each district has one row there.
                lv_home.setSelection(showTitle.get(position));
            }
        });
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll callbacks that arrive while the list is idle are ignored, so the
                // selection only follows touch scrolling or a fling.
                if (this.scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // indexOf returns -1 when the top row does not start a group, and the check below
                // then skips the update. With the one-row-per-district mapping, firstVisibleItem 5
                // gives index 5.
                int tempCurrentItem = showTitle.indexOf(firstVisibleItem);
                if (currentItem != tempCurrentItem && tempCurrentItem >= 0) {
                    currentItem = tempCurrentItem;
                    tv_title.setText(menuList.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 从服务器获取数据
     */
    private void getDataFromServer() {
        SelectCityPresenter selectCityPresenter = new SelectCityPresenter(this, this);
        selectCityPresenter.getMasChinaInfoTreeVo(server, mRetrofitManager);
    }

    public void setNewDataList(List<DistrictBean> newDataList) {
        // showTitle is rebuilt from index 0, while menuList and homeList are appended to. This
        // keeps all three aligned only when the method runs once, starting from empty lists.
        showTitle = new ArrayList<>();
        DistrictBean data;
        for (int i = 0; i < newDataList.size(); i++) {
            data = newDataList.get(i);
            menuList.add(data.getName());
            showTitle.add(i);
            homeList.add(data);
        }
        // If newDataList is empty, get(0) throws IndexOutOfBoundsException.
        tv_title.setText(newDataList.get(0).getName());
        menuAdapter.notifyDataSetChanged();
        homeAdapter.notifyDataSetChanged();
    }
}
