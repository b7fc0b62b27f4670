/*
 * Shows a community member's profile page: a collapsing header with avatar, name and counts, and
 * below it a paged list of that member's posts. actionStart writes the intent extras, and
 * initPresenter reads them into fields. initialize, initAdapter and doPagerNetWork all read those
 * fields, so initPresenter has to run before them. initialize asks the presenter for the member
 * header, which setPageTopParam renders, while each post page is requested through doPagerNetWork.
 * On manager and doctor pages, each post opens a settings sheet to delete it or change its
 * visibility. These calls go straight to the service and update the list in place.
 */
package com.elrivia.help.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.R;
import com.elrivia.help.activity.homepage.presenter.PersonalHomepagePresenter;
import com.elrivia.help.activity.homepage.presenter.PersonalHomepageView;
import com.elrivia.help.adapter.community.PostAdapter;
import com.elrivia.help.bean.homepage.GetRestCommunityMemberBean;
import com.elrivia.help.bean.post.PostBean;
import com.elrivia.help.fragment.main.community.PostRangeDialog;
import com.elrivia.help.fragment.main.community.PostSettingDialog;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.OvalImageView;
import com.elrivia.help.view.dialog.HintDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PersonalHomepageActivity extends MvpPagerActivity<PersonalHomepagePresenter, PostBean> implements PersonalHomepageView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.oiv_head)
    OvalImageView oivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    /**
     * Each dialog is one reused instance; the isAdded checks below stop a repeated tap from adding
     * the same fragment again.
     */
    PostSettingDialog settingDialog = new PostSettingDialog();
    PostRangeDialog rangeDialog = new PostRangeDialog();
    private String communityId;
    /**
     * Starts empty, so the collapsed toolbar shows nothing until setPageTopParam stores the member
     * name.
     */
    private String title = "";
    private String communityType;
    /**
     * Fixed value passed as carType in every page request; nothing in this class changes it.
     */
    private String carType = "1";
    private String pageMemberId;
    /**
     * Defaults to TYPE_PATIENT, the same fallback initPresenter uses when the extra is absent.
     */
    private int pageMemberType = 1;
    public static final int TYPE_PATIENT = 1;
    public static final int TYPE_MANAGER = 2;
    public static final int TYPE_DOCTOR = 3;

    /**
     * The extra keys written here must match the ones initPresenter reads. pageMemberType is
     * expected to be one of the three TYPE_ constants.
     */
    public static void actionStart(Context context, String communityId, String communityType, String pageMemberId, int pageMemberType){
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("communityId",communityId);
        intent.putExtra("communityType",communityType);
        intent.putExtra("pageMemberId", pageMemberId);
        intent.putExtra("pageMemberType", pageMemberType);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        toolbar.setNavigationOnClickListener(view -> activity.finish());
        // Worked case: with a total scroll range of 300, an offset of -300 gives 300, which equals
        // the range, so the title shows; an offset of -299 clears it.
        abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            //abl滑动到最顶部，显示文案
            String text = Math.abs(verticalOffset) == layout.getTotalScrollRange() ? title : "";
            tvTitle.setText(text);
        });
        // Requests the header data once here; the post list is fetched separately by the pager
        // through doPagerNetWork.
        mPresenter.getRestCommunityMemberHomepage(this, communityId, pageMemberId, pageMemberType);
    }

    @Override
    public PersonalHomepagePresenter initPresenter() {
        // A missing pageMemberType extra falls back to TYPE_PATIENT, which also hides the post
        // settings sheet.
        communityId = getIntent().getStringExtra("communityId");
        communityType = getIntent().getStringExtra("communityType");
        pageMemberId = getIntent().getStringExtra("pageMemberId");
        pageMemberType = getIntent().getIntExtra("pageMemberType", TYPE_PATIENT);
        return new PersonalHomepagePresenter(this);
    }


    /**
     * Reached only from the post click listener, which initAdapter wires on non-patient pages. The
     * listeners are reassigned on every show so they capture the current post and position.
     * Setting them after show works because show commits its fragment transaction asynchronously.
     */
    public void showSettingDialog(PostBean selectedPostbean, int position) {
        if (!settingDialog.isAdded()){
            settingDialog.show(getSupportFragmentManager(), "settingdialog");
            settingDialog.setBottomDialogOnClickListener(new PostSettingDialog.BottomDialogOnClickListener() {
                @Override
                public void onDeleteClick() {
                    // Deletion needs a confirmation; the negative button does nothing.
                    new HintDialog(PersonalHomepageActivity.this, null, "确定删除该帖子吗？", "确定", "取消", new HintDialog.OnButtonClickListener() {
                        @Override
                        public void onYesClick() {
                            postDelete(selectedPostbean);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
                }
                @Override
                public void onShareClick() {
                    if (!rangeDialog.isAdded()) {
                        // The range dialog is preset from the post's current carShowState, so it
                        // opens on the post's present state.
                        rangeDialog.setCurrentStatus(PostRangeDialog.CarShowState.getStateByString(selectedPostbean.getCarShowState()));
                        rangeDialog.show(getSupportFragmentManager(), "range");
                        rangeDialog.setRangeOnClickListener(new PostRangeDialog.RangeDialogOnClickListener() {
                            @Override
                            public void onPublicClick() {
                                // Public sends "1" and private sends "4" as the new carShowState.
                                // The position is passed along so only that row is refreshed
                                // afterwards.
                                postSetting(selectedPostbean, "1", position);
                            }
                            @Override
                            public void onPrivateClick() {
                                postSetting(selectedPostbean, "4", position);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Deletes on the server, then removes the post from the local list by equality and redraws the
     * whole list, since no position is available here. A false result leaves the list untouched
     * and shows a toast. hideLoading runs on every outcome.
     */
    private void postDelete(PostBean selectedPostbean) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("carId", selectedPostbean.getCarId());
        // The current session's user id is sent as doctorId, here and in postSetting.
        map.put("doctorId", manager.getSession().getUserId());
        Call<BaseBean<Boolean>> call = server.getService().delGeneraInvitation(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean bean) {
                hideLoading();
                if (Boolean.TRUE.equals(bean)) {
                    list.remove(selectedPostbean);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongMessage("删除失败");
                }
            }

            @Override
            public void failure(ApiErrorBean err) {
                hideLoading();
                showToast(err.getErrorMsg());
            }
        });
    }

    /**
     * Changes one post's visibility. The range dialog is dismissed on every outcome. Only a true
     * result copies the new state into the local bean and refreshes that single row, so no reload
     * is needed.
     */
    private void postSetting(PostBean selectedPostbean, String carShowState, int postion) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("carId", selectedPostbean.getCarId());
        map.put("carShowState", carShowState);
        map.put("doctorId", manager.getSession().getUserId());
        Call<BaseBean<Boolean>> call = server.getService().updateGeneraInvitationPermission(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean bean) {
                hideLoading();
                rangeDialog.dismiss();
                if (Boolean.TRUE.equals(bean)) {
                    selectedPostbean.setCarShowState(carShowState);
                    adapter.notifyItemChanged(postion);
                    ToastUtil.showLongMessage("设置成功");
                } else {
                    ToastUtil.showLongMessage("设置失败");
                }
            }

            @Override
            public void failure(ApiErrorBean err) {
                hideLoading();
                rangeDialog.dismiss();
                showToast(err.getErrorMsg());
            }
        });
    }

    /**
     * Picks the avatar loader by member type. A value outside the three constants matches no case
     * and leaves the avatar as it was.
     */
    public void setHeadView(int pageMemberType, boolean male, String headUrl){
        switch (pageMemberType){
            case TYPE_PATIENT:
                HeadUtil.loadPatient(context, male, headUrl, oivHead);
                break;
            case TYPE_MANAGER:
                HeadUtil.loadManager(context, male, headUrl, oivHead);
                break;
            case TYPE_DOCTOR:
                HeadUtil.loadDoctor(context, male, headUrl, oivHead);
                break;
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Raise clicks go to the presenter on every page type. Patient pages get null instead of a
        // click listener, so the settings sheet is only wired for manager and doctor pages.
        PostAdapter adapter = new PostAdapter(list, this, communityId, communityType, new PostAdapter.OnRaiseClickListener() {
            @Override
            public void onRaiseClick(PostBean selectedPostbean, int selectedPostion) {
                mPresenter.postRaise(PersonalHomepageActivity.this, selectedPostbean, selectedPostion);
            }
        }, pageMemberType == TYPE_PATIENT ? null : new PostAdapter.OnClickListener() {
            @Override
            public void onClick(PostBean selectedPostbean, int position) {
                showSettingDialog(selectedPostbean, position);
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // Relies on the adapter field already holding the adapter from initAdapter when this runs.
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public void doPagerNetWork() {
        // Every page request repeats the same community, carType and member; only the page number
        // from getPage changes.
        mPresenter.getGeneraInvitationList(this, communityId, carType, pageMemberId, getPage());
    }

    @Override
    public void adapterNotifyItemChanged(int position) {
        // Refreshes only the row at the given position rather than the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setPageTopParam(GetRestCommunityMemberBean bean) {
        // load(true) from the pager base class is called before any header field is filled.
        load(true);
        // Only the exact string "1" sets male; null or any other value counts as not male.
        boolean male = bean.getMemberSex() != null && bean.getMemberSex().equals("1");
        setHeadView(pageMemberType, male, bean.getMemberHeadSculpture() == null ? "" : bean.getMemberHeadSculpture());

        // The same head image URL, with null turned into an empty string, feeds both the avatar
        // and the background image, which GlideUtil loads with a default mipmap.
        String headUrl = bean.getMemberHeadSculpture() == null ? "" : bean.getMemberHeadSculpture();
        GlideUtil.load(context, R.mipmap.icon_home_adapter_default, headUrl, ivBackground);
        // Also kept in the title field so the offset listener can show it once the header is fully
        // collapsed.
        title = bean.getMemberName() == null ? "" : bean.getMemberName();
        tvName.setText(title);
        tvPosition.setText(bean.getMemberPosition() == null ? "" : bean.getMemberPosition());
        tvInfo.setText(bean.getMemberSubscriptName() == null ? "" : bean.getMemberSubscriptName());
        // Counts arrive as strings, and null shows 0. A value such as "007" is parsed and shown as
        // 7. A non-null value has to be a decimal integer, or Integer.parseInt throws
        // NumberFormatException.
        tvArticle.setText(String.valueOf(bean.getMemberInvitationNum() == null ? 0 : Integer.parseInt(bean.getMemberInvitationNum())));
        tvFocus.setText(String.valueOf(bean.getMemberConcernedNum() == null ? 0 : Integer.parseInt(bean.getMemberConcernedNum())));
        tvFans.setText(String.valueOf(bean.getMemberFansNum() == null ? 0 : Integer.parseInt(bean.getMemberFansNum())));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_personal_homepage;
    }
}
