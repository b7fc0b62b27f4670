/*
 * Reads the community's id, logo, title, counts and signature from the launching intent into a
 * fresh ActivityParam on the activity, then fills the header from it and wires the four-tab bar.
 * The first three tabs switch the activity to its web view and load an H5 page for the community
 * id. The fourth tab hides the web view, fetches the member roster from the server, and pushes the
 * owner, admins and members into the activity. Every step reads and writes through the activity's
 * param, so the param must be set before anything else runs.
 */
package com.elrivia.help.activity.patient.community.detail.presenter;

import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.Constants;
import com.elrivia.help.activity.patient.community.chat.group.search.SortUtil;
import com.elrivia.help.activity.patient.community.detail.DetailCommunityActivity;
import com.elrivia.help.activity.patient.community.detail.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.detail.view.FourButtonTitleView;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;

import retrofit2.Call;

/**
 * 社区详情控制器
 */

public class DetailCommunityPresenter {

    /**
     * The activity supplies the intent extras and receives every view update; the presenter keeps
     * no other state.
     */
    private DetailCommunityActivity activity;


    public DetailCommunityPresenter(DetailCommunityActivity activity) {
        this.activity = activity;
    }

    public void initialize() { // 页面默认显示

        // A new param replaces any earlier one, so calling initialize again resets every value
        // from the intent; it must come first because every later line reads through getParam().
        activity.setParam(new ActivityParam());
        activity.getParam().setCommunityId(activity.getIntent().getStringExtra("communityId"));
        activity.getParam().setLogo(activity.getIntent().getStringExtra("logo"));
        activity.getParam().setTitle(activity.getIntent().getStringExtra("title"));
        // Missing counts default to 0. Missing strings stay null and become "" only where title
        // and signature are shown; the logo is passed on as it is.
        activity.getParam().setMemberNumber(activity.getIntent().getIntExtra("member", 0));
        activity.getParam().setArticleNumber(activity.getIntent().getIntExtra("article", 0));
        activity.getParam().setSignature(activity.getIntent().getStringExtra("signature"));

        activity.setBackClickListener(()->activity.finish());

        activity.setWebView();
        activity.setTitleBackgroundView(activity.getParam().getLogo());
        activity.setHeadView(activity.getParam().getLogo());
        activity.setTitleView(activity.getParam().getTitle() == null ? "" : activity.getParam().getTitle());
        activity.setMemberNumberView(activity.getParam().getMemberNumber());
        activity.setArticleNumberView(activity.getParam().getArticleNumber());
        activity.setTvSignatureView(activity.getParam().getSignature() == null ? "" : activity.getParam().getSignature());

        activity.setButtonClickListener(new FourButtonTitleView.OnBtnClickListener() {
            @Override
            public void onOneClick() {
                openBasic();
            }

            @Override
            public void onTwoClick() {
                openDesc();
            }

            @Override
            public void onThreeClick() {
                openService();
            }

            @Override
            public void onFourClick() {
                // The web view is hidden before the request starts, so the member pane is showing
                // while it loads; the request is repeated each time the user selects this tab.
                activity.selectWebView(false);
                getRestCommunityMember();
            }
        });

        // Loads the first tab's page on entry, which matches the tab bar's initial selection of
        // index 0, where a tap on the already-selected tab is ignored.
        openBasic();

    }

    // 社区基本信息
    private void openBasic() {
        activity.selectWebView(true);
        // The URL is built by plain concatenation, so the constant must already end with "?" or
        // "&". The community id is appended without encoding, and a null id becomes the text
        // "null".
        String url = Constants.H5.PATIENT_COMMUNITY_DETAILS_BASIC + "communityId=" + activity.getParam().getCommunityId();
        activity.setWebViewValue(url);
    }

    // 社区简介
    private void openDesc() {
        activity.selectWebView(true);
        String url = Constants.H5.PATIENT_COMMUNITY_DETAILS_DESC + "communityId=" + activity.getParam().getCommunityId();
        activity.setWebViewValue(url);
    }

    // 服务范围
    private void openService() {
        activity.selectWebView(true);
        String url = Constants.H5.PATIENT_COMMUNITY_DETAILS_SERVICE + "communityId=" + activity.getParam().getCommunityId();
        activity.setWebViewValue(url);
    }

    // 查询社区成员
    private void getRestCommunityMember() {
        activity.showLoading();
        // The query pairs the community id with the current session's user id.
        Call<BaseBean<CommunityMemberBean>> call = activity.getServer().getService().getRestCommunityMember(activity.getParam().getCommunityId(), DoctorManager.getInstance().getSession().getUserId());
        activity.getRetrofitManager().call(call, new MntCallback<CommunityMemberBean>() {
            @Override
            public void onSuccess(CommunityMemberBean bean) {
                // hideLoading is called in both callbacks, so the spinner comes down whether the
                // call succeeds or fails.
                activity.hideLoading();
                setPageParam(bean);
            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                activity.hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

    private void setPageParam(CommunityMemberBean bean) {
        // A null bean shows the empty view and stops here. A non-null bean clears the empty view,
        // even if all three sections then turn out to be empty.
        activity.setUnitContentNoneView(bean == null);
        if (bean == null) return;

        if (bean.getCommunityOwner() == null) {
            activity.hideOwner();
        } else {
            // A sex code of 1 selects the male head image; every other value selects the other
            // one.
            boolean memberSex = bean.getCommunityOwner().getMemberSex() == 1;
            activity.setUnitContentHeadView(memberSex, bean.getCommunityOwner().getMemberHeadSculpture());
            activity.setUnitContentNameView(bean.getCommunityOwner().getMemberShowName());
        }

        if (bean.getCommunityAdminList() == null || bean.getCommunityAdminList().size() <= 0) {
            activity.hideManager();
        } else {
            // The list is sorted in place with SortUtil before it is handed to the view, so the
            // view and any later search screen see the sorted order.
            new SortUtil().sortList(bean.getCommunityAdminList(), false);
            activity.setUnitContentAdminValue(bean.getCommunityAdminList());
        }

        if (bean.getCommunityMemberList()==null || bean.getCommunityMemberList().size() <= 0){
            activity.hideMember();
        }else {
            new SortUtil().sortList(bean.getCommunityMemberList(), false);
            activity.setUnitContentMemberValue(bean.getCommunityMemberList());
        }
    }
}
