/*
 * Hosts two tabs for choosing screening results and diagnoses for a referral, and returns the
 * combined choice to the caller. launchForResult passes in the already-selected entries, a
 * customer ID and a medical ID. initialize reads them back and splits the list by diagnosis type:
 * type 1 goes to a ScreenResultFragment and type 2 to a DiseaseSelectFragment, both held by an
 * MntFragmentManager. It then shows the first tab. Leaving by the back icon or the system back key
 * merges each fragment's current selection and finishes with RESULT_OK.
 */
package com.elrivia.help.activity.medical.referral.start.select.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.start.StartReferralActivity;
import com.elrivia.help.activity.medical.referral.start.select.result.fragment.DiseaseSelectFragment;
import com.elrivia.help.activity.medical.referral.start.select.result.fragment.ScreenResultFragment;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.DiseaseResponse;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.SelectScreenResultContract;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.SelectScreenResultPresenterImpl;
import com.elrivia.help.activity.medical.referral.state.impl.TransferDiagnosisBean;
import com.elrivia.help.activity.work.course.mine.view.TitleButtonView;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.ma.MntFragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectScreenResultActivity extends MvpActivity<SelectScreenResultContract.Presenter>
        implements SelectScreenResultContract.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tbv)
    TitleButtonView tbv;
    @BindView(R.id.container)
    FrameLayout container;

    private MntFragmentManager mntFragmentManager;
    private ScreenResultFragment screenResultFragment = null;
    private DiseaseSelectFragment diseaseSelectFragment = null;
    private List<TransferDiagnosisBean> selectedList;
    private String custId;//用户ID
    private String medicalId;


    /**
     * The list is cast to Serializable, so callers must pass a serializable list implementation
     * such as ArrayList. The result arrives in the caller's onActivityResult under
     * StartReferralActivity.RC_SCREEN_RESULT.
     */
    public static void launchForResult(Activity activity, List<TransferDiagnosisBean> selectedList, String custId, String medicalId) {
        Intent intent = new Intent(activity, SelectScreenResultActivity.class);
        intent.putExtra("selectedList", (Serializable) selectedList);
        intent.putExtra("custId", custId);
        intent.putExtra("medicalId", medicalId);
        // 启动Activity并等待结果
        activity.startActivityForResult(intent, StartReferralActivity.RC_SCREEN_RESULT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate makes initialize build fresh
        // fragments instead; initFragmentManager removes any the system re-created all the same.
        if (null != savedInstanceState) {
            //移除系统保存的fragment状态
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the manager built in initFragmentManager; it is non-null here only if
        // initialize has run.
        mntFragmentManager.recycle();
        super.onDestroy();
    }

    @Override
    public void initialize() {
        // Unchecked cast of the extra written by launchForResult. It is null when the activity is
        // started without that extra, and fetchListByType accepts that by returning an empty list.
        selectedList = (List<TransferDiagnosisBean>) getIntent().getSerializableExtra("selectedList");
        custId = getIntent().getStringExtra("custId");
        medicalId = getIntent().getStringExtra("medicalId");
        initActionBar();
        initTbv();
        // The fragments must exist before onLClick runs, because onLClick does nothing while
        // mntFragmentManager is null; calling it here shows tab 0 as the opening screen.
        initFragmentManager();
        onLClick();
    }

    /**
     * 初始化Fragment
     */
    private void initFragmentManager() {
        // Removes any ScreenResultFragment or DiseaseSelectFragment the fragment manager
        // re-created. commitNow applies the removal at once, so those instances are gone before
        // the fresh ones are added.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScreenResultFragment || fragment instanceof DiseaseSelectFragment) {
                restored.remove(fragment);
            }
        }
        restored.commitNow();
        mntFragmentManager = new MntFragmentManager(this);
        // onLClick and onRClick switch by index 0 and 1, matching the order in which these two
        // fragments are added below.
        screenResultFragment = new ScreenResultFragment(fetchListByType(selectedList, 1), custId, medicalId);
        diseaseSelectFragment = new DiseaseSelectFragment(fetchListByType(selectedList, 2));
        mntFragmentManager.addFragment(screenResultFragment);
        mntFragmentManager.addFragment(diseaseSelectFragment);
    }

    /**
     * 过滤不同类型诊断
     *
     * @param selectedList 诊断list
     * @param type         类型
     */
    private List<TransferDiagnosisBean> fetchListByType(List<TransferDiagnosisBean> selectedList, int type) {
        // Returns a new list in every case, so callers do not get null. Example: input types [1,
        // 2, 1] with type 1 gives the first and third beans, in their original order.
        List<TransferDiagnosisBean> list = new ArrayList<>();
        if (null != selectedList) {
            for (TransferDiagnosisBean bean : selectedList) {
                if (bean.getDiagnosisType() == type) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private void initActionBar() {
        tvTitle.setText("添加筛查结果或诊断");
    }

    /**
     * 初始化按钮栏
     */
    private void initTbv() {
        // The left and right title buttons route to onLClick and onRClick, which switch the
        // container between tab 0 and tab 1.
        TitleButtonView.OnBtnClickListener listener = new TitleButtonView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                onLClick();
            }

            @Override
            public void onRightClick() {
                onRClick();
            }
        };
        tbv.setTitleView("筛查结果", "诊断");
        tbv.setOnBtnClickListener(listener);
    }

    private void onLClick() {
        if (null != mntFragmentManager) {
            mntFragmentManager.switchFragment(0, R.id.container);
        }
    }

    private void onRClick() {
        if (null != mntFragmentManager) {
            mntFragmentManager.switchFragment(1, R.id.container);
        }
    }

    @Override
    public SelectScreenResultContract.Presenter initPresenter() {
        return new SelectScreenResultPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_select_screen_result;
    }

    @OnClick({R.id.ivBack, R.id.tvAction})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check drops the click before any action runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                backAction();
                break;
            case R.id.tvAction:
                // The action text shows a toast and returns nothing to the caller; the selection
                // leaves through backAction instead.
                ToastUtil.showMessage("确定");
                break;
        }
    }

    @Override
    public void refreshView(PagerBean<DiseaseResponse> data) {

    }

    @Override
    public void refreshViewNoData() {

    }

    @Override
    public void finishSmartRefresh(boolean isSuccess) {

    }

    @Override
    public void onBackPressed() {
        // System back goes through the same merge as the back icon, so both paths return RESULT_OK
        // with the current choice.
        backAction();
    }

    /**
     * Builds the result list with screening entries first, then diagnoses, and stores it under the
     * DISEASE extra. If a fragment's list is null (for example, the diagnosis fragment's adapter
     * has not been built yet), the original entries of that type from the intent are used in its
     * place. Example: opening with two type-1 entries and one type-2 entry, then adding one
     * screening result without building the diagnosis list, returns three type-1 entries plus the
     * original type-2 entry.
     */
    private void backAction() {
        List<TransferDiagnosisBean> screenResultList = screenResultFragment.getDataList();
        List<TransferDiagnosisBean> diseaseList = diseaseSelectFragment.getDataList();
        List<TransferDiagnosisBean> list = new ArrayList<>();
        if (null != screenResultList) {
            list.addAll(screenResultList);
        } else {
            list.addAll(fetchListByType(selectedList, 1));
        }

        if (null != diseaseList) {
            list.addAll(diseaseList);
        } else {
            list.addAll(fetchListByType(selectedList, 2));
        }

        Intent intent = new Intent();
        intent.putExtra("DISEASE", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }
}
