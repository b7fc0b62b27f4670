/*
 * Lets the user search diseases, toggle each result into or out of a picked set, and then post
 * that set. Every resume and every search action call GoodAtDiseaseSearchPresenter with the
 * trimmed text of et_search. refreshView shows the results and merges entries the server marks as
 * added into ids and names. DiseaseAdapter labels each row from ids and updates ids, names and
 * cancelledIds on tap. The toolbar arrow, the back key and the right toolbar text all call commit,
 * which posts ids and names as comma-terminated strings through
 * ModuleHttpUtils.doPostGoodAtDisease.
 */
package com.veltaren.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.list.disease.DiseaseBean;
import com.elrivia.help.util.ModuleHttpUtils;
import com.elrivia.help.util.RecycleViewDivider;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.StringUtils;
import com.veltaren.mine.presenter.GoodAtDiseaseSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodAtDiseaseSearchActivity extends BaseActivity {
    private Activity mActivity = this;

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.back_toolbar_right)
    TextView back_toolbar_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private View notDataView;
    private View errorDataView;
    private DiseaseAdapter mAdapter;
    private List<DiseaseBean> dataList;
    private String titleStr = "搜索更多疾病";
    private String titleTop = "常见疾病";
    private String officeStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to run before the first refreshView, because initIdsAndNames and the
        // adapter read ids and names.
        initData();
        initView();
        initListener();
        // With officeStr empty, the title reads "#" followed by titleTop, that is "#常见疾病".
        tv_title.setText("#" + officeStr + titleTop);
    }

    /**
     * Holds the picked disease ids and names; each list is filled without duplicates, and commit
     * posts both.
     */
    private List<String> ids;
    private List<String> names;
    /**
     * Holds the ids the user removed on this screen; initIdsAndNames skips them, so a refresh that
     * reports isAdd == 1 cannot add them back.
     */
    private List<String> cancelledIds = new ArrayList<>();

    private void initData() {
        ids = new ArrayList<>();
        names = new ArrayList<>();
        ids.clear();
        names.clear();
    }

    private void initView() {
        initToolBar();
        initRecylerView();
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        back_toolbar_right.setVisibility(View.GONE);
        back_toolbar_right.setText("完成");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow commits the picks instead of only closing the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action fetches; returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromServer();
                }

                return false;
            }
        });

        // a tap on the right compound drawable starts a search
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable; without one, touches are
                // ignored here.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A release counts as a tap on the drawable when it lands past width minus right
                // padding minus drawable width. For width 600, padding 20 and a 40-pixel icon, x
                // above 540 searches. Returning false still lets the EditText handle the touch.
                if (event.getX() > et_search.getWidth()
                        - et_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    getDataFromServer();
                }
                return false;
            }
        });
    }

    private void initRecylerView() {
        // The view is inflated against the RecyclerView's parent only for layout parameters; with
        // attachToRoot false it is not added to any parent here.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerView.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dataList = new ArrayList<>();
        // The adapter starts with no data; refreshView supplies the list.
        mAdapter = new DiseaseAdapter(mActivity);
        mAdapter.openLoadAnimation(4);
        mAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, DividerItemDecoration.HORIZONTAL, R.drawable.custom_divider));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume with whatever search text is present, so the list is also filled
        // when the screen first shows.
        getDataFromServer();
    }

    private void getDataFromServer() {
        // The trimmed text is sent as is, so an empty box is passed as an empty string.
        new GoodAtDiseaseSearchPresenter(this, this).selectDiseaseListPage(super.server, mRetrofitManager, et_search.getText().toString().trim());
    }

    /**
     * Replaces the shown list. Entries the server marks isAdd == 1 are merged into the picks unless
     * the user cancelled them; nothing is removed from them.
     */
    public void refreshView(List<DiseaseBean> list) {
        dataList.clear();
        dataList.addAll(list);
        // ids must be merged before setNewData, because convert decides each row's label from ids.
        initIdsAndNames();
        mAdapter.setNewData(dataList);
    }

    @OnClick({R.id.back_toolbar_right})
    void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.back_toolbar_right:
                commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to commit and super is not called, so the default back handling does not
        // run here.
        commit();
    }

    /**
     * Adds the id and name of each listed entry with isAdd == 1 unless its id is in cancelledIds,
     * skipping values already present. Example: results A (isAdd 1) and B (isAdd 0), with A
     * cancelled earlier, add nothing. Without that cancel, A is added once however many refreshes
     * return it.
     */
    private void initIdsAndNames() {
        if (dataList != null && dataList.size() > 0) {
            for (DiseaseBean bean : dataList) {
                if (bean.getIsAdd() == 1 && !cancelledIds.contains(bean.getDiseaseId())) {
                    if (!ids.contains(bean.getDiseaseId())) {
                        ids.add(bean.getDiseaseId());
                    }
                    if (!names.contains(bean.getDiseaseName())) {
                        names.add(bean.getDiseaseName());
                    }
                }
            }
        }
    }
    private String disIds;
    private String disNames = "";

    /**
     * Joins ids and names separately, following each value with a comma, so ids "3" and "9" give
     * "3,9,". With nothing picked, both strings are empty and are still posted.
     */
    private void commit() {
        String idStr = "";
        String nameStr = "";
        if (ids != null && ids.size() > 0) {
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                idStr += ids.get(i) + ",";
            }
        }
        if (names != null && names.size() > 0) {
            int size = names.size();
            for (int i = 0; i < size; i++) {
                nameStr += names.get(i) + ",";
            }
        }
        ModuleHttpUtils.doPostGoodAtDisease(mActivity, super.server, mRetrofitManager, idStr, nameStr);

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_goodat_desease_search;
    }

    /**
     * Adapter for the search result rows; it reads and changes the activity's ids, names and
     * cancelledIds directly.
     */
    class DiseaseAdapter extends MyBaseQuickAdapter<DiseaseBean, MyBaseViewHolder> implements Filterable {
        private RequestOptions options = null;
        private Context mContext;

        public DiseaseAdapter(int layoutResId, List<DiseaseBean> data) {
            super(layoutResId, data);
            options = GlideUtils.getRequestOptionsMsg();
        }

        public DiseaseAdapter(Context context) {
            super(R.layout.adapter_disease, null);
            mContext = context;
            options = GlideUtils.getRequestOptionsMsg();
        }

        @Override
        protected void convert(final MyBaseViewHolder holder, final DiseaseBean item) {
            final LinearLayout lin_add_no = holder.getView(R.id.lin_add_no);
            final LinearLayout lin_add_yes = holder.getView(R.id.lin_add_yes);
            final TextView adapter_tv_status = holder.getView(R.id.adapter_tv_status);
            // A null item returns before any view of the row is changed.
            if (item == null) {
                return;
            }
            // The label comes from the local ids and not from item.getIsAdd(), so a pick made or
            // cancelled on this screen keeps its label after a refresh.
            int isAdd = ids.contains(item.getDiseaseId()) ? 1 : 0;
            switch (isAdd) {
                case 0:
                    lin_add_no.setVisibility(View.VISIBLE);
                    lin_add_yes.setVisibility(View.GONE);
                    adapter_tv_status.setText("添加");
                    break;
                case 1:
                    lin_add_no.setVisibility(View.VISIBLE);
                    lin_add_yes.setVisibility(View.GONE);
                    adapter_tv_status.setText("取消添加");
                    break;
            }
            holder.setText(R.id.adapter_tv_title, StringUtils.setStringAll(item.getDiseaseName()));
            holder.getView(R.id.lin_add_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle reads the current label to decide what to do, so the label text
                    // must stay in step with ids.
                    if (adapter_tv_status.getText().toString().trim().equals("添加")) {
                        // Adding takes the id off cancelledIds so later refreshes may merge it
                        // again, and appends the id and name only if they are absent.
                        cancelledIds.remove(item.getDiseaseId());
                        if (!ids.contains(item.getDiseaseId())) {
                            ids.add(item.getDiseaseId());
                        }
                        if (!names.contains(item.getDiseaseName())) {
                            names.add(item.getDiseaseName());
                        }
                        adapter_tv_status.setText("取消添加");
                    } else if (adapter_tv_status.getText().toString().trim().equals("取消添加")) {
                        // Cancelling removes the id and the first equal name, and records the id
                        // so initIdsAndNames will not add it back.
                        ids.remove(item.getDiseaseId());
                        cancelledIds.add(item.getDiseaseId());
                        names.remove(item.getDiseaseName());
                        adapter_tv_status.setText("添加");
                    }

                }
            });
        }

        @Override
        public Filter getFilter() {
            return null;
        }
    }

}
