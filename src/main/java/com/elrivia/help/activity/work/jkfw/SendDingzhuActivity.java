/*
 * Screen where a doctor writes a reminder to a patient, attaches media, links items from six
 * categories under one combined cap of ten, and sends it. Picked items come back through
 * onActivityResult from the picker screens, or through onNewIntent for goods. Each returned list
 * is trimmed by cutResultArray against the combined total and then flattened into allList for
 * display by addAllAction. On send, checkParam rebuilds the DingzhuRequest and validates the text.
 * uploadImages runs first when attachments exist. sendStart then picks one of two presenter calls
 * by whether a waiting task id was given, and sendDingzhuResult handles the outcome.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.publish.AllPublishTypeSelectActivity;
import com.elrivia.help.activity.patient.publish.bean.SelectType;
import com.elrivia.help.activity.work.jkfw.impl.DingzhuContract;
import com.elrivia.help.activity.work.jkfw.impl.DingzhuRequest;
import com.elrivia.help.activity.work.jkfw.presenter.DingzhuPresenterImpl;
import com.elrivia.help.activity.work.task.complete.views.LimitedTextArea;
import com.elrivia.help.adapter.community.AllAdapter;
import com.elrivia.help.adapter.community.AttchAdapter;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.EditTextUtil;
import com.elrivia.help.util.MntQiNiuHandler;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.picture.SavePictureArrayThread;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallenix.common.util.GlideEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 健康服务 -- 发送叮嘱
 */
public class SendDingzhuActivity extends MvpActivity<DingzhuContract.Presenter> implements DingzhuContract.View {

    public static final String TAG = SendDingzhuActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.rv_service)
    RecyclerView rvService;

    @BindView(R.id.limitedTextArea)
    LimitedTextArea limitedTextArea;
    @BindView(R.id.rv_attch)
    RecyclerView rvAttch;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Cap on the combined size of all six selected lists, not on each list; cutResultArray
     * enforces it.
     */
    private static final int MAX_SELECTABLE_ITEMS = 10;         //可选项目最大上限数量

    private String patientId;
    private String patientName;         //患者姓名
    private String waitingTaskId;


    //关联服务
    private SelectedGoodList selectedGoodList;     //商品列表
    /**
     * The same list object is handed to AttchAdapter and to the picture preview, so it is cleared
     * and refilled in place rather than reassigned.
     */
    ArrayList<LocalMedia> localMedias = new ArrayList<>();
    /**
     * onActivityResult swaps these references for the lists returned by the picker, which is why
     * arrayCount treats a null list as empty.
     */
    ArrayList<ServiceBean> selectedServiceBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedClassBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedGroupBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedShopBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedConsultBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedAdvertisementBeans = new ArrayList<>();      //合作广告
    /**
     * Flattened list bound to AllAdapter; addAllAction rebuilds it from the six category lists in
     * a fixed order, and serviceItemClick removes single entries from it.
     */
    private ArrayList<ServiceBean> allList = new ArrayList<>();




    private AttchAdapter attchAdapter;
    private AllAdapter allAdapter;
    private MntQiNiuHandler mHandler;

    /**
     * Replaced with a fresh instance on every send attempt in checkParam; uploadImages later adds
     * the uploaded picture URLs to it before sendStart.
     */
    private DingzhuRequest bean = new DingzhuRequest();


    /**
     * 进入普通发送
     */
    public static void launch(Context context, String patientId) {
        // Without a waitingTaskId extra, sendStart later takes the sendExhortation path and the
        // text area starts empty.
        Intent intent = new Intent(context, SendDingzhuActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    /**
     * 进入普通发送 -- 健康任务使用
     */
    public static void launch(Context context, String patientId, String patientName, String waitingTaskId) {
        // A non-empty waitingTaskId routes sending to sendHealthExhortation, and a non-empty
        // patientName prefills the message text in initView.
        Intent intent = new Intent(context, SendDingzhuActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("patientName", patientName);
        intent.putExtra("waitingTaskId", waitingTaskId);
        context.startActivity(intent);
    }

    /**
     * 进入商品模式
     */
    public static void launchForGoods(Context context, SelectedGoodList selectedGoodList) {
        // Only the selectedList extra is set, so patientId stays null; this extra is read in
        // onNewIntent, not in initView.
        Intent intent = new Intent(context, SendDingzhuActivity.class);
        intent.putExtra("selectedList", selectedGoodList);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so getIntent returns the new intent rather than the one the
        // activity was created with.
        setIntent(intent);
        selectedGoodList = (SelectedGoodList) getIntent().getSerializableExtra("selectedList");
        if (selectedGoodList != null && selectedGoodList.getList() != null) {
            // The goods selection replaces the shop list wholesale, then is trimmed against the
            // combined cap and redrawn; if no list arrives, the current selection is left
            // unchanged.
            selectedShopBeans.clear();
            selectedShopBeans.addAll(selectedGoodList.getList());
            cutResultArray(selectedShopBeans);
            addAllAction();
        }
    }

    @Override
    public void initialize() {
        initView();

    }

    @Override
    public DingzhuContract.Presenter initPresenter() {
        return new DingzhuPresenterImpl(this);
    }

    @Override
    public void sendDingzhuResult(Boolean result) {
        // A null result counts as failure; on success a local broadcast with this action notifies
        // registered receivers before the screen closes.
        if (result != null && result) {
            ToastUtil.showMessage("发送叮嘱成功");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.elrivia.help.SEND_DINGZHU_SUCCESS"));
            finish();
        }else {
            ToastUtil.showMessage("发送叮嘱失败");
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_jkfw_dingzhu_send;
    }


    private void initView() {
        tvTitle.setText("叮嘱患者");
        tvBtn.setText("发送");

        tvBtn.setVisibility(View.VISIBLE);


        // Read once at setup; in goods mode all three extras are null.
        patientId = this.getIntent().getStringExtra("patientId");

        patientName = getIntent().getStringExtra("patientName");
        waitingTaskId = getIntent().getStringExtra("waitingTaskId");

        // Each edit re-evaluates whether the send button is enabled.
        limitedTextArea.setListener(new LimitedTextArea.Listener() {
            @Override
            public void onTextChanged(Editable editable) {
                publishViewClickAble();
            }
        });

        if (!TextUtils.isEmpty(patientName)) {
            // The default text is formatted with the patient's name and the session user's name,
            // and the cursor is moved to its end.
            String text = String.format(getResources().getString(R.string.str_dingzhu_default), patientName, manager.getSession().getUserName());
            limitedTextArea.getEt().setText(text);
            limitedTextArea.getEt().setSelection(text.length());
        }


        mHandler = new MntQiNiuHandler(this);


        // Attachments show in a four-column grid.
        rvAttch.setLayoutManager(new GridLayoutManager(this, 4));
        rvAttch.setAdapter(attchAdapter = new AttchAdapter(R.layout.item_dingzhu_pic, localMedias, 4));
        attchAdapter.setListener(new AttchAdapter.onAttchAdapterListener() {
            @Override
            public void onVideoPreView(String videoPath) {
                PictureSelector.create(SendDingzhuActivity.this).externalPictureVideo(videoPath);
            }

            @Override
            public void onPicPreView(int position) {
                PictureSelector.create(SendDingzhuActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMedias);
            }

            @Override
            public void onDeleteClick(int position) {
                localMedias.remove(position);
            }
        });
        rvService.setLayoutManager(new LinearLayoutManager(this));
        rvService.setAdapter(allAdapter = new AllAdapter(R.layout.item_publish_service, allList));
        // Tapping a linked item unlinks it; see serviceItemClick.
        allAdapter.setItemClickListener(bean -> serviceItemClick(bean));

        // Run once here so the button starts in the right state for either prefilled or empty
        // text.
        publishViewClickAble();
    }


    private void publishViewClickAble() {
        String inputString = limitedTextArea.getEt().getText().toString();
        // The button is enabled only above five characters, so "12345" leaves it disabled while
        // "123456" enables it. setClickable(false) keeps taps from reaching onViewClicked.
        if (TextUtils.isEmpty(inputString) || inputString.length() <= 5) {
            tvBtn.setBackgroundResource(R.drawable.bg_publish_f7f7f8_6);
            tvBtn.setClickable(false);
            tvBtn.setTextColor(Color.parseColor("#C4CAD3"));
        } else {
            tvBtn.setBackgroundResource(R.drawable.bg_publish_blue_6);
            tvBtn.setClickable(true);
            tvBtn.setTextColor(Color.WHITE);
        }
    }


    /**
     * Builds a custom-layout dialog whose single button dismisses it and closes the screen.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = View.inflate(context, R.layout.show_dialog, null);
        TextView showText = dialogView.findViewById(R.id.dialog_message);
        showText.setText("发送成功");
        Button button = dialogView.findViewById(R.id.dialog_button);
        AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }


    /**
     * Refills the shared attachment list in place and redraws the grid.
     */
    private void afterChooseRequest(List<LocalMedia> selectList) {
        localMedias.clear();
        localMedias.addAll(selectList);
        attchAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // Only a single item whose MIME type contains "video" skips the save thread. Any
                // other selection, including several videos, is processed on a background thread
                // first.
                if (selectList.size() == 1 && selectList.get(0).getMimeType().contains("video")) {
                    afterChooseRequest(selectList);
                } else {
                    showLoading();
                    SavePictureArrayThread thread = new SavePictureArrayThread(selectList, new SavePictureArrayThread.Callback() {
                        @Override
                        public void onSaveFinished(List<LocalMedia> localMedia, int count, long convertTookMs) {
                            Log.e(TAG, "共转换图片" + count + "个 ;  图片转换共耗时" + convertTookMs);

                            // The thread's callback runs off the main thread, so the loading state
                            // and the grid are updated through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    afterChooseRequest(selectList);
                                }
                            });
                        }
                    });
                    thread.start();
                }

            } else if (requestCode == CommonlyActivity.REQUEST_CODE) {
                // CommonlyActivity returns a "content" string, which is inserted into the text at
                // the cursor.
                EditTextUtil.insertTextToEditText(limitedTextArea.getEt(), data.getStringExtra("content"));
            } else if (requestCode == AllPublishTypeSelectActivity.REQUEST_CODE) {
                SelectType selectType = (SelectType) data.getSerializableExtra("selectType");
                // Both class types share selectedClassBeans. Whatever the type, addAllAction runs
                // afterwards to rebuild the display list.
                switch (selectType) {
                    case SERVICE:
                        selectedServiceBeans = (ArrayList) data.getSerializableExtra("selectedAllTypeBeans");
                        cutResultArray(selectedServiceBeans);
                        break;
                    case CLASS_LIVE:
                    case CLASS_PLATFORM:
                        selectedClassBeans = (ArrayList) data.getSerializableExtra("selectedAllTypeBeans");
                        cutResultArray(selectedClassBeans);
                        break;
                    case GROUP:
                        selectedGroupBeans = (ArrayList) data.getSerializableExtra("selectedAllTypeBeans");
                        cutResultArray(selectedGroupBeans);
                        break;
                    case CONSULTATION:
                        selectedConsultBeans = (ArrayList) data.getSerializableExtra("selectedAllTypeBeans");
                        cutResultArray(selectedConsultBeans);
                        break;
                    case ADVERTISEMENT:
                        selectedAdvertisementBeans = (ArrayList) data.getSerializableExtra("selectedAllTypeBeans");
                        cutResultArray(selectedAdvertisementBeans);
                        break;
                    default:
                        break;
                }
                addAllAction();
            }
        }
    }

    /**
     * Must be given one of the six member lists after it already holds the new selection, because
     * calculateTotalCount counts it too. When the total exceeds the cap, only the first leftCount
     * items of this list are kept. For example, with 7 items elsewhere and 6 new ones, the total
     * is 13 and the overflow is 3, so leftCount is 3 and items 4 to 6 are removed, leaving 10. If
     * the other lists alone already fill the cap, leftCount is zero or less and every item is
     * removed.
     */
    private void cutResultArray(List<ServiceBean> array) {
        if (array == null) return;
        try {
            int totalCount = calculateTotalCount();
            if (totalCount > MAX_SELECTABLE_ITEMS) {
                int leftCount = array.size() - (totalCount - MAX_SELECTABLE_ITEMS);
                int index = 0;
                // Iterator.remove is used because removing through the list during a for-each
                // would throw ConcurrentModificationException.
                for (Iterator<ServiceBean> iterator = array.iterator(); iterator.hasNext(); ) {
                    ServiceBean bean = iterator.next();
                    if (++index > leftCount) {
                        iterator.remove();
                    }
                }
                totalCount = array.size();
                ToastUtil.showMessage("可选项目达到" + MAX_SELECTABLE_ITEMS + "条上限");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int arrayCount(List<ServiceBean> array) {
        return array != null ? array.size() : 0;
    }

    private int calculateTotalCount() {
        return 0
                + arrayCount(selectedServiceBeans)
                + arrayCount(selectedClassBeans)
                + arrayCount(selectedGroupBeans)
                + arrayCount(selectedShopBeans)
                + arrayCount(selectedConsultBeans)
                + arrayCount(selectedAdvertisementBeans);
    }

    /**
     * This order (service, class, group, goods, consultation, advertisement) is the order the
     * items appear on screen.
     */
    private void addAllAction() {
        allList.clear();
        allList.addAll(selectedServiceBeans);
        allList.addAll(selectedClassBeans);
        allList.addAll(selectedGroupBeans);
        allList.addAll(selectedShopBeans);
        allList.addAll(selectedConsultBeans);
        allList.addAll(selectedAdvertisementBeans);
        allAdapter.notifyDataSetChanged();
    }

    private void uploadImages() {
        List<String> filePaths = new ArrayList<>();
        // Paths are collected in attachment order.
        for (int i = 0; i < localMedias.size(); i++) {
            filePaths.add(localMedias.get(i).getRealPath());
        }

        mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                // Sending continues only when one URL came back per attachment; when the counts
                // differ, neither a send nor a message follows.
                if (urls != null && urls.size() == localMedias.size()) {
                    bean.setExhortationPictureList(urls);
                    sendStart();
                }
            }

            @Override
            public void onUploadFailed() {
                ToastUtil.showLongMessage("图片上传失败");
            }
        }, filePaths);
    }

    /**
     * Removes the item from its category list by item type and then from the displayed list.
     * remove relies on ServiceBean equality.
     */
    private void serviceItemClick(ServiceBean bean) {
        // 1：健康服务  2：健康课堂直播  3：健康课堂视频  4:健康社群 5：健康商城  6：图文咨询  7：合作广告
        switch (bean.getItemType()) {
            case ServiceBean.TYPE_SERVICE:
                selectedServiceBeans.remove(bean);
                break;
            case ServiceBean.TYPE_CLASS_LIVE:
            case ServiceBean.TYPE_CLASS_PLATFORM:
                selectedClassBeans.remove(bean);
                break;
            case ServiceBean.TYPE_GROUP:
                selectedGroupBeans.remove(bean);
                break;
            case ServiceBean.TYPE_GOOD:
                // Goods are also removed from selectedGoodList by commodity id, so the list passed
                // to MyGoodCollectionActivity next time no longer contains them.
                String id = bean.getCommodityId();
                if (selectedGoodList != null && selectedGoodList.getList() != null){
                    for (ServiceBean serviceBean : selectedGoodList.getList()) {
                        if (serviceBean.getCommodityId().equals(id)){
                            selectedGoodList.getList().remove(serviceBean);
                            // Leaving the for-each right after removing avoids a
                            // ConcurrentModificationException on the next iteration.
                            break;
                        }
                    }
                }
                selectedShopBeans.remove(bean);
                break;
            case ServiceBean.TYPE_CONSULTATION:
                selectedConsultBeans.remove(bean);
                break;
            case ServiceBean.TYPE_ADVERTISEMENT:
                selectedAdvertisementBeans.remove(bean);
                break;
        }
        allList.remove(bean);
        allAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivBack, R.id.ll_pic, R.id.ll_service, R.id.ll_consult, R.id.ll_group, R.id.ll_advertisement, R.id.ll_class, R.id.ll_shop
            , R.id.btnCommon, R.id.tvBtn})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the tap is ignored.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.ll_pic:
                PictureSelectorUtils.selectPictures(this, 9, localMedias);
                break;

            case R.id.ll_service:
                AllPublishTypeSelectActivity.launch(this, SelectType.SERVICE, selectedServiceBeans);
                break;

            case R.id.ll_class:
                // Launched with CLASS_LIVE, but the result may come back as either class type;
                // both land in selectedClassBeans.
                AllPublishTypeSelectActivity.launch(this, SelectType.CLASS_LIVE, selectedClassBeans);
                break;
            case R.id.ll_group:
                AllPublishTypeSelectActivity.launch(this, SelectType.GROUP, selectedGroupBeans);
                break;
            case R.id.ll_shop:      //发布健康服务 --  健康商城（商品）
                // Created on first use with TAG. The chosen goods are read back in onNewIntent
                // from the selectedList extra, not in onActivityResult.
                if (selectedGoodList == null) selectedGoodList = new SelectedGoodList(null, TAG);
                MyGoodCollectionActivity.launch(context, selectedGoodList);
                break;
            case R.id.ll_consult:
                AllPublishTypeSelectActivity.launch(this, SelectType.CONSULTATION, selectedConsultBeans);
                break;
            case R.id.ll_advertisement:
                AllPublishTypeSelectActivity.launch(this, SelectType.ADVERTISEMENT, selectedAdvertisementBeans);
                break;
            case R.id.tvBtn:
                // checkParam returns true when validation fails, and it has already shown the
                // reason.
                if (checkParam()) {
                    return;
                }

                if (localMedias.size() == 0){   //照片个数为0 — 跳过上传图片步骤进入发送
                    sendStart();
                }else {
                    uploadImages();
                }

                break;
            case R.id.btnCommon:
                CommonlyActivity.action(SendDingzhuActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the request from the current selections, so items unlinked since an earlier attempt
     * are not carried over. Each non-empty category is mapped to its own id field (service,
     * course, community, commodity, advisory type, advert); empty categories leave their request
     * field unset. It returns true to block sending when the text is empty or shorter than 5
     * characters, so a 5-character text passes here. The text is not trimmed.
     */
    private boolean checkParam() {
        bean = new DingzhuRequest();
        bean.setWaitingTaskId(waitingTaskId);
        bean.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        bean.setPatientId(patientId);

        //健康服务
        if (selectedServiceBeans != null && selectedServiceBeans.size() > 0) {
            List<String> showServiceList = new ArrayList<>();
            for (ServiceBean serviceBean : selectedServiceBeans) {
                showServiceList.add(serviceBean.getServiceId());
            }
            bean.setHealthServiceIdList(showServiceList);
        }

        //健康课程
        if (selectedClassBeans != null && selectedClassBeans.size() > 0) {
            List<String> showClassList = new ArrayList<>();
            for (ServiceBean serviceBean : selectedClassBeans) {
                showClassList.add(serviceBean.getCourseId());
            }
            bean.setCourseIdList(showClassList);
        }

        //社群
        if (selectedGroupBeans != null && selectedGroupBeans.size() > 0) {
            List<String> showGroupList = new ArrayList<>();
            for (ServiceBean serviceBean : selectedGroupBeans) {
                showGroupList.add(serviceBean.getCommunityId());
            }
            bean.setCommunityIdList(showGroupList);
        }

        //商品
        if (selectedShopBeans != null && selectedShopBeans.size() > 0) {
            List<String> showShopList = new ArrayList<>();
            for (ServiceBean serviceBean : selectedShopBeans) {
                showShopList.add(serviceBean.getCommodityId());
            }
            bean.setCommodityIdList(showShopList);
        }

        //咨询
        if (selectedConsultBeans != null && selectedConsultBeans.size() > 0) {
            List<String> showConsultList = new ArrayList<>();
            for (ServiceBean serviceBean : selectedConsultBeans) {
                showConsultList.add(serviceBean.getAdvisoryType());
            }
            bean.setAdvisoryTypeList(showConsultList);
        }

        //广告
        if (selectedAdvertisementBeans != null && selectedAdvertisementBeans.size() > 0) {
            List<String> showAdvertisementList = new ArrayList<>();
            for (ServiceBean serviceBean : selectedAdvertisementBeans) {
                showAdvertisementList.add(serviceBean.getToldAdvertId());
            }
            bean.setAdvertList(showAdvertisementList);
        }

        // 底部
        String bottomString = limitedTextArea.getEt().getText().toString();
        if (TextUtils.isEmpty(bottomString)) {
            ToastUtil.showMessage("请输入叮嘱内容");
            return true;
        }
        if (bottomString.length() < 5){
            ToastUtil.showMessage("请输入叮嘱内容不少于5个字");
            return true;
        }
        bean.setExhortationContent(bottomString);
        return false;
    }


    private void sendStart() {

        // Requests without a waiting task id go to sendExhortation; requests with one go to
        // sendHealthExhortation.
        if (TextUtils.isEmpty(waitingTaskId)){
            mPresenter.sendExhortation(bean);
        }else {
            mPresenter.sendHealthExhortation(bean);
        }
    }

}
