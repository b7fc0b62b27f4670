/*
 * Lets the user search their doctor friends by name and share the DoctorShareBean passed in to the
 * friend they tap, as a one-to-one chat message. onCreate reads the bean, init wires the keyboard
 * search action and the row click, and getMyFriendList loads the full friend list into allFriends
 * in the background. Nothing is listed until a search runs: searchFriend copies matching friends
 * from allFriends into data, and data is what the adapter shows and what a tapped row indexes. A
 * successful share sets RESULT_OK and closes the screen, so a launcher that used launchForResult
 * can close as well.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.base.BaseAdapter;
import com.elrivia.help.adapter.team.SearchFriendAdapter;
import com.elrivia.help.db.Friend;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.ushare.ShareUtil;
import com.elrivia.help.ushare.bean.ShareChatItem;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AllFriendSearchShareActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    private SearchFriendAdapter adapter;
    private DoctorShareBean shareBean;
    private List<Friend> allFriends = new ArrayList<>();
    private List<Friend> data = new ArrayList<>();
    /**
     * Request code passed by launchForResult; AllFriendShareActivity checks for it in
     * onActivityResult to tell this screen's result apart from its QR scan result.
     */
    public static final int SHARE_REQUEST = 0x458;

    /**
     * Uses startActivity, so the RESULT_OK set after a share is returned to no caller.
     */
    public static void launch(Context context, DoctorShareBean shareBean) {
        Intent intent = new Intent(context, AllFriendSearchShareActivity.class);
        intent.putExtra("shareBean", shareBean);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, DoctorShareBean shareBean) {
        Intent intent = new Intent(activity, AllFriendSearchShareActivity.class);
        intent.putExtra("shareBean", shareBean);
        activity.startActivityForResult(intent,SHARE_REQUEST);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_all_search_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity is started without the extra; the row click handler checks for
        // null and then does nothing.
        shareBean = (DoctorShareBean) getIntent().getSerializableExtra("shareBean");
        init();
        getMyFriendList();
    }

    public void init() {
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning false for any other
                // action leaves it to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    hideKeyboard(etName);
                    // The text is trimmed first, so " Li " searches for "Li"; an empty field
                    // matches every loaded friend because String.contains("") is true.
                    searchFriend(etName.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        adapter = new SearchFriendAdapter(context);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (shareBean != null) {
                    try {
                        // position indexes data, the same list handed to the adapter in
                        // searchFriend, so the tapped row and the friend line up.
                        Friend friend = data.get(position);
                        ShareChatItem s = new ShareChatItem();
                        s.setGroupChat(false);
                        s.setHxCode(friend.getUserHxCode());
                        ShareUtil.sendShare(context, s, shareBean);
                        ToastUtil.showMessage("分享成功");
                        // The result code tells a launcher that used launchForResult that the
                        // share went through.
                        setResult(RESULT_OK);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showMessage("分享失败");
                    }
                }
            }
        });
        listView.setAdapter(adapter);
    }

    //获取我的好友列表
    public void getMyFriendList() {
        showLoading("加载中...");
        // The response only fills allFriends; the list view stays unchanged until the next search.
        Call call = server.getService().selectDocFriList(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<List<Friend>>() {
            @Override
            public void success(List<Friend> listFriend) {
                hideLoading();
                // A null body keeps whatever allFriends already held.
                if (listFriend != null) {
                    allFriends.clear();
                    allFriends.addAll(listFriend);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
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

    public void searchFriend(String name) {
        // data is rebuilt on every search, so a search made before the friend list has loaded
        // finds nothing and shows the empty view.
        data.clear();
        for (Friend friend : allFriends) {
            // A case-sensitive substring test on the user name: the query "wei" matches "Liwei"
            // but not "WEI".
            if (friend.getUserName().contains(name)) {
                data.add(friend);
            }
        }
        if (data != null && data.size() > 0) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideKeyboard(View view) {
        // Closes the soft keyboard attached to the view's window; the flag value 0 adds no extra
        // hide conditions.
        InputMethodManager manager = (InputMethodManager) view
                .getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view
                .getWindowToken(), 0);
    }
}
