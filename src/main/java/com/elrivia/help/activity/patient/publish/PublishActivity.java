/*
 * Composes and submits a community post: the user enters a title and content, whose inline topic
 * and @member objects are held by the TopicEditText, and picks communities, visibility, pin state,
 * linked services, courses, goods and media. Picker screens are started from onViewClicked, and
 * their results come back through onActivityResult (goods through onNewIntent); these update
 * shared selection lists and refresh the community tag row and the attached-items list. Publishing
 * first runs setPublishData, which validates the input and fills the bean field. Then either the
 * local media are uploaded through MntQiNiuHandler and the post is published from its callback, or
 * the post is published directly. When launched with a case community id, the community, pin and @
 * controls are hidden, and that id becomes the post's community.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.publish.bean.SelectType;
import com.elrivia.help.adapter.community.AllAdapter;
import com.elrivia.help.adapter.community.AttchAdapter;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.bean.post.CommunityBean;
import com.elrivia.help.bean.post.PublishBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.MntQiNiuHandler;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.dialog.HintDialog;
import com.elrivia.help.view.dialog.PublishDialog;
import com.elrivia.help.view.picture.PictureClearUtil;
import com.elrivia.help.view.picture.SavePictureArrayThread;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.easeui.model.TopicBean;
import com.hyphenate.easeui.ui.TopicEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallenix.common.util.GlideEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class PublishActivity extends BaseActivity {
    public final static String TAG = PublishActivity.class.getSimpleName();

    /**
     * Visibility position returned by RangeActivity: 1 shows the public icon and list.get(0), any
     * other value the private icon and list.get(1); it is sent as the show state.
     */
    private int defaultSelectedPostion =1;//默认是公开
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.et_content)
    TopicEditText etContent;
    @BindView(R.id.rv_service)
    RecyclerView rvService;


    /**
     * Visibility labels, indexed by onActivityResult as 0 for position 1 and 1 for any other
     * position.
     */
    public List<String> list = Arrays.asList(
            "公开", "仅自己可见");
    /**
     * Chosen communities; backs tagAdapter, counts toward enabling publish outside case mode, and
     * is the source showTagLayout copies ids from.
     */
    public ArrayList<CommunityBean> communityBeans = new ArrayList<CommunityBean>();
    /**
     * Community ids sent with the post; rebuilt from communityBeans by showTagLayout, and in case
     * mode may receive caseCommunityId instead.
     */
    ArrayList<String> communityids = new ArrayList<String>();
    /**
     * Service, course and goods selections kept apart so setPublishData can send each as its own
     * id list; refreshAllAdapter concatenates them into allList.
     */
    ArrayList<ServiceBean> selectedServiceBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedClassBeans = new ArrayList<>();
    ArrayList<ServiceBean> selectedShopBeans = new ArrayList<>();
    PublishDialog publishDialog;
    /**
     * Shared with attchAdapter and the previewer; uploadImages relies on its order matching the
     * order of the uploaded URLs.
     */
    ArrayList<LocalMedia> localMedias = new ArrayList<>();// 选择的图片list
    AttchAdapter attchAdapter;
    private GridLayoutManager gridLayoutManager;
    private AllAdapter allAdapter;
    /**
     * Display list for rvService, rebuilt only from the three selection lists in
     * refreshAllAdapter.
     */
    private ArrayList<ServiceBean> allList =new ArrayList<>();
    private boolean isTop;//是否置顶
    private MntQiNiuHandler mHandler;

    public static void launch(final FragmentActivity activity, final CommunityBean communityBean) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("community", communityBean);
        activity.startActivity(intent);
    }

    /**
     * Non-empty only when launched through the String overload; it switches the screen into case
     * mode throughout.
     */
    private String caseCommunityId;//病历/处置方案id

    public static void launch(final FragmentActivity activity, final String caseCommunityId) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("caseCommunityId", caseCommunityId);
        activity.startActivity(intent);
    }

    CommunityBean communityBean;//上一个传过来的社群数据

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tag_layout)
    RecyclerView tagLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.ll_at)
    LinearLayout llAt;
    @BindView(R.id.view_publish)
    LinearLayout viewPublish;
    @BindView(R.id.view_bottom)
    View viewBottom;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rv_attch)
    RecyclerView rvAttch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Renders each chosen community as a chip; delete removes by the holder's current layout
     * position, then re-runs showTagLayout and publishViewClickAble so the row and the button
     * reflect the shorter list.
     */
    BaseQuickAdapter tagAdapter = new BaseQuickAdapter<CommunityBean, BaseViewHolder>(R.layout.tag_post_selected, communityBeans) {
        @Override
        protected void convert(BaseViewHolder holder, CommunityBean item) {
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            tv_name.setText(item.getCommunityName());
            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                communityBeans.remove(holder.getLayoutPosition());
                showTagLayout();
                publishViewClickAble();
            });
        }
    };

    @Override
    public int contentLayout() {
        return R.layout.activity_publish;
    }

    private SelectedGoodList selectedGoodList;

    /**
     * Starts the screen with a goods selection under the "selectedList" extra, the same key
     * onNewIntent reads.
     */
    public static void launchForGoods(Context context, SelectedGoodList selectedGoodList) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("selectedList", selectedGoodList);
        context.startActivity(intent);
    }

    /**
     * setIntent is called first so getIntent returns the new intent; shop selections are replaced
     * wholesale and allList is rebuilt, while selectedGoodList is kept so the goods picker reopens
     * with it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectedGoodList = (SelectedGoodList) getIntent().getSerializableExtra("selectedList");
        if (selectedGoodList != null && selectedGoodList.getList() != null) {
            selectedShopBeans.clear();
            selectedShopBeans.addAll(selectedGoodList.getList());
            refreshAllAdapter();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Enables the publish button when title and content are each at least 5 characters long;
     * outside case mode at least one community is also required. Example: title "Hello" (5) with
     * content "abcd" (4) gives the gray, non-clickable state.
     */
    private void publishViewClickAble() {
        final String title = etTitle.getText().toString();
        final String content = etContent.getText().toString();

        if (!TextUtils.isEmpty(caseCommunityId)) {
            //病历/处置方案
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)&&content.length()>=5&&title.length()>=5) {
                tvBtn.setBackgroundResource(R.drawable.bg_publish_blue_6);
                tvBtn.setClickable(true);
            } else {
                tvBtn.setBackgroundResource(R.drawable.bg_publish_gray_6);
                tvBtn.setClickable(false);
            }

        } else {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)&&content.length()>=5&&title.length()>=5 && communityBeans != null && communityBeans.size() > 0) {
                tvBtn.setBackgroundResource(R.drawable.bg_publish_blue_6);
                tvBtn.setClickable(true);
            } else {
                tvBtn.setBackgroundResource(R.drawable.bg_publish_gray_6);
                tvBtn.setClickable(false);
            }
        }


    }

    /**
     * Must run after setPublishData, because the success callback adds attachments to the bean
     * field and publishes it. Paths are collected in localMedias order so returned URL i maps back
     * to media i.
     */
    private void uploadImages() {
        List<String> selectList = new ArrayList<>();
        for (LocalMedia localMedia : localMedias) {
            selectList.add(localMedia.getRealPath());
        }
        mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {

            @Override
            public void onUploadSuccess(List<String> files) {
                // If the URL count does not match the picked media count, the callback returns
                // without publishing and without a message.
                if (files == null || files.size() != localMedias.size()) {
                    return;
                }
                ArrayList<PublishBean.AttachesBean> attachesBeans = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    PublishBean.AttachesBean attachesBean = new PublishBean.AttachesBean();
                    String type = localMedias.get(i).getMimeType();
                    // Attachment type "2" is used when the MIME type contains video/mp4, "1" for
                    // anything else.
                    attachesBean.setCaraAttachType(type.contains("video/mp4") ? "2" :"1");
                    attachesBean.setCaraAttachUrl(files.get(i));
                    attachesBeans.add(attachesBean);
                }
                // Attachments are set only when at least one was built.
                if(attachesBeans.size() != 0) {
                    bean.setAttaches(attachesBeans);
                }
                publish(bean);
            }

            @Override
            public void onUploadFailed() {
                ToastUtil.showMessage("图片上传失败");
            }
        }, selectList);
    }


    /**
     * Reads the platform's status_bar_height dimension by name; returns 0 when the resource id
     * lookup fails.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Both fields re-run publishViewClickAble after every edit, so the button state tracks the
     * current title and content lengths.
     */
    private void addWatchListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                publishViewClickAble();
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                publishViewClickAble();
            }
        });

    }

    /**
     * caseCommunityId is read first because the control visibility here and later checks in
     * onViewClicked, setPublishData and publish depend on it.
     */
    private void init() {
        mHandler = new MntQiNiuHandler(this);
        caseCommunityId = getIntent().getStringExtra("caseCommunityId");
        if (!TextUtils.isEmpty(caseCommunityId)) {
            //病历点进来的
            viewPublish.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            llAt.setVisibility(View.GONE);
        } else {
            viewPublish.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            llAt.setVisibility(View.VISIBLE);
        }
        //选择的标签
        initTagLayout();
        if (getIntent().getSerializableExtra("community") != null) {
            communityBean = (CommunityBean) getIntent().getSerializableExtra("community");
            communityBeans.add(communityBean);
            showTagLayout();

        }
        //图片
        gridLayoutManager = new GridLayoutManager(this, 3);
        rvAttch.setLayoutManager(gridLayoutManager);
        attchAdapter = new AttchAdapter(R.layout.item_publish_pic, localMedias);
        rvAttch.setAdapter(attchAdapter);
        attchAdapter.setListener(new AttchAdapter.onAttchAdapterListener() {

            @Override
            public void onVideoPreView(String draweeViewUrl) {
                //视频预览
                PictureSelector.create(PublishActivity.this)
                        .externalPictureVideo(draweeViewUrl);
            }

            @Override
            public void onPicPreView(int i) {
                PictureSelector.create(PublishActivity.this)
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .openExternalPreview(i, localMedias);
            }

            @Override
            public void onDeleteClick(int postion) {
                // Removes the entry from the shared list, so preview, upload and isEdit all see
                // the shorter list.
                localMedias.remove(postion);
            }

        });
        //公用部分,所选的服务
        rvService.setLayoutManager(new LinearLayoutManager(this));
        allAdapter = new AllAdapter(R.layout.item_publish_service, allList);
        rvService.setAdapter(allAdapter);

        // Tapping a linked item removes it from both its selection list and the display list.
        allAdapter.setItemClickListener(bean -> {
            serviceItemClick(bean);
        });

        // Sets the initial button state before listeners exist, covering a preselected community
        // with empty text (gray).
        publishViewClickAble();
        addWatchListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases picture-selector cache files when the screen is destroyed.
        PictureClearUtil.clear();
    }

    /**
     * Item type 1 maps to services, 2 and 3 to courses, and 5 to goods; any other type is removed
     * only from allList. A goods item is also removed from selectedGoodList, so reopening the
     * goods picker no longer shows it.
     */
    private void serviceItemClick(ServiceBean bean) {
        switch (bean.getItemType()) {
            case 1:
                //服务
                selectedServiceBeans.remove(bean);
                break;
            case 2:
            case 3:
                //课程
                selectedClassBeans.remove(bean);
                break;
            case 5:
                //去除selectedGoodList
                String commodityId = bean.getCommodityId();
                if (selectedGoodList != null && selectedGoodList.getList() != null) {
                    for (ServiceBean serviceBean : selectedGoodList.getList()) {
                        if (serviceBean.getCommodityId().equals(commodityId)) {
                            selectedGoodList.getList().remove(serviceBean);
                            // Stopping right after remove keeps the for-each loop from advancing
                            // over a list it just changed, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
                selectedShopBeans.remove(bean);
                break;
        }
        allList.remove(bean);
        allAdapter.notifyDataSetChanged();
    }

    /**
     * 返回时是否编辑过
     */
    private boolean isEdit() {
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            return true;
        }
        if (etContent.getObjects() != null && etContent.getObjects().size() != 0) {
            return true;
        }
        if (selectedServiceBeans != null && selectedServiceBeans.size() != 0) {
            return true;
        }
        if (selectedClassBeans != null && selectedClassBeans.size() != 0) {
            return true;
        }
        if (selectedShopBeans != null && selectedShopBeans.size() != 0) {
            return true;
        }
        if (localMedias != null && localMedias.size() != 0) {
            return true;
        }
        return false;
    }

    @OnClick({R.id.tvBack, R.id.tvBtn, R.id.ll_topic, R.id.rl_pulish, R.id.ll_at, R.id.rl_range, R.id.rl_top, R.id.ll_class, R.id.ll_pic, R.id.ll_shop, R.id.ll_service})
    public void onViewClicked(View view) {
        // Clicks that PreventClicksUtil reports for this view id are ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvBack:
                if (isEdit()) {
                    new HintDialog(activity, null, "是否要取消发布帖子？", "是", "点错了", new HintDialog.OnButtonClickListener() {
                        @Override
                        public void onYesClick() {
                            finish();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
                } else {
                    finish();
                }
                break;
            case R.id.tvBtn:
                // A true result means validation failed and a toast was already shown, so nothing
                // is uploaded or sent.
                if (setPublishData()) {
                    return;
                }
                // With media, publishing happens only after the upload succeeds; without media,
                // the bean goes straight to the server.
                if (localMedias.size() != 0) {
                    uploadImages();
                } else {
                    publish(bean);
                }
                break;
            case R.id.rl_range:
                RangeActivity.launch(this, defaultSelectedPostion);
                break;
            case R.id.rl_pulish:
                PostSelectedActivity.lauch(this, communityBeans);
                break;
            case R.id.ll_at: {
                //@某人
                if (communityBean != null)
                    CommunityMembersActivity.launch(PublishActivity.this, communityBean.getCommunityId());

            }
            break;
            case R.id.ll_topic: {
                //@话题
                if (!TextUtils.isEmpty(caseCommunityId) && communityids.size() == 0) {
                    //病例话题进来的,未选择圈,帖子默认圈为病例圈
                    communityids.add(caseCommunityId);
                } else {
                    if (communityBeans.size() == 0 && TextUtils.isEmpty(caseCommunityId)) {
                        if (publishDialog == null) {
                            publishDialog = new PublishDialog(this, new PublishDialog.OnButtonClickListener() {
                                @Override
                                public void onYesClick() {
                                    publishDialog.dismiss();
                                }
                            });
                        }
                        publishDialog.show();
                        return;
                    }
                }
                TopicActivity.launch(PublishActivity.this, communityids);

            }
            break;
            case R.id.ll_service: {
                // The current selections are passed in, so the picker can show what is already
                // chosen.
                AllPublishTypeSelectActivity.launch(this, SelectType.SERVICE, selectedServiceBeans);
            }
            break;
            case R.id.ll_class: {
                AllPublishTypeSelectActivity.launch(this, SelectType.CLASS_LIVE, selectedClassBeans);
            }
            break;
            case R.id.ll_shop: {
                // Created once with TAG and reused, so later openings of the goods picker receive
                // the same selection object.
                if (selectedGoodList == null) {
                    selectedGoodList = new SelectedGoodList(null, TAG);
                }
                MyGoodCollectionActivity.launch(context, selectedGoodList);
            }
            break;
            case R.id.ll_pic: {
                // The picker allows up to 9 items and is given the current media list.
                PictureSelectorUtils.selectAll(this, 9, localMedias);
            }
            break;
            case R.id.rl_top: {
                //置顶
                TopCarSelectActivity.launch(this, isTop);
            }
            break;
        }
    }


    /**
     * Filled by setPublishData and later read by the upload callback; it is replaced on each
     * publish attempt.
     */
    PublishBean bean = null;

    /**
     * Returns true at the first failing check, after showing its toast: empty title, title under
     * 5, empty content, content under 5. Example: title "Hi" shows "标题不少于5个字" and returns true.
     * Otherwise it fills the bean and returns false.
     */
    private boolean setPublishData() {
        bean = new PublishBean();
        bean.setCarPersonId(manager.getSession().getUserId());
        //title

        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showLongMessage("请输入标题");
            return true;
        }
        if (title.length()<5) {
            ToastUtil.showLongMessage("标题不少于5个字");
            return true;
        }
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showLongMessage("请输入内容");
            return true;
        }
        if (content.length()<5) {
            ToastUtil.showLongMessage("请输入不少于5个字");
            return true;
        }

        bean.setCarTitle(title);
        bean.setCarContent(content);
        bean.setCarShowState(defaultSelectedPostion);
        bean.setTop(isTop);
        if (communityBeans.size() != 0) {
            bean.setCommunityIds(communityids);
        }
        // In case mode with no ids yet, caseCommunityId is added first; either way the bean
        // receives the communityids list itself.
        if (!TextUtils.isEmpty(caseCommunityId) && communityids.size() == 0) {
            //病历传进来的
            communityids.add(caseCommunityId);
            bean.setCommunityIds(communityids);
        } else {
            bean.setCommunityIds(communityids);
        }
        // Each TopicEditText object with rule "@" becomes an at-person entry with member id and
        // type; any other object contributes its topic id. Example: objects [@member, #topic] give
        // one at-person and one topic id.
        if (etContent.getObjects() != null && etContent.getObjects().size() != 0) {
            ArrayList<String> topicBeans = new ArrayList<>();
            ArrayList<PublishBean.AtPersonBean> atPersonBeans = new ArrayList<>();
            for (int i = 0; i < etContent.getObjects().size(); i++) {
                // This local TopicBean shadows the PublishBean field inside the loop; after the
                // loop, `bean` again refers to the field.
                TopicBean bean = etContent.getObjects().get(i);
                if (TextUtils.equals(bean.getObjectRule(), "@")) {
                    PublishBean.AtPersonBean atPersonBean = new PublishBean.AtPersonBean();
                    atPersonBean.setMemberId(bean.getMemberId());
                    atPersonBean.setMemberType(bean.getMemberType());
                    atPersonBeans.add(atPersonBean);
                } else {
                    topicBeans.add(etContent.getObjects().get(i).getTopicId());
                }
            }
            if (topicBeans.size() > 0) {
                bean.setTopicIds(topicBeans);
            }
            if (atPersonBeans.size() > 0) {
                bean.setAtPersonList(atPersonBeans);
            }
        }
        // Services send their service id, courses their course id and goods their commodity id;
        // empty lists leave the bean fields unset.
        if (selectedServiceBeans != null && selectedServiceBeans.size() != 0) {
            ArrayList<String> serviceIds = new ArrayList<>();
            for (ServiceBean serviceBean : selectedServiceBeans) {
                serviceIds.add(serviceBean.getServiceId());
            }
            bean.setHealthServiceIdList(serviceIds);
        }
        if (selectedClassBeans != null && selectedClassBeans.size() != 0) {
            ArrayList<String> classIds = new ArrayList<>();
            for (ServiceBean serviceBean : selectedClassBeans) {
                classIds.add(serviceBean.getCourseId());
            }
            bean.setCommodityCourseIdList(classIds);
        }
        if (selectedShopBeans != null && selectedShopBeans.size() != 0) {
            ArrayList<String> goodsIds = new ArrayList<>();
            for (ServiceBean serviceBean : selectedShopBeans) {
                goodsIds.add(serviceBean.getCommodityId());
            }
            bean.setCommodityIdList(goodsIds);
        }
        return false;
    }

    /**
     * The loading indicator is hidden on every callback path. A null result does nothing further;
     * true shows a toast, broadcasts a refresh and finishes the screen; false shows a failure
     * toast and stays on the screen.
     */
    private void publish(PublishBean bean) {
        showLoading();
        Call call = Server.getInstance().getService().publishGeneraInvitation(bean);
        new RetrofitManager().call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                hideLoading();
                if (result == null) {
                    return;
                }
                if (result) {
                    ToastUtil.showLongMessage("发布成功");
                    // Case mode sends the workrefresh broadcast, and every other mode sends the
                    // postfresh broadcast.
                    if (!TextUtils.isEmpty(caseCommunityId)) {
                        LocalBroadcastManager.getInstance(PublishActivity.this).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
                    } else {
                        LocalBroadcastManager.getInstance(PublishActivity.this).sendBroadcast(new Intent("com.elrivia.help.notice.postfresh"));
                    }
                    finish();
                } else {
                    ToastUtil.showLongMessage("发布失败");
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                ToastUtil.showMessage(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * Replaces, rather than appends to, the media list, because the picker was given the current
     * list and returns the full selection.
     */
    private void afterChooseRequest(List<LocalMedia> selectList) {
        localMedias.clear();
        localMedias.addAll(selectList);
        attchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                // A single video is applied at once. Any other selection goes through
                // SavePictureArrayThread while loading is shown.
                if (selectList.size() == 1 && selectList.get(0).getMimeType().contains("video")) {
                    afterChooseRequest(selectList);
                } else {
                    showLoading();
                    SavePictureArrayThread savePictureArrayThread = new SavePictureArrayThread(selectList, new SavePictureArrayThread.Callback() {
                        @Override
                        public void onSaveFinished(List<LocalMedia> res, final int count, long time) {
                            Log.e(TAG, "共转换图片" + count + "个 ;  图片转换共耗时" + time);
                            // runOnUiThread puts hideLoading and the adapter update on the main
                            // thread, where view changes must happen.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    afterChooseRequest(selectList);
                                }
                            });
                        }
                    });
                    savePictureArrayThread.start();
                }
            } else if (requestCode == RangeActivity.RANGE_REQUEST_CEOD) {
                //范围去处
                defaultSelectedPostion = intent.getIntExtra("position", 0);
                ivStatus.setImageResource(defaultSelectedPostion == 1 ? R.mipmap.ic_publish_public : R.mipmap.ic_publish_private);
                tvStatus.setText(defaultSelectedPostion == 1 ? list.get(0) : list.get(1));
            } else if (requestCode == PostSelectedActivity.REQUEST_CODE) {
                // The community list is replaced by the picker's result. publishViewClickAble and
                // showTagLayout then refresh the button and the chip row.
                communityBeans.clear();
                ArrayList<CommunityBean> data = (ArrayList<CommunityBean>) intent.getSerializableExtra("data");
                if (data != null && data.size() > 0) {
                    communityBeans.addAll(data);
                }
                publishViewClickAble();
                showTagLayout();
            } else if (requestCode == TopicActivity.REQUEST_CODE) {
                //选择话题
                TopicBean topicBean = (TopicBean) intent.getSerializableExtra("topic");
                // The returned topic is handed to etContent, whose objects setPublishData reads
                // when the post is built.
                etContent.setObject(topicBean);
            } else if (requestCode == CommunityMembersActivity.REQUEST_CODE) {
                //选择群成员
                TopicBean topicBean1 = (TopicBean) intent.getSerializableExtra("member");
                etContent.setObject(topicBean1);

            } else if (requestCode == TopCarSelectActivity.TOP_REQUEST_CEOD) {
                //置顶
                isTop = intent.getBooleanExtra("isTop", false);
                tvTop.setText(isTop ? "置顶帖" : "普通贴");
                Glide.with(PublishActivity.this).load(isTop ? R.mipmap.ic_publish_top : R.mipmap.ic_publish_normal).into(ivTop);
            } else if (requestCode == AllPublishTypeSelectActivity.REQUEST_CODE) {
                SelectType selectType = (SelectType) intent.getSerializableExtra("selectType");
                // A SERVICE result replaces the service list; CLASS_LIVE and CLASS_PLATFORM both
                // replace the course list; other types leave both lists unchanged.
                switch (selectType) {
                    case SERVICE:
                        selectedServiceBeans = (ArrayList<ServiceBean>) intent.getSerializableExtra("selectedAllTypeBeans");
                        break;
                    case CLASS_LIVE:
                    case CLASS_PLATFORM:
                        selectedClassBeans = (ArrayList<ServiceBean>) intent.getSerializableExtra("selectedAllTypeBeans");
                        break;
                    default:
                        break;
                }
                refreshAllAdapter();
            }
        }
    }

    /**
     * Rebuilds the display list in a fixed order: services, then courses, then goods.
     */
    private void refreshAllAdapter() {
        allList.clear();
        allList.addAll(selectedServiceBeans);
        allList.addAll(selectedClassBeans);
        allList.addAll(selectedShopBeans);

        allAdapter.notifyDataSetChanged();
    }

    /**
     * The flexbox manager wraps community chips onto new lines as they fill the width.
     */
    private void initTagLayout() {
        FlexboxLayoutManager flexboxLayoutManager
                = new FlexboxLayoutManager(this);
        tagLayout.setLayoutManager(flexboxLayoutManager);
        tagLayout.setAdapter(tagAdapter);

    }

    /**
     * Hides the row when no communities remain. Otherwise it refreshes the chips and rebuilds
     * communityids in the same order as communityBeans.
     */
    private void showTagLayout() {
        if (communityBeans.size() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagAdapter.notifyDataSetChanged();
            communityids.clear();
            if (communityBeans.size() != 0) {
                for (int i = 0; i < communityBeans.size(); i++) {
                    communityids.add(communityBeans.get(i).getCommunityId());
                }
            }
        }
    }

}
