/*
 * Lets a doctor search their in-service patients by name and share a DoctorShareBean into one
 * patient's chat. On start it reads the bean from the intent, wires the keyboard search action and
 * the adapter, and asks the presenter for the session user's patient list. The reply fills list,
 * and each search copies matching patients into tempList, which the adapter shows, switching
 * between the list and an empty panel. A row tap builds a chat message and hands it to the
 * presenter, and shareResult closes the screen with RESULT_OK.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.group.detail.members.impl.HighlightUtil;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.impl.PatientShareContract;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.impl.PatientSharePresenterImpl;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.ushare.bean.ShareChatItem;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class AllPatientSearchShareActivity extends MvpActivity<PatientShareContract.Presenter> implements PatientShareContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    /**
     * Holds all patients from the last non-empty reply; searches read it without changing it.
     */
    private List<InServicePatientBean> list = new ArrayList<>();
    /**
     * Backs the adapter and is refilled in place by searchPatient, so it must stay the same
     * instance.
     */
    private List<InServicePatientBean> tempList = new ArrayList<>();
    private BaseQuickAdapter adapter ;
    private DoctorShareBean shareBean;
    /**
     * Request code used by launchForResult; launch starts the screen without expecting a result.
     */
    public static final int SHARE_REQUEST = 1111;



    /**
     * Uses startActivity with no request code, so the caller never receives the result that
     * shareResult sets.
     */
    public static void launch(Context context, DoctorShareBean mShareBean ) {
        Intent intent = new Intent(context, AllPatientSearchShareActivity.class);
        intent.putExtra("shareBean",mShareBean);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity , DoctorShareBean mShareBean){
        Intent intent = new Intent(activity, AllPatientSearchShareActivity.class);
        intent.putExtra("shareBean",mShareBean);
        activity.startActivityForResult(intent,SHARE_REQUEST);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_all_search_share;
    }

    @Override
    public void initialize() {
        init();
    }

    @Override
    public PatientShareContract.Presenter initPresenter() {
        return new PatientSharePresenterImpl(this);
    }


    public void init() {
        // This is null when the screen was started without the extra, and row taps then do
        // nothing.
        shareBean = (DoctorShareBean) getIntent().getSerializableExtra("shareBean");

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action: returning true consumes it, and other
                // actions fall through with false.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    // Blank or whitespace-only input shows a toast instead of searching, so the
                    // list keeps its previous contents.
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                        hideKeyboard(etName);
                        searchPatient(etName.getText().toString().trim());
                    } else {
                        ToastUtil.showMessage("搜索信息不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        adapter = new BaseQuickAdapter<InServicePatientBean, BaseViewHolder>(R.layout.item_course_patient_share,tempList) {
            @Override
            protected void convert(BaseViewHolder helper, final InServicePatientBean item) {
                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, item.getPatientHeadSculpture(), helper.getView(R.id.oiv_medical_association_icon));
                TextView tvName = helper.itemView.findViewById(R.id.tvName);
                // Sets the plain name first, then HighlightUtil applies the trimmed search text to
                // it.
                tvName.setText(item.getPatientName());
                HighlightUtil.showHighlightContent(tvName, item.getPatientName(), etName.getText().toString().trim());
                helper.setText(R.id.tvAge,item.getPatientAge() + "岁");
                helper.setText(R.id.tvAddDate,"添加于" + item.getPatientAddTime());
                helper.setText(R.id.tvDiagnose,"诊断：" + item.getPatientDisease());
                // Sex code "1" selects the man icon, and any other value shows the woman icon.
                helper.setImageResource(R.id.ivSex,item.getPatientSex().equals("1") ? R.mipmap.ic_patient_man : R.mipmap.ic_patient_woman);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(shareBean!= null ){
                            ShareChatItem shareChatItem = new ShareChatItem();
                            // Marks this as a one-to-one chat: the patient's chat code is the
                            // target and the order code goes into toid.
                            shareChatItem.setGroupChat(false);
                            shareChatItem.setHxCode(item.getPatientHxCode());
                            shareChatItem.setToid(item.getOrderCode());
                            // The message is converted to a chat history bean and handed to
                            // shareHxMessage, and the screen stays open until shareResult is
                            // called.
                            EMMessage msg = ShareUtil.createShareMessage(context,shareChatItem,shareBean);
                            mPresenter.shareHxMessage(HxEaseuiHelper.converToAdvisoryChatHistoryListBean(msg));
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The session user id from the inherited manager decides whose patients are loaded.
        mPresenter.inServicePatientList(manager.getSession().getUserId());
    }


    @OnClick({R.id.ivBack, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                etName.setText("");
                break;
        }
    }

    /**
     * Uses a case-sensitive substring match on the patient name: for "Li", "Li Hua" is kept and
     * "lihua" is not.
     */
    public void searchPatient(String str) {
        tempList.clear();
        for (InServicePatientBean b : list){
            if(b.getPatientName().contains(str)){
                tempList.add(b);
            }
        }
        // Notifies the adapter only when there are matches; with none the list is hidden, so its
        // stale rows are never shown.
        if (tempList.size() > 0 ) {
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }
    //隐藏软键盘
    @Override
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void patientListResult(List<InServicePatientBean> inServicePatients) {
        // A null or empty reply keeps the earlier list, and nothing is displayed until the user
        // searches.
        if(inServicePatients!= null && inServicePatients.size()> 0 ){
            list.clear();
            list.addAll(inServicePatients);
        }

    }

    @Override
    public void shareResult(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean  bean) {
        ToastUtil.showMessage("分享成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
