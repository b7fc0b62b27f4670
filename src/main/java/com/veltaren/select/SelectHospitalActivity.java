/*
 * Lets the user pick a hospital and returns it to the caller with RESULT_OK, as a Serializable
 * under the "hospital" key. A hospital list is requested through SelectHospitalPresenter, filtered
 * by the city code in cityData and by the trimmed search text. The request runs on every onResume,
 * on the keyboard's search key, and on a tap on the search field's right icon. setNewDataList
 * shows the returned rows; setNodata hides the list and offers the typed text itself as the
 * hospital. cityData is created in onCreate, filled from city preferences in onResume, and
 * replaced by a "city" result arriving through onActivityResult.
 */
package com.veltaren.select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyBaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.list.hospital.HospitalBean;
import com.elrivia.help.util.RecycleViewDivider;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.veltaren.select.adapter.SelectHospitalAdapter;
import com.veltaren.select.data.ResCityData;
import com.veltaren.select.presenter.SelectHospitalPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectHospitalActivity extends BaseActivity {
    @BindView(R.id.id_tv_select_hospital_cancel)
    TextView tvHospitalSearchCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Same object as this; passed wherever a Context or Activity is needed.
     */
    private Activity mActivity = this;

    private View errorDataView, notDataView;
    private SelectHospitalAdapter mAdapter;
    /**
     * Backs the adapter: setNewDataList refills this list in place and hands it to the adapter, so
     * a clicked position indexes straight into it.
     */
    private List<HospitalBean> dataList;
    /**
     * Matched in onActivityResult, together with RESULT_OK, before a returned "city" is accepted.
     */
    final private int CITY_REQUEST_CODE = 1112;
    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    private String titleStr = "选择医院";

    /**
     * City filter for every request; when its id is empty, getDataFromServer sends an empty city
     * code.
     */
    private ResCityData.CityData cityData=null;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    @BindView(R.id.back_toolbar_right)
    TextView backToolbarRight;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    public int contentLayout() {
        return R.layout.activity_select_hospital180;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onResume, which reads the city name and code back from these same
        // preferences.
        PreferencesLocalUtils.clearCityPreferences(mActivity);
        ResCityData cityInfo=new ResCityData();
        // CityData is a non-static inner class, so it needs an enclosing ResCityData instance; its
        // id is sent as the city code unless onResume or onActivityResult changes it first.
        cityData=cityInfo.new CityData();
        initView();
    }

    private void initView() {
        initToolBar();
        initRecylerView();
        initListener();
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        // setSupportActionBar comes first so the two getSupportActionBar calls configure this
        // toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow acts like the back key, so the caller gets no hospital.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initRecylerView() {
        // Inflated with the list's parent only for layout params; attachToRoot is false, so
        // nothing is added to the screen here.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerView.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dataList = new ArrayList<>();
        mAdapter= new SelectHospitalAdapter(mActivity);
        mAdapter.openLoadAnimation(4);
        // Positions line up with dataList because setNewDataList passes this same list to
        // setNewData.
        mAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                // Sends the clicked HospitalBean back under "hospital", then finish() closes the
                // picker.
                bundle.putSerializable("hospital", dataList.get(position));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    private void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key re-runs the request with the current text; returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getDataFromServer(cityData);
                }
                return false;
            }
        });
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left,
                // top, right, bottom); with none set, touches are ignored here.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The lift must land on the right icon. With width 600, right padding 20 and a
                // 48-pixel icon the threshold is 532, so a lift at x 550 searches and one at x 500
                // does not. Returning false still lets the EditText take focus and place the
                // cursor.
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    getDataFromServer(cityData);
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-empty stored city name overwrites cityData's id and name; otherwise cityData
        // keeps its values. onActivityResult runs before onResume, so a returned city can still
        // have its fields overwritten here.
        if (!TextUtils.isEmpty(PreferencesLocalUtils.getCityName(mActivity))){
            cityData.setId(PreferencesLocalUtils.getCityCode(mActivity));
            cityData.setName(PreferencesLocalUtils.getCityName(mActivity));
        }
        getDataFromServer(cityData);
    }

    private void getDataFromServer(ResCityData.CityData cityData) {
        // Stays empty when the city id is null or empty.
        String cityCode="";
        if (!TextUtils.isEmpty(cityData.getId())){
            cityCode=cityData.getId();
        }
        String hosName= et_search.getText().toString().trim();
        // A new presenter is built for each request; server and mRetrofitManager are not declared
        // here, so they come from BaseActivity.
        SelectHospitalPresenter selectHospitalPresenter = new SelectHospitalPresenter(this, this);
        selectHospitalPresenter.selectHospitalListPage(server, mRetrofitManager,cityCode,hosName);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests with any other code, and cancelled results, leave cityData unchanged. No
        // request is sent from here; the onResume that follows sends it.
        if (resultCode== Activity.RESULT_OK&&requestCode==CITY_REQUEST_CODE){
            if(data!=null){
                cityData=(ResCityData.CityData)data.getExtras().getSerializable("city");
            }
        }

    }

    /**
     * Copies into dataList instead of keeping dataListTemp, so item clicks read the same list the
     * adapter shows; it also hides the no-result panel.
     */
    public void setNewDataList(List<HospitalBean> dataListTemp) {
        dataList.clear();
        dataList.addAll(dataListTemp);
        mAdapter.setNewData(dataList);
        recyclerView.setVisibility(View.VISIBLE);
        clView.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows clView, whose text offers the raw search text as the hospital.
     */
    public void setNodata() {
        recyclerView.setVisibility(View.GONE);
        clView.setVisibility(View.VISIBLE);
        String hosText = "点击将 " + et_search.getText().toString() + " 设为您所属的医院";
        SpannableString spannableString = new SpannableString(hosText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4DA0F3"));
        // Only the typed text is coloured: the prefix "点击将 " is four characters, so typing "ABC"
        // colours indices 4 to 7 (end exclusive). Untrimmed text is used for both the message and
        // the span, so their lengths match.
        spannableString.setSpan(foregroundColorSpan, 4, et_search.getText().toString().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSearch.setText(spannableString);
    }

    /**
     * Tapping the no-result panel returns a new HospitalBean whose name is set to the untrimmed
     * search text.
     */
    @OnClick({R.id.cl_view})
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        HospitalBean hospitalBean = new HospitalBean();
        hospitalBean.setHosName(et_search.getText().toString());
        bundle.putSerializable("hospital", hospitalBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.id_tv_select_hospital_cancel)
    public void cancelSearch() {
        onBackPressed();
    }
}
