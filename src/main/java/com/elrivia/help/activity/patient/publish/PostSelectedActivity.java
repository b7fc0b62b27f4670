/*
 * Lets the user pick one or more communities from a list fetched from the server, starting from a
 * selection passed in by the caller, and hands the chosen list back as the activity result. A
 * caller starts it through lauch, which puts the current selection under "data" and waits for
 * REQUEST_CODE. init seeds selectedCommunity from that extra, sets the submit button state, binds
 * an adapter over communityBeans and then requests the list for the session's user. Tapping a row
 * toggles its membership in selectedCommunity by community id, which refreshes both the button and
 * every row's icon. Submit returns selectedCommunity under "data" with RESULT_OK, while the back
 * icon closes without setting a result.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.post.CommunityBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 选择发帖社区
 */
public class PostSelectedActivity extends BaseActivity {
    @BindView(R.id.rv_post)
    RecyclerView rvPost;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Current selection, shared by the row binder, the click toggles, the button state and the
     * result. Entries are matched by community id rather than by object, because preselected
     * entries come from the intent and may not be the same instances as the rows in
     * communityBeans.
     */
    ArrayList<CommunityBean> selectedCommunity = new ArrayList<>();

    /**
     * Request code passed to startActivityForResult in lauch, so the caller's onActivityResult
     * should compare against it. It is static but not final, so any code can reassign it.
     */
    public static int REQUEST_CODE = 10001;

    /**
     * Backing list of the adapter. Only a successful getCommunityList fills it, appending to
     * whatever it already holds.
     */
    ArrayList<CommunityBean> communityBeans = new ArrayList<>();

    BaseQuickAdapter<CommunityBean, BaseViewHolder> adapter;

    @Override
    public int contentLayout() {
        return R.layout.activity_post_selected;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The list is stored as a Serializable extra under "data", the same key that init reads back
     * and that the submit result uses.
     */
    public static void lauch(FragmentActivity activity, ArrayList<CommunityBean> data) {
        Intent intent = new Intent(activity, PostSelectedActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The button is blue and clickable only while at least one community is selected. For example,
     * deselecting the last of two selected rows leaves size 0, so it turns grey and stops taking
     * clicks.
     */
    private void changeSubmitBtnStatus() {
        if (selectedCommunity.size() > 0) {
            btnSubmit.setBackgroundResource(R.drawable.bg_publish_blue_6);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_publish_gray_6);
            btnSubmit.setClickable(false);
        }
    }

    private void init() {
        // Unchecked cast of the "data" extra. A launch without that extra yields null, and the
        // screen starts with nothing selected.
        ArrayList<CommunityBean> data = (ArrayList<CommunityBean>) getIntent().getSerializableExtra("data");
        if (data != null) {
            selectedCommunity.addAll(data);
        }
        // Runs after the selection is seeded, so a caller that passes existing choices sees an
        // enabled button right away.
        changeSubmitBtnStatus();
        rvPost.setLayoutManager(new LinearLayoutManager(this));
        rvPost.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.custom_divider));
        // The adapter keeps a reference to communityBeans, so later appending to that list and
        // notifying is enough to show the fetched rows.
        adapter = new CommunityAdapter(R.layout.item_post_selected, communityBeans);
        rvPost.setAdapter(adapter);
        // Depends on DoctorManager already holding a session when this screen opens.
        String userId = DoctorManager.getInstance().getSession().getUserId();
        getCommunityList(userId);
    }

    private void getCommunityList(String userId) {
        showLoading();
        Call<BaseBean<List<CommunityBean>>> call = server.getService().getCommunityList(userId);
        mRetrofitManager.call(call, new RetrofitCallback<List<CommunityBean>>() {
            @Override
            public void success(List<CommunityBean> data) {
                hideLoading();
                // A null or empty response leaves the list blank and shows no message.
                if (data != null && data.size() > 0) {
                    communityBeans.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                // On failure only the server's error text is shown, and the list stays as it was.
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Submit hands back the selection and closes. ivBack just closes, so the caller gets the
     * default canceled result and no data.
     */
    @OnClick({R.id.btn_submit, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                Intent intent = new Intent();
                intent.putExtra("data", selectedCommunity);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private class CommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

        public CommunityAdapter(int layoutResId, @Nullable List<CommunityBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityBean item) {
            helper.setText(R.id.tv_title, item.getCommunityName());
            ImageView ivSelect = helper.itemView.findViewById(R.id.iv_select);
            boolean isExist = false;
            for (int i = 0; i < selectedCommunity.size(); i++) {
                if (TextUtils.equals(selectedCommunity.get(i).getCommunityId(), item.getCommunityId())) {
                    isExist = true;
                    break;
                }
            }
            ivSelect.setImageResource(isExist ? R.mipmap.ic_post_selected : R.mipmap.ic_post_unselected);
            // The listener is reattached on every bind and toggles this row in or out of
            // selectedCommunity.
            helper.itemView.setOnClickListener(e -> {
                CommunityBean tempCB = item;
                boolean isExist1 = false;
                for (int i = 0; i < selectedCommunity.size(); i++) {
                    if (TextUtils.equals(selectedCommunity.get(i).getCommunityId(), tempCB.getCommunityId())) {
                        // Keeps the instance actually stored in the selection, so that the remove
                        // call below is given an object that is already in the list, even when the
                        // stored entry came from the intent and is not the row object.
                        tempCB = selectedCommunity.get(i);
                        isExist1 = true;
                        break;
                    }
                }
                if (isExist1) {
                    selectedCommunity.remove(tempCB);
                } else {
                    selectedCommunity.add(tempCB);
                }
                changeSubmitBtnStatus();
                // Rebinds all rows so that every check icon reflects the updated selection.
                notifyDataSetChanged();
            });
        }
    }


}
