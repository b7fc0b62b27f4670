/*
 * Shows the doctor's in-service patients as a list sorted by pinyin initial, and sends the shared
 * item from the launching intent to the patient the user taps as a chat message. initialize reads
 * the share bean, builds the adapter and side-bar listeners in init, then asks the presenter for
 * patients; the presenter answers through patientListResult, which fills SourceDateList. A tap
 * builds a message from the tapped row and hands it to the presenter, and shareResult closes the
 * screen once sharing succeeds. Sharing from the search screen started by llSearch also closes
 * this screen, through onActivityResult.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.HxEaseuiHelper;
import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.impl.PatientShareContract;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.impl.PatientSharePresenterImpl;
import com.elrivia.help.adapter.py.CharacterParser;
import com.elrivia.help.adapter.py.CourseSortPatientAdapter;
import com.elrivia.help.adapter.py.PinyinPatientComparator;
import com.elrivia.help.adapter.py.SideBar;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.ushare.bean.ShareChatItem;
import com.elrivia.help.util.AnimUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class AllPatientShareActivity extends MvpActivity<PatientShareContract.Presenter> implements PatientShareContract.View {

    /**
     * The extra key "shareBean" must match the key read back in initialize, and the bean travels
     * as a Serializable extra.
     */
    public static void launch(Context context, DoctorShareBean shareBean) {
        Intent intent = new Intent(context, AllPatientShareActivity.class);
        intent.putExtra("shareBean", shareBean);
        context.startActivity(intent);
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llFriendAdd)
    LinearLayout llFriendAdd;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView(R.id.sortListView)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llCount)
    LinearLayout llCount;
    @BindView(R.id.flFriendList)
    FrameLayout flFriendList;

    private CourseSortPatientAdapter adapter;
    private PinyinPatientComparator pinyinComparator;
    private CharacterParser characterParser;
    /**
     * The sorted list the adapter shows, so row positions from the adapter and side bar index
     * straight into it.
     */
    private List<InServicePatientBean> SourceDateList = new ArrayList<>();
    private DoctorShareBean shareBean;

    //-------------------------------显示popwindow时背后后屏幕变暗实现-----------------------
    private AnimUtil animUtil; //属性动画，用于popupWindow 开关屏幕变暗
    private static final long DURATION = 500; //动画时长
    private static final float START_ALPHA = 0.7f; //背景开始透明度
    private static final float END_ALPHA = 1f; //背景结束透明度
    private float bgAlpha = 1f; //背景初始透明度
    /**
     * When false the next dim animation runs window alpha from 1 down to 0.7, and when true from
     * 0.7 up to 1; the animation end listener flips it.
     */
    private boolean bright = false;
    //---------------------------------------------------------------------------------

    private QBadgeView qBadgeView;

    private PopupWindow mPopupWindow;
    /**
     * The raw patient list from the last non-empty result; filledData reads it and sets sort
     * letters on its beans.
     */
    private List<InServicePatientBean> data = new ArrayList<>();

    @Override
    public void initialize() {
        shareBean = (DoctorShareBean) getIntent().getSerializableExtra("shareBean");
        init();
        // init must run first, because the result comes back through setData, which needs the
        // adapter and comparator it creates.
        mPresenter.inServicePatientList(manager.getSession().getUserId());
    }

    @Override
    public PatientShareContract.Presenter initPresenter() {
        return new PatientSharePresenterImpl(this);
    }

    public void init() {
        mPopupWindow = new PopupWindow(this.context);
        animUtil = new AnimUtil();
        qBadgeView = new QBadgeView(context);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinPatientComparator();
        sideBar.setTextView(dialog);
        adapter = new CourseSortPatientAdapter(context);
        adapter.setOnItemClickListener(new CourseSortPatientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (shareBean != null) {
                    // pos is valid for SourceDateList because that same sorted list was given to
                    // the adapter in setData.
                    InServicePatientBean patientBean = SourceDateList.get(pos);
                    ShareChatItem shareChatItem = new ShareChatItem();
                    // A one-to-one chat addressed by the patient's Hx code, with the order code as
                    // the target id.
                    shareChatItem.setGroupChat(false);
                    shareChatItem.setHxCode(patientBean.getPatientHxCode());
                    shareChatItem.setToid(patientBean.getOrderCode());
                    EMMessage shareMessage = ShareUtil.createShareMessage(context, shareChatItem, shareBean);
                    // The presenter receives the message converted to a history bean, and on
                    // success calls shareResult.
                    mPresenter.shareHxMessage(HxEaseuiHelper.converToAdvisoryChatHistoryListBean(shareMessage));
                }
            }
        });
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no patient starts with that letter, so the list is left where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llSearch,
            R.id.ivAdd, R.id.llFriendAdd,
            R.id.llGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                if (shareBean != null) {
                    // The search screen is started for a result, so a share made there can also
                    // close this screen in onActivityResult.
                    AllPatientSearchShareActivity.launchForResult(this, shareBean);
                }
                break;
        }
    }

    public void setData(List<InServicePatientBean> mSortList) {
        // Null and empty lists both show the empty view and hide the count; the adapter keeps what
        // it had before.
        if (mSortList != null && mSortList.size() > 0) {
            this.data = mSortList;
            // filledData reads this.data, so it must be assigned on the line above first.
            SourceDateList = filledData();
            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, pinyinComparator);
            // The adapter is reattached and notified on each non-empty result, so a later result
            // replaces the rows shown.
            adapter.setList(SourceDateList);
            sortListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            flFriendList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // For example, 12 patients show "12"; the count is taken from the incoming list, which
            // has the same size as SourceDateList.
            tvCount.setText(mSortList.size() + "");
            llCount.setVisibility(View.VISIBLE);
        } else {
            flFriendList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a sort letter on each bean in place and returns a new list holding the same beans,
     * which setData then sorts.
     */
    private List<InServicePatientBean> filledData() {
        List<InServicePatientBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            InServicePatientBean sortModel = data.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getPatientName());
            // For example, pinyin "li" gives the key "L"; an empty pinyin gives "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // For example, pinyin "wang" gives "W", which passes the A–Z check and is stored.
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // A first character that is not A–Z, such as the "3" from pinyin "3a", goes into
                // the "#" group.
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void patientListResult(List<InServicePatientBean> advisorys) {
        setData(advisorys);
    }

    @Override
    public void shareResult(AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean bean) {
        // Shows the success toast and closes the screen; the bean passed in is not used.
        ToastUtil.showMessage("分享成功");
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_all_share;
    }

    //---------------------------未读消息数显示----------------------------------

    private void refreshUnReadNum() {
        // The count is looked up for the logged-in IM user's Hx code.
        int unreadNum = manager.getUnreadNum(manager.getImUser().getHxCode());
        // Counts above 99 show "..." instead of a number, so 150 shows "..." and 42 shows "42".
        if (unreadNum > 99) {
            qBadgeView
                    .bindTarget(tvNum)
                    .setBadgeText("...")
                    .setBadgeTextSize(10, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgePadding(3, true)
                    .setShowShadow(false);
        } else if (unreadNum > 0 && unreadNum <= 99) {
            qBadgeView
                    .bindTarget(tvNum)
                    .setBadgeNumber(unreadNum)
                    .setBadgeTextSize(10, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgePadding(3, true)
                    .setShowShadow(false);
        } else {
            // Zero or a negative count hides the badge.
            qBadgeView.hide(false);
        }
    }

    @Override
    public void onResume() {
        // Runs on each resume so the badge reflects messages read on other screens.
        refreshUnReadNum();
        super.onResume();
    }
    //---------------------------添加分享----------------------------------

    private void showPop() {
        // A new view is inflated on each call and set as the content of the single PopupWindow
        // created in init.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_add, null);
        mPopupWindow.setContentView(popView);// 设置View
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的宽
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        // A non-null background together with outside touchability lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);// 设置动画
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Drops down under ivAdd, shifted 100 pixels to the left.
        mPopupWindow.showAsDropDown(ivAdd, -100, 0);
        // Dismissing runs the brightness animation, so the window alpha and the bright flag follow
        // each dismiss.
        mPopupWindow.setOnDismissListener(() -> toggleBright());
        LinearLayout llAddFriend = mPopupWindow.getContentView().findViewById(R.id.llAddFriend);
        LinearLayout llGroupChat = mPopupWindow.getContentView().findViewById(R.id.llGroupChat);
        LinearLayout llScan = mPopupWindow.getContentView().findViewById(R.id.llScan);
    }

    //实现屏幕背后变暗
    private void toggleBright() {
        //三个参数，开始的透明度，结束的透明度，动画的持续时间
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        // progress runs from START_ALPHA to END_ALPHA, that is 0.7 to 1, over DURATION
        // milliseconds.
        animUtil.addUpdateListener(progress -> {
            float bgAlpha;
            if (bright) {
                bgAlpha = progress;// 0.7 ~ 1渐变
            } else {
                // Mirrors progress so alpha falls: progress 0.7 gives 1.0, 0.8 gives 0.9, and 1.0
                // gives 0.7.
                bgAlpha = START_ALPHA + END_ALPHA - progress;//1f到0.7f
            }
            this.bgAlpha = bgAlpha;
            backgroundAlpha(bgAlpha);
        });
        // The flag only flips when an animation ends, so it decides the direction of the next
        // call.
        animUtil.addEndListner(animation -> bright = !bright);
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        // The alpha is applied to the whole activity window, with the dim-behind flag added on
        // each step.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    //---------------------------END----------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed; a cancelled search, or any other request code, leaves this
        // screen open.
        if (resultCode == RESULT_OK && requestCode == AllPatientSearchShareActivity.SHARE_REQUEST) {
            finish();
        }
    }


}
