/*
 * Lets the user reorder patient groups by dragging and then saves the new order. The groups arrive
 * in the "groupBeans" extra; that list backs the draggable adapter, so dragging reorders it, while
 * tempBeans keeps the starting order. hashChange compares the two lists position by position. The
 * back button, the back key and ivInfo either leave directly or save. A successful save sends the
 * group-change broadcast and closes the screen.
 */
package com.elrivia.help.activity.patient.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.patient.AllPatientGroupBean;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PatientSortGroupActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivInfo)
    TextView ivInfo;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    /**
     * Adapter's backing list; its order after dragging is the order sent to the server.
     */
    private List<AllPatientGroupBean> groupBeans;
    /**
     * Snapshot of the starting order. It holds the same bean objects in a separate list, so
     * dragging does not change it.
     */
    private List<AllPatientGroupBean> tempBeans = new ArrayList<>();
    private BaseItemDraggableAdapter<AllPatientGroupBean, BaseViewHolder> adapter;
    private OnItemDragListener dragListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();

    }

    private void initViews() {
        rvSort.setLayoutManager(new LinearLayoutManager(PatientSortGroupActivity.this));
        rvSort.addItemDecoration(new RecycleViewDivider(PatientSortGroupActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        adapter = new BaseItemDraggableAdapter<AllPatientGroupBean, BaseViewHolder>(R.layout.item_sortgroup, groupBeans) {
            @Override
            protected void convert(BaseViewHolder helper, AllPatientGroupBean item) {
                // The count comes from custList, with 0 when it is null, e.g. a group "Family"
                // with 4 members reads "Family(4)".
                int customNum = item.getCustList() == null ? 0 : item.getCustList().size();
                helper.setText(R.id.tv_sortGroupName, item.getGroupName() + "(" + customNum + ')');
            }
        };
        // All three drag callbacks are empty; the reorder itself is done by the adapter.
        dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };

        // The callback moves rows in the adapter; the helper must be attached to the RecyclerView
        // before enableDragItem is given it.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(rvSort);
        adapter.enableDragItem(helper);
        adapter.setOnItemDragListener(dragListener);
        rvSort.setAdapter(adapter);
    }

    private void initData() {
        groupBeans = (List<AllPatientGroupBean>) getIntent().getSerializableExtra("groupBeans");
        // Copies references in the initial order, so later reorders of groupBeans leave tempBeans
        // unchanged.
        tempBeans.addAll(groupBeans);
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_sortgroup;
    }

    public static void launchActivity(Context context, List<AllPatientGroupBean> list) {
        Intent intent = new Intent(context, PatientSortGroupActivity.class);
        // The list is serialized into the Intent, so this screen works on a copy and not on the
        // caller's list object.
        intent.putExtra("groupBeans", (Serializable) list);
        context.startActivity(intent);

    }

    @OnClick({R.id.ivBack, R.id.ivInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (hashChange()) {
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
            case R.id.ivInfo:
                // Without a change the confirm button closes the screen without a server call.
                if (hashChange()) {
                    saveData();
                } else {
                    finish();
                }
                break;
        }
    }

    public void saveData() {
        showLoading("加载中...");
        Map<String, Object> map = new HashMap<>();
        List<String> stringList = new ArrayList<>();
        // Group ids are sent in the current on-screen order, which is the only data the sort
        // request carries.
        for (AllPatientGroupBean bean : groupBeans) {
            stringList.add(bean.getGroupId());
        }
        map.put("groupIdList", stringList);
        // 网络
        Call<BaseBean<Boolean>> call = server.getService().sortGroup(map);


        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean group) {
                hideLoading();
                if (group) {

                    Intent intent = new Intent();
                    intent.setAction("com.elrivia.help.patienGrouptChange");
                    // The action must equal the one PatientGroupActivity registers for, or the
                    // group list is not refreshed.
                    LocalBroadcastManager.getInstance(PatientSortGroupActivity.this).sendBroadcast(intent);
                    // 保存成功
                    ToastUtil.showLongMessage("保存成功");
                    finish();
                } else {
                    // On a false result the screen stays open, so the user can retry.
                    ToastUtil.showLongMessage("保存失败");
                }
            }

            @Override
            public void failure(ApiErrorBean apiError) {
                hideLoading();
                showToast(apiError.getErrorMsg());
            }
        });
    }

    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PatientSortGroupActivity.this);
        // Confirm saves, and the screen closes only if the save succeeds; Cancel discards the new
        // order and closes.
        builder.setMessage("是否保存本次编辑?").setCancelable(true).setPositiveButton("确定", (dialog, id) -> saveData()).setNegativeButton("取消", (arg0, arg1) -> {
            arg0.dismiss();
            finish();
        });
        builder.show();
    }

    private boolean hashChange() {
        // An empty snapshot is treated as unchanged.
        if (tempBeans.size() == 0) {
            return false;
        }
        for (int i = 0; i < tempBeans.size(); i++) {
            // E.g. starting order [A,B,C] dragged to [B,A,C] differs at index 0, so the method
            // returns true; dragging an item back to its place returns false.
            if (!TextUtils.equals(tempBeans.get(i).getGroupId(), groupBeans.get(i).getGroupId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the order has changed, super is skipped so the activity stays open while the
            // save dialog is shown.
            if (hashChange()) {
                showSaveDialog();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
