/*
 * Loads the data for a member's personal homepage and toggles a post's like state, reporting
 * results to the PersonalHomepageView held as mView. Each of the three requests shows the
 * activity's loading indicator, builds a parameter object, and hands the Retrofit Call to the
 * activity's retrofit manager with a MntCallback. On success the data goes to the view; on failure
 * the error message is shown as a toast. Loading is hidden in both branches. The list and like
 * requests read the logged-in user id from DoctorManager's session, so a session must exist before
 * they are called.
 */
package com.elrivia.help.activity.homepage.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.homepage.GetRestCommunityMemberBean;
import com.elrivia.help.bean.homepage.GetRestCommunityMemberParam;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.post.PostBean;
import com.elrivia.help.bean.post.PostRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PersonalHomepagePresenter extends BasePresenter<PersonalHomepageView>{

    public PersonalHomepagePresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 查看个人信息列表数据
     * */
    public void getRestCommunityMemberHomepage(BaseActivity activity, String communityId,
                                               String memberId, int memberType) {
        activity.showLoading();
        GetRestCommunityMemberParam params = new GetRestCommunityMemberParam();
        params.setCommunityId(communityId);
        params.setMemberId(memberId);
        // memberType is sent as its decimal string, so 2 becomes "2".
        params.setMemberType("" + memberType);
        // The header and like requests take the service from activity.getServer(), while the list
        // request uses the Server singleton directly.
        Call call = activity.getServer().getService().getRestCommunityMemberHomepage(params);
        activity.getRetrofitManager().call(call, new MntCallback<GetRestCommunityMemberBean>() {
            @Override
            public void onSuccess(GetRestCommunityMemberBean data) {
                activity.hideLoading();
                // The response is handed to the view as received to fill the page header.
                mView.setPageTopParam(data);
            }

            @Override
            public void onFailure(ApiErrorBean bean) {
                activity.hideLoading();
                ToastUtil.showMessage(bean.getErrorMsg());
            }
        });

    }

    /**
     * 加载
     * */
    public void getGeneraInvitationList(BaseActivity activity, String communityId,
                                        String carType, String userId,
                                        int pageNum) {
        activity.showLoading();
        PagingParam<PostRequest> params = new PagingParam<>();
        params.setPageNum(pageNum);
        // Page size is fixed at 10; pageNum is passed through unchanged, so the caller owns the
        // numbering and decides when to advance it.
        params.setPageSize(10);
        PostRequest postRequest = new PostRequest();
        postRequest.setCommunityId(communityId);
        postRequest.setLoginUserId(DoctorManager.getInstance().getSession().getUserId());
        postRequest.setCarType(carType);
        postRequest.setUserId(userId);
        params.setValue(postRequest);
        Call call = Server.getInstance().getService().getGeneraInvitationList(params);
        activity.getRetrofitManager().call(call, new MntCallback<PagerBean<PostBean>>() {
            @Override
            public void onSuccess(PagerBean<PostBean> data) {
                // A null page is replaced by an empty pager, so the view never receives null as a
                // load result.
                if (null == data)
                    data = PagerBean.emptyPagerBeanInstance();
                mView.onPagerLoadResult(data);
                activity.hideLoading();
            }

            @Override
            public void onFailure(ApiErrorBean bean) {
                activity.hideLoading();
                // With no error bean the view gets an empty message and no toast is shown;
                // otherwise the same message goes to both.
                mView.onPagerLoadError(null == bean ? "" : bean.getErrorMsg());
                if (null != bean)
                    ToastUtil.showMessage(bean.getErrorMsg());
            }
        });

    }


    /**
     * 文章点赞
     * */
    public void postRaise(BaseActivity activity, PostBean postBean, int position) {
        activity.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("carId", postBean.getCarId());                                         //文章id
        // Sends the state from before the toggle; the local flag changes only after the server
        // call succeeds.
        params.put("isPraised", postBean.isIsPraise());                                  //文章是否点赞
        params.put("praiseUser", DoctorManager.getInstance().getSession().getUserId());   //登陆人id
        Call call = activity.getServer().getService().generaInvitationPraiseOrUnPraise(params);
        activity.getRetrofitManager().call(call, new MntCallback<String>() {
            @Override
            public void onSuccess(String data) {
                activity.hideLoading();
                // On success the flag is inverted, the praise count is replaced by the returned
                // string, and only the item at position is redrawn. On failure the post stays as
                // it was.
                postBean.setIsPraise(!postBean.isIsPraise());
                postBean.setPraises(data);
                mView.adapterNotifyItemChanged(position);
            }

            @Override
            public void onFailure(ApiErrorBean bean) {
                activity.hideLoading();
                ToastUtil.showMessage(bean.getErrorMsg());
            }
        });

    }
}
