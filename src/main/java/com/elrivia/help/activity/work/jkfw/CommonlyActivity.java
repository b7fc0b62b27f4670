/*
 * List screen for picking a saved common phrase or managing the list, started for a result with
 * REQUEST_CODE. In normal mode, tapping a row returns its text under "content" with RESULT_OK. In
 * edit mode, toggled by the title button, rows can be dragged, deleted or opened in
 * AddCommonActivity, and an add row appears. datas backs the adapter and tempDatas keeps the last
 * loaded or saved order; leaving edit mode saves the order only if orderHasChange sees a
 * difference. The list reloads in onResume, so it refreshes after returning from the add or edit
 * screen.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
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
import com.elrivia.help.bean.jkfw.CommonlyBean;
import com.elrivia.help.bean.jkfw.CommonlyRequest;
import com.elrivia.help.bean.jkfw.OrderCommonRequest;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import com.elrivia.help.util.retrofit2.BaseBean;
import retrofit2.Call;

public class CommonlyActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * The list given to the adapter. getData refills it in place with clear and addAll rather than
     * replacing it, and saveData reads the order to send from it.
     */
    private List<CommonlyBean> datas=new ArrayList<>();
    /**
     * Holds the order from the last load or save, so orderHasChange() can tell whether dragging moved
     * anything.
     */
    private List<CommonlyBean> tempDatas=new ArrayList<>();
    BaseItemDraggableAdapter<CommonlyBean, BaseViewHolder> adapter;
    /**
     * True while managing the list. convert reads it per row, so changeUiState must rebind all
     * rows after flipping it.
     */
    private boolean editAble=false;
    ItemTouchHelper mItemTouchHelper;
    private OnItemDragListener dragListener;
    ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    public final static int REQUEST_CODE =100;
    public static void action(FragmentActivity activity){
        activity.startActivityForResult(new Intent(activity, CommonlyActivity.class),REQUEST_CODE);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvTitle.setText("选择常用语");
        tvBtn.setText("管理");
        tvBtn.setVisibility(View.VISIBLE);
        rvCommon.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BaseItemDraggableAdapter<CommonlyBean, BaseViewHolder>(R.layout.item_commonly,datas) {

            @Override
            protected void convert(BaseViewHolder helper, CommonlyBean item) {
                helper.setText(R.id.tv_content,item.getUsefulExpressionsContent());
                // Visibility of the delete and drag icons follows editAble. The row click also
                // reads editAble at click time, so both change once changeUiState rebinds the
                // rows.
                helper.setGone(R.id.iv_delete,editAble);
                helper.setGone(R.id.iv_drag,editAble);
                helper.itemView.setOnClickListener(v -> {
                    // In edit mode this opens the phrase for editing. Otherwise the phrase text is
                    // returned to the caller and this screen closes.
                    if (editAble)
                    AddCommonActivity.action(CommonlyActivity.this,item.getUsefulExpressionsContent(),item.getUsefulExpressionsId());
                    else {
                        Intent intent=new Intent();
                        intent.putExtra("content",item.getUsefulExpressionsContent());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
                // Deleting asks for confirmation first. The phrase is captured from this row's
                // binding, so the dialog acts on the tapped row.
                helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> showDeleteDialog(item));
            }
        };
        // The empty layout is shown when datas has no items, hosted in the RecyclerView's parent.
        adapter.setEmptyView(R.layout.view_recyclerview_empty_common,(ViewGroup)  rvCommon.getParent());
        rvCommon.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,R.drawable.custom_divider));
        dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //开始拖动
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                //拖动的过程中
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                //结束拖动
            }
        };
        // The callback works through the adapter, and the helper is attached here. Dragging only
        // starts once changeUiState calls enableDragItem with this helper.
        mItemDragAndSwipeCallback=new ItemDragAndSwipeCallback(adapter);
        //初始化拖动的帮助类
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvCommon);
        //设置拖动监听
        adapter.setOnItemDragListener(dragListener);
        rvCommon.setAdapter(adapter);

    }

    private void showDeleteDialog(CommonlyBean item) {
         AlertDialog.Builder builder=new  AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除该条常用语");
        builder.setIcon(R.mipmap.ic_logo);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed before the request. The list refresh happens in delete's
                // success callback.
                delete(item.getUsefulExpressionsId());

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
         dialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the foreground,
        // including after AddCommonActivity finishes and after a delete.
        getData();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_commonly;
    }

    /**
     * Sends the delete by id and reloads on a true answer. A false answer leaves the list as it
     * was, with no message.
     */
    private void delete(String usefulExpressionsId) {
        showLoading("加载中...");
        Call<BaseBean<Boolean>> call = server.getService().deleteThePhrase(usefulExpressionsId);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                hideLoading();
                if (data) {
                    getData();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    /**
     * Loads the signed-in user's phrases of type "1". datas is cleared even when the server
     * returns null, which leaves an empty list, but tempDatas is refreshed only when data is
     * non-null.
     */
    private void getData() {
        showLoading("加载中...");
        CommonlyRequest commonlyRequest=new CommonlyRequest();
        commonlyRequest.setUsefulExpressionsDoctorId(manager.getSession().getUserId());
        commonlyRequest.setUsefulExpressionsType("1");
        Call<BaseBean<List<CommonlyBean>>> call = server.getService().selectThePhraseList(commonlyRequest);
        mRetrofitManager.call(call, new RetrofitCallback<List<CommonlyBean>>() {
            @Override
            public void success(List<CommonlyBean> data) {
                hideLoading();
                datas.clear();
                if (data!=null){
                    datas.addAll(data);
                    tempDatas.clear();
                    tempDatas.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });

    }


    /**
     * Sends the ids in the current row order, for example [b, a, c] after dragging b above a. On a
     * true answer the snapshot takes this order and edit mode is left; on false the screen stays
     * in edit mode with no message.
     */
    private void saveData() {
        showLoading("加载中...");
        OrderCommonRequest orderCommonRequest=new OrderCommonRequest();
        orderCommonRequest.setUsefulExpressionsDoctorId(manager.getSession().getUserId());
        orderCommonRequest.setUsefulExpressionsType("1");
        List<String> ids=new ArrayList<>();
        for (CommonlyBean datum : datas) {
            ids.add(datum.getUsefulExpressionsId());
        }
        orderCommonRequest.setOrderList(ids);
        Call<BaseBean<Boolean>> call = server.getService().orderThePhrase(orderCommonRequest);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                hideLoading();
                if (data) {
                    tempDatas.clear();
                    tempDatas.addAll(datas);
                    changeUiState();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvBtn,R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back in edit mode only leaves edit mode and does not send the dragged order.
                // Outside edit mode it closes the screen without setting a result.
                if (editAble)
                    changeUiState();
                else
                finish();
                break;
            case R.id.ll_add:
                AddCommonActivity.action(this);
                break;
            case R.id.tvBtn:
                // The title button saves only when leaving edit mode with a changed order.
                // Entering edit mode, or leaving it with no change, just toggles the state.
                if (editAble&&orderHasChange()){
                    saveData();
                }else {
                    changeUiState();
                }
                break;
        }
    }

    /**
     * 改变当前ui状态
     */
    private void changeUiState() {
        // The flag is flipped first so that the branches below and the rebind all read the new
        // mode.
        editAble = !editAble;
        if (editAble) adapter.enableDragItem(mItemTouchHelper);
        else {
            adapter.disableDragItem();
        }
        llAdd.setVisibility(editAble?View.VISIBLE:View.GONE);
        adapter.notifyDataSetChanged();
        tvBtn.setText(editAble?"完成":"管理");
    }

    /**
     * 判断顺序是否改变
     */
    private boolean orderHasChange() {
        boolean hasChanged=false;
        // An empty list counts as unchanged, so the button simply leaves edit mode.
        if (datas.size()==0)return false;
        // Compares ids position by position against the snapshot. With tempDatas [a, b, c] and
        // datas [b, a, c], the first position already differs and true is returned.
        for (int i = 0; i < tempDatas.size(); i++) {
            if (!TextUtils.equals(datas.get(i).getUsefulExpressionsId(),tempDatas.get(i).getUsefulExpressionsId())){
                hasChanged=true;
                break;
            }
        }
        return hasChanged;

    }
}
