/*
 * Lets the user choose a province, city and district from a three-level picker and type a street
 * detail, then submits the address. Intent extras prefill the fields. onCreate also asks
 * AddressMainPresenter for the region tree, which is handed back through setNewDataList. Each pick
 * in the picker fills the next level's list from the item chosen at the level above. The final
 * choice is folded into comma-joined id and name strings. btnOk checks those strings and the typed
 * detail before sending everything through the presenter with the session's phone number.
 */
package com.elrivia.help.activity.mine.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.mine.info.presenter.AddressMainPresenter;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.citypicker.CityHelper;
import com.gallenix.common.citypicker.CityPickerJd;

import java.util.ArrayList;
import java.util.List;

public class AddressMainActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llDqxx)
    LinearLayout llDqxx;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Top level of the region tree; it stays empty until setNewDataList runs and is handed to the
     * picker every time it opens.
     */
    private ArrayList<DistrictBean> provinceBeanArrayList = new ArrayList<>();
    /**
     * Children of the last province tapped; tab 1 positions index into this list, so it must be
     * filled by a tab 0 tap first.
     */
    private ArrayList<DistrictBean> cityBeanArrayList = new ArrayList<>();
    private ArrayList<DistrictBean> districtBeanArrayList = new ArrayList<>();
    /**
     * Comma-joined province, city and district ids, each followed by a comma, e.g. "1,2,3,"; empty
     * or null means no region is chosen yet and blocks submission.
     */
    private String userAddressIds = "";
    /**
     * Matching comma-joined names shown in tvAddress and sent alongside the ids.
     */
    private String userAddressDesc = "";
    private String userAddressDetail = "";

    /**
     * 重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        tvTitle.setText("详细地址");
        // getString yields null when the key is missing; later isEmpty checks treat null the same
        // as empty, so a caller may omit any of the three keys.
        userAddressIds = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("userAddressIds");
        userAddressDetail = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("userAddressDetail");
        userAddressDesc = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("userAddressDesc");
        if (!TextUtils.isEmpty(userAddressDesc)) tvAddress.setText(userAddressDesc);
        if (!TextUtils.isEmpty(userAddressDetail)) etAddress.setText(userAddressDetail);
        getProvinceCityAreaInfo();
    }

    @OnClick({R.id.llDqxx, R.id.ivBack, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llDqxx:
                showSzdq();
                break;
            case R.id.btnOk:
                doPostUpdatAddress();
                break;
        }
    }

    /**
     * 初始化地区数据
     */
    private void getProvinceCityAreaInfo() {
        new AddressMainPresenter(this, this).getMasChinaInfoTreeVo(server, mRetrofitManager);
    }

    /**
     * 获取地区数据数据
     *
     * @param list 数据
     */
    public void setNewDataList(List<DistrictBean> list) {
        // Replaces rather than appends, so a repeated load does not duplicate provinces.
        provinceBeanArrayList.clear();
        provinceBeanArrayList.addAll(list);
    }

    /**
     * 弹出省市区选择框
     */
    private void showSzdq() {
        CityPickerJd cityPickerJd = new CityPickerJd();
        CityHelper cityHelper = new CityHelper();
        cityPickerJd.init(activity, cityHelper);
        cityHelper.setProvinceBeanArrayList(provinceBeanArrayList);
        cityPickerJd.showCityPicker();
        // The picker's current tab decides how a tapped position is read: 0 indexes provinces, 1
        // indexes cities, 2 reads the area straight from the picker's adapter.
        cityPickerJd.getCityListView().setOnItemClickListener((parent, view, position, id) -> {
            // 0: 省, 1: 市, 2: 区
            switch (cityPickerJd.tabIndex) {
                case 0:
                    cityBeanArrayList.clear();
                    // Loads the tapped province's children so that the next tab's positions line
                    // up with cityBeanArrayList.
                    cityBeanArrayList.addAll(provinceBeanArrayList.get(position).getChildrenList());
                    cityPickerJd.selectedList(position);
                    break;
                case 1:
                    districtBeanArrayList.clear();
                    // Same step one level down, taken from the city list filled by the earlier
                    // province tap.
                    districtBeanArrayList.addAll(cityBeanArrayList.get(position).getChildrenList());
                    cityPickerJd.selectedList(position);
                    break;
                case 2:
                    DistrictBean areaBean = cityPickerJd.getAreaAdapter().getItem(position);
                    // A null adapter item is ignored, so nothing is passed to the callback.
                    if (null != areaBean) {
                        cityPickerJd.callback(areaBean);
                    }
                    break;
            }

        });
        cityPickerJd.setOnCityItemClickListener(new CityPickerJd.OnCityItemClickListener() {
            @Override
            public void onSelected(DistrictBean province, DistrictBean city, DistrictBean area) {
                userAddressIds = "";
                userAddressDesc = "";
                // Rebuilt from scratch on each selection, e.g. ids 1, 2 and 3 give "1,2,3," with a
                // trailing comma, and names are joined the same way.
                userAddressIds = province.getId() + "," + city.getId() + "," + area.getId() + ",";
                userAddressDesc = province.getName() + "," + city.getName() + "," + area.getName() + ",";
                tvAddress.setText(userAddressDesc);
            }

            /**
             * Cancel
             */
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 提交地址
     */
    private void doPostUpdatAddress() {
        // The region is checked before the street text, so a user with neither filled in sees only
        // the region message.
        if (TextUtils.isEmpty(userAddressIds) || TextUtils.isEmpty(userAddressDesc)) {
            ToastUtil.showMessage("请选择地区");
            return;
        }
        // The trimmed text is stored back into userAddressDetail, so it is what gets sent.
        userAddressDetail = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(userAddressDetail)) {
            ToastUtil.showMessage("您输入您的街道门牌信息");
            return;
        }
        // Arguments go in the order phone, names, detail, ids; the phone comes from the current
        // DoctorManager session rather than from this screen.
        new AddressMainPresenter(this, this).updateDoctorAddress(server, mRetrofitManager,
                DoctorManager.getInstance().getSession().getUserPhone(), userAddressDesc, userAddressDetail, userAddressIds);
    }

    /**
     * 当前activity布局
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_mine_info_address;
    }


}
