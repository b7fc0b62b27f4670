/*
 * Lets the user review a list of selected items, write a guidance reason and send both into a
 * patient chat. The selection, its type and a start-page tag arrive in the launch intent and fill
 * the list and the title. The list is shown through a delete adapter that removes entries on
 * request. Other pages change the same list through the add, remove and fetch methods of the
 * selectable-page interface. Back, by the back icon or the hardware key, returns to the page named
 * by the from flag and passes the current selection on.
 */
package com.elrivia.help.activity.patient.mall.health.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.patient.mall.classification.GoodZoneActivity;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.health.guide.impl.HealthGuideContract;
import com.elrivia.help.activity.patient.mall.health.guide.impl.HealthGuidePresenterImpl;
import com.elrivia.help.activity.patient.mall.main.ShoppingMallActivity;
import com.elrivia.help.activity.patient.publish.AllPublishTypeSelectActivity;
import com.elrivia.help.activity.patient.publish.adaoter.ServiceDeleteAdapter;
import com.elrivia.help.activity.patient.publish.bean.SelectType;
import com.elrivia.help.activity.work.jkfw.CommonlyActivity;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康指导
 */
public class HealthGuideActivity extends MvpActivity<HealthGuideContract.Presenter> implements HealthGuideContract.View, IGoodSelectablePage {
    /**
     * Values of the fromFlag extra; finishPageAction picks the page to return to from them, and 0
     * is also the default when the extra is missing.
     */
    public static final int FROM_FLAG_COLLECTION = 0;
    public static final int FROM_FLAG_MALL = 1;
    public static final int FROM_FLAG_ZONE = 2;
    public static final int FROM_FLAG_CONSULTATION = 3;

    private static final String TAG = HealthGuideActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Working selection shared by the adapter, the submit action, the back navigation and the
     * selectable-page methods; it is filled once from the intent.
     */
    private ArrayList<ServiceBean> selectedList = new ArrayList<>();
    private ServiceDeleteAdapter adapter;
    private String startPageTag;
    private int fromFlag = 0;
    /**
     * Stays GOOD when no selection extra is given; otherwise it is copied from that extra and
     * passed back to the consultation page.
     */
    private SelectType selectType = SelectType.GOOD;

    public HealthGuideActivity() {
    }

    /**
     * Both extras are read back under the same keys in initSelectedList, so the key strings must
     * match there.
     */
    public static void launch(Context context, SelectedGoodList selectedGoodList, int fromFlag) {
        Intent intent = new Intent(context, HealthGuideActivity.class);
        intent.putExtra("selectedList", selectedGoodList);
        intent.putExtra("fromFlag", fromFlag);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_health_guide;
    }

    @Override
    public void initialize() {
        // The list and title are set up first, so the adapter built next starts over the passed-in
        // selection.
        initSelectedList();
        initRv();
        initEditText();
    }

    private void initSelectedList() {
        // Cleared before refilling so that a second call would not duplicate items.
        selectedList.clear();
        SelectedGoodList selectedGoodList = (SelectedGoodList) getIntent().getSerializableExtra("selectedList");
        if (selectedGoodList != null) {
            if (selectedGoodList.getList() != null && selectedGoodList.getList().size() > 0) {
                selectedList.addAll(selectedGoodList.getList());
            }
            selectType = selectedGoodList.getSelectType();
            // Picks the page title from the select type; both course types share one title, and
            // any other type falls back to the health guide title.
            switch (selectType) {
                case GOOD:
                    tvTitle.setText("商品");
                    break;
                case SERVICE:
                    tvTitle.setText("服务");
                    break;
                case CLASS_LIVE:
                case CLASS_PLATFORM:
                    tvTitle.setText("课程");
                    break;
                case ADVERTISEMENT:
                    tvTitle.setText("广告");
                    break;
                case EVALUATION:
                    tvTitle.setText("评估");
                    break;
                case GROUP:
                    tvTitle.setText("社群");
                    break;
                default:
                    tvTitle.setText("健康指导");
                    break;
            }
            startPageTag = selectedGoodList.getStartPageTag();
        }
        fromFlag = getIntent().getIntExtra("fromFlag", FROM_FLAG_COLLECTION);
    }

    private void initEditText() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the UTF-16 chars of the whole text and writes the count to tvLimit on
                // every change, e.g. typing 你好 shows 2.
                int letter = editable.toString().length();
                tvLimit.setText(letter + "");
            }
        });
    }

    private void initRv() {
        adapter = new ServiceDeleteAdapter(selectedList, new ServiceDeleteAdapter.Listener() {
            @Override
            public void onGoodUnSelect(ServiceBean bean) {
                // Stops at the first entry with the same item id; leaving the loop right after the
                // remove keeps the for-each from throwing ConcurrentModificationException.
                for (ServiceBean tempBean : selectedList) {
                    if (tempBean.getItemId().equals(bean.getItemId())) {
                        selectedList.remove(bean);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecycleViewDivider(getActContext(), 0, R.drawable.custom_divider));
        rv.setAdapter(adapter);
    }

    @Override
    public HealthGuideContract.Presenter initPresenter() {
        return new HealthGuidePresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvSelectCommon, R.id.llBottom})
    public void onViewClicked(View view) {
        // A click that the utility reports for this view id is dropped and does nothing.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finishPageAction();
                break;
            case R.id.tvSelectCommon:
                CommonlyActivity.action(this);
                break;
            case R.id.llBottom:
                // Submit needs a reason that is non-blank after trimming, then a non-empty list;
                // the first failing check shows a toast and stops. Otherwise the trimmed reason
                // and a new list wrapper carrying the start-page tag go to the chat page.
                if (TextUtils.isEmpty(etReason.getEditableText().toString().trim())) {
                    ToastUtil.showMessage("请输入指导理由");
                    return;
                }
                if (selectedList.size() == 0) {
                    ToastUtil.showMessage("列表不能为空！");
                    return;
                }
                PatientChatActivity.actionStart(context, etReason.getEditableText().toString().trim(), new SelectedGoodList(selectedList, startPageTag));
                break;
        }
    }

    private void finishPageAction() {
        // Returns to the page named by fromFlag with the current selection; only the consultation
        // branch finishes this activity, and a flag outside 0 to 3 does nothing.
        switch (fromFlag) {
            case FROM_FLAG_COLLECTION:
                MyGoodCollectionActivity.launch(context, new SelectedGoodList(selectedList, startPageTag));
                break;
            case FROM_FLAG_MALL:
                ShoppingMallActivity.launch(context, new SelectedGoodList(selectedList, startPageTag));
                break;
            case FROM_FLAG_ZONE:
                GoodZoneActivity.launch(context, new SelectedGoodList(selectedList, startPageTag), null);
                break;
            case FROM_FLAG_CONSULTATION:
                AllPublishTypeSelectActivity.launchForConsultation(HealthGuideActivity.this, selectType, selectedList);
                finish();
                break;
        }
    }

    @Override
    public boolean isContain(ServiceBean bean) {
        return false;
    }

    @Override
    public void addGood(ServiceBean bean) {
        selectedList.add(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeGood(ServiceBean bean) {
        // Matches by commodity id rather than item id and removes only the first match; the break
        // right after the remove keeps the iteration valid.
        for (ServiceBean tempBean : selectedList) {
            if (tempBean.getCommodityId().equals(bean.getCommodityId())) {
                selectedList.remove(tempBean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<ServiceBean> fetchSelectedList() {
        // Returns the list itself, not a copy, so a caller's changes affect what this page shows
        // once the adapter is notified.
        return selectedList;
    }

    @Override
    public String getStartPageTag() {
        return startPageTag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key by returning true skips the default finish, so back always goes
        // through finishPageAction.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPageAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled; its content extra is inserted
        // into the reason field.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String text = data.getStringExtra("content");
                    initTextToEditText(etReason, text);
                    break;
            }
        }
    }

    private void initTextToEditText(EditText editText, String info) {
        int index = editText.getSelectionStart();//获取光标所在位置
        Editable editable = editText.getEditableText();//获取EditText的文字
        // Appends when there is no cursor or the cursor sits at the end, and otherwise inserts at
        // the cursor: with text abc and the cursor at 1, inserting X gives aXbc.
        if (index < 0 || index >= editable.length()) {
            editable.append(info);
        } else {
            editable.insert(index, info);//光标所在位置插入文字
        }
    }
}
