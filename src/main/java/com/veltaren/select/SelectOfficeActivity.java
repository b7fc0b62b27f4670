/*
 * Shows departments in two linked lists. The left ListView (lv_menu) holds department names, the
 * right one (lv_home) holds the department rows, and tv_title names the current section.
 * SelectOfficePresenter is queried with the trimmed search text on create and on each search, and
 * setNewDataList then rebuilds both lists. showTitle maps each left position to the right-hand row
 * where that section starts, and currentItem is the highlighted left position. A left click
 * scrolls the right list, and a user scroll of the right list moves the left highlight.
 */
package com.veltaren.select;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.list.department.DepartmentBean;
import com.veltaren.select.adapter.DeptAdapter;
import com.veltaren.select.adapter.OfficeAdapter;
import com.veltaren.select.presenter.SelectOfficePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectOfficeActivity extends BaseActivity {

    private Activity mActivity=this;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    /**
     * Built over menuList, just as homeAdapter is built over homeList; setNewDataList fills those
     * same lists in place.
     */
    private OfficeAdapter menuAdapter;
    private DeptAdapter homeAdapter;
    private List<String> menuList=new ArrayList<>();
    private List<DepartmentBean> homeList=new ArrayList<>();
    /**
     * Null until the first setNewDataList. Each department is one right-hand row, so the mapping
     * is the identity, for example [0, 1, 2] for three departments.
     */
    private List<Integer> showTitle;
    @BindView(R.id.tv_titile)
    TextView tv_title;
    /**
     * Written by both left clicks and user scrolls, so the highlight and the title stay in step.
     */
    private  int currentItem;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * 获取View
     */
    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    private String titleStr = "科室";

    @Override
    public int contentLayout() {
        return R.layout.activity_select_office;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getDataFromServer();
    }
    private void initView() {
        initToolBar();
        initListView();
        initListener();
    }
    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void initListView() {
        menuAdapter=new OfficeAdapter(this,menuList);
        lv_menu.setAdapter(menuAdapter);
        homeAdapter=new DeptAdapter(this,homeList);
        lv_home.setAdapter(homeAdapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the choice, highlights and redraws the left row, updates the title, then
                // jumps the right list.
                currentItem=position;
                menuAdapter.setSelectItem(position);
                //更新数据
                menuAdapter.notifyDataSetInvalidated();
                tv_title.setText(menuList.get(position));
                //根据选中位置右侧listview第一次出现的位置，设置其选中
                lv_home.setSelection(showTitle.get(position));
            }
        });
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at 0, which equals SCROLL_STATE_IDLE, so onScroll calls made before any user
            // scroll return early, including those made before showTitle exists.
            private int scrollState;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                this.scrollState=scrollState;
            }
            //在Listview上下滑动时不断的监听，录当前显示在第一行item的位置，如果此item属于右侧标题item（即showTitle里面的数之一），那么设置左侧item选中
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Idle-state callbacks, such as the jump made by setSelection after a left click,
                // are skipped, so only touch or fling scrolling moves the left highlight.
                if(scrollState ==AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                    return;
                //如果在showTitle里，得到的index是大于-1的，那得到就是左侧选中的position
                int index=showTitle.indexOf(firstVisibleItem);
                //当滚动时currentItem才会更新，防止其他动作时数据错乱
                if(currentItem!=index&&index>=0){

                    // Example: if row 3 scrolls to the top, indexOf gives 3, so left item 3 is
                    // highlighted and its name shown; a row missing from showTitle gives -1 and
                    // changes nothing.
                    currentItem=index;
                    tv_title.setText(menuList.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }

    private void initListener() {
        /**
         * 搜索监听
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key re-queries with the current text; returning false
                // keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromServer();
                }
                return false;
            }
        });
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 is the right-hand compound drawable; without one, touches are ignored
                // here.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // True only when the finger lifts over the right icon, for example past x 532 with
                // width 600, right padding 20 and a 48-pixel icon. Returning false lets the
                // EditText still handle the touch.
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    getDataFromServer();
                }
                return false;
            }
        });
    }

    private void getDataFromServer() {
        // A fresh presenter is built for each query; server and mRetrofitManager are not declared
        // here, so they come from BaseActivity.
        SelectOfficePresenter selectOfficePresenter = new SelectOfficePresenter(this, this);
        selectOfficePresenter.queryDeptAndDeptMen(server, mRetrofitManager, et_search.getText().toString().trim());
    }

    /**
     * menuList and homeList are cleared and refilled rather than replaced, because the adapters
     * were built with these exact objects; showTitle is replaced by a new list. Empty input leaves
     * both lists and the title empty.
     */
    public void setNewDataList(List<DepartmentBean> dataList) {
        menuList.clear();
        homeList.clear();
        showTitle = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            DepartmentBean officeBean = dataList.get(i);
            menuList.add(officeBean.getName());
            showTitle.add(i);
            homeList.add(officeBean);
        }
        // Shows the first department's name, or nothing when the list is empty.
        tv_title.setText(dataList.isEmpty() ? "" : dataList.get(0).getName());
        menuAdapter.notifyDataSetChanged();
        homeAdapter.notifyDataSetChanged();
    }


}
