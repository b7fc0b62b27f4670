/*
 * Lets the user pick a referral department from a two-level tree. The left list holds parent
 * departments, and the right list holds the children of whichever parent is selected.
 * launchForResult starts this screen for a result. initialize reads the community and hospital
 * ids, wires both lists and the search box, then asks the presenter for the tree, which arrives
 * later in showDeptTree. A left click refills the right list with copies of the chosen parent's
 * children. A right click returns the parent and child ids and names under "DEPARTMENT" and
 * finishes. Searching moves both adapters onto separate search lists through showData, and
 * clearing the box moves them back.
 */
package com.elrivia.help.activity.medical.referral.start.select.department;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalDepartmentBean;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.start.select.department.impl.DeptTreeBean;
import com.elrivia.help.activity.medical.referral.start.select.department.impl.ReferralDepartmentAdapter;
import com.elrivia.help.activity.medical.referral.start.select.department.impl.ReferralDeptAdapter;
import com.elrivia.help.activity.medical.referral.start.select.department.impl.SelectDepartmentContract;
import com.elrivia.help.activity.medical.referral.start.select.department.impl.SelectDepartmentPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择转诊科室
 */
public class SelectDepartmentActivity extends MvpActivity<SelectDepartmentContract.Presenter> implements
        SelectDepartmentContract.View {
    private static final String TAG = SelectDepartmentActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lv_menu)
    ListView lv_menu;
    @BindView(R.id.lv_home)
    ListView lv_home;
    @BindView(R.id.et_search)
    EditText et_search;

    private ReferralDeptAdapter deptAdapter;
    private ReferralDepartmentAdapter departmentAdapter;

    private DeptTreeBean selectedDeptBean; //当前选中的科室 默认 第一个

    private String communityId = "";
    private String hosId = "";

    /**
     * 左侧科室
     */
    private List<DeptTreeBean> deptList = new ArrayList<>();
    /**
     * 具体分科
     */
    private List<DeptTreeBean> departmentList = new ArrayList<>();

    /**
     * Filled only by searchLogic: clones of the parents that have at least one child whose name
     * contains the keyword, and the children shown for the first of them. Both are cleared again
     * when the search box becomes empty.
     */
    private List<DeptTreeBean> searchDeptList = new ArrayList<>();
    private List<DeptTreeBean> searchDepartmentList = new ArrayList<>();

    /**
     * 是否是 搜索模式
     */
    private boolean isSearchMode = false;
    //----------------------------------------邏輯代碼---------------------------------------------
    public static void launchForResult(Activity activity, String communityId, String hosId) {
        // initialize reads these two extras back by name, so the keys here and there must match.
        Intent mIntent = new Intent(activity, SelectDepartmentActivity.class);
        mIntent.putExtra("communityId", communityId);
        mIntent.putExtra("hosId", hosId);
        //回傳選擇科室
        activity.startActivityForResult(mIntent, StartReferralActivity.RC_DEPARTMENT);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 初始化
     */
    @Override
    public void initialize() {
        tvTitle.setText("科室");

        // Either value is null if the starter did not put that extra; both go unchanged to the
        // presenter.
        hosId = getIntent().getStringExtra("hosId");
        communityId = getIntent().getStringExtra("communityId");

        // The adapters must exist before getDataFromServer runs, because showDeptTree notifies
        // them when the answer arrives.
        initListView();
        initListener();
        getDataFromServer();
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_select_department;
    }

    @Override
    public SelectDepartmentContract.Presenter initPresenter() {
        return new SelectDepartmentPresenterImpl(this);
    }

    //------------------------------------------Click---------------------------------------------

    @OnClick({R.id.ivBack})
    public void onViewClicked(final View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;       //连续触发了  被拦截了 直接结束
        }

        int i = view.getId();
        if (i == R.id.ivBack) {
            // Closing here sets no result, so the starting activity receives RESULT_CANCELED.
            finish();
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        //左侧科室
        deptAdapter = new ReferralDeptAdapter(this, deptList);
        lv_menu.setAdapter(deptAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetInvalidated redraws every row, so the highlight moves to the
                // clicked parent.
                deptAdapter.setSelectItem(position);
                deptAdapter.notifyDataSetInvalidated(); //刷

                // Reads from the adapter's current list, not from deptList, so in search mode the
                // position indexes into searchDeptList.
                DeptTreeBean deptBean = deptAdapter.getList().get(position);
                selectedDeptBean = deptBean;
                // Clears the list the right-hand adapter holds, either departmentList or
                // searchDepartmentList. Copies are added, so the parent's own children are not
                // cleared. A parent with null children leaves the right-hand side empty.
                departmentAdapter.getList().clear();
                departmentAdapter.getList().addAll(deptBean.getChildrenCloneList());
                departmentAdapter.notifyDataSetChanged();
            }
        });


        //右侧的 区域
        departmentAdapter = new ReferralDepartmentAdapter(this, departmentList);
        lv_home.setAdapter(departmentAdapter);
        lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards the case where no parent has been chosen, for example before the tree has
                // loaded or when it came back empty.
                if (selectedDeptBean != null) {
                    //选中完成 填入 科室
                    DeptTreeBean depBean = departmentAdapter.getList().get(position);

                    // The result pairs the selected parent as deptId/deptName with the clicked
                    // child as departmentId/departmentName. For example, parent 3 with child 31
                    // gives deptId 3 and departmentId 31.
                    ReferralHospitalDepartmentBean referralDepartmentBean = new ReferralHospitalDepartmentBean();
                    referralDepartmentBean.setDeptId(selectedDeptBean.getId());
                    referralDepartmentBean.setDeptName(selectedDeptBean.getName());
                    referralDepartmentBean.setDepartmentId(depBean.getId());
                    referralDepartmentBean.setDepartmentName(depBean.getName());
                    Intent intent = new Intent();
                    intent.putExtra("DEPARTMENT", referralDepartmentBean);

                    setResult(RESULT_OK, intent);
                    finish(); //结束当前界面
                }
            }
        });
    }

    private void initListener() {
        //====================================监听键盘事件============================
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key runs the same search as the icon. Returning false lets the
                // EditText still apply its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchLogic();
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or whitespace-only box triggers this reset; typed text is not
                // searched until the search key or icon is used. The reset calls showData with the
                // full lists, which also re-selects the first parent.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // 文本为空恢复数据
                    searchDeptList.clear();
                    searchDepartmentList.clear();
                    showData(deptList, departmentList);

                }
            }
        });
        //搜索图标监听
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 右侧图标
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                //抬起事件
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // Fires only when the finger lifts inside the icon's strip at the right edge. With
                // width 600, right padding 20 and a 48 px icon, x must exceed 532. Returning false
                // keeps normal EditText touch handling such as focus and cursor placement.
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    searchLogic();
                }
                return false;
            }
        });
    }

    private void searchLogic() {
        // Trimmed so that a keyword of only spaces counts as empty and leading or trailing spaces
        // do not affect contains matching.
        String keyword = et_search.getEditableText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showMessage("请输入有效的搜索内容");
            return;
        }

        searchDeptList.clear();
        searchDepartmentList.clear();

        //开始全局 搜索 名称包含内容的科室
        for (DeptTreeBean deptTree : deptList) {
            if (deptTree.getChildrenList() != null) {
                for (DeptTreeBean department : deptTree.getChildrenList()) {
                    if (department.getName().contains(keyword)) {
                        searchDeptList.add(deptTree.clone());
                        break;
                    }
                }
            }
        }
        //从 搜索到的科室中 再次匹配  手动强制第一个
        if (searchDeptList.size() > 0) {
            searchDepartmentList.addAll(searchDeptList.get(0).getChildrenCloneList());
        } else {
            ToastUtil.showMessage("未搜索到有效结果");
        }
        //显示数据
        showData(searchDeptList, searchDepartmentList);
    }

    /**
     * 显示 左侧 科室 和 右侧科室的数据
     */
    private void showData(List<DeptTreeBean> deptList, List<DeptTreeBean> departmentList) {
        // Resets the highlight to row 0 because the left list has just been replaced.
        deptAdapter.setSelectItem(0);
        deptAdapter.setList(deptList);
        // The parameters shadow the fields, so clear and addAll act on whichever right-hand list
        // was passed in. With an empty left list, selectedDeptBean keeps its earlier value.
        if (deptList.size() > 0) {
            selectedDeptBean = deptList.get(0);
            departmentList.clear();
            departmentList.addAll(selectedDeptBean.getChildrenCloneList());
        }
        deptAdapter.notifyDataSetChanged();

        // setList only swaps the reference; the notify calls that follow are what redraw the
        // lists.
        departmentAdapter.setList(departmentList);
        departmentAdapter.notifyDataSetChanged();
    }


    //------------------------------------------网络操作---------------------------------------------

    /**
     * 从服务器加载数据
     */
    private void getDataFromServer() {
        // Asynchronous: the tree comes back through showDeptTree, or an error comes back as a
        // toast.
        mPresenter.getMedDeptTree(communityId, hosId);
    }

    //------------------------------------------网络回調---------------------------------------------

    /**
     * 显示医院 科室树形结构
     *
     * @param deptTreeList
     */
    @Override
    public void showDeptTree(List<DeptTreeBean> deptTreeList) {
        // Starts from nothing, so a null or empty tree leaves both lists empty and no parent
        // selected.
        selectedDeptBean = null;
        deptList.clear();
        departmentList.clear();

        if (deptTreeList != null && deptTreeList.size() > 0) {
            //科室树单独设置
            selectedDeptBean = deptTreeList.get(0);
            // deptList and departmentList are filled in place because the adapters were built over
            // these same list objects.
            this.deptList.addAll(deptTreeList);


            //右侧全部科室 分科数据
            if (selectedDeptBean.getChildrenList() != null && selectedDeptBean.getChildrenList().size() > 0) {
                // Unlike left clicks and showData, the first parent's children are added directly
                // here rather than copied.
                departmentList.addAll(selectedDeptBean.getChildrenList());
            }
        }
        deptAdapter.notifyDataSetChanged();
        departmentAdapter.notifyDataSetChanged();

    }

}
