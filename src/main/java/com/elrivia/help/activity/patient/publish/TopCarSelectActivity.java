/*
 * Shows a two-row list and returns which row the user tapped as a boolean. launch starts the
 * screen for a result with the current choice, and onCreate reads that choice to mark the matching
 * row. A row click sets RESULT_OK with the new value and finishes. The back icon finishes without
 * setting a result, which Android reports to the caller as RESULT_CANCELED.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.Arrays;
import java.util.List;

/**
 * Chooses whether the post is an ordinary or a pinned one and returns it under "isTop".
 */
public class TopCarSelectActivity extends BaseActivity {
    /**
     * Request code 10017, which the calling activity's onActivityResult must match to read the
     * returned isTop extra.
     */
    public static final int TOP_REQUEST_CEOD = 10017;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;

    private final List<String> list = Arrays.asList("普通贴", "置顶帖");
    private boolean isTop;

    public static void launch(FragmentActivity activity, boolean isTop) {
        Intent intent = new Intent(activity, TopCarSelectActivity.class);
        intent.putExtra("isTop", isTop);
        activity.startActivityForResult(intent, TOP_REQUEST_CEOD);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_top_car_select;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the caller omits the extra, so the first row is then marked as
        // selected.
        isTop = getIntent().getBooleanExtra("isTop", false);
        tvTitle.setText("帖子类型");
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        rvTop.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.custom_divider));
        rvTop.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_topic_range, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Row 1, the second string, stands for true and row 0 for false. For example, with
                // isTop true, row 1 gets the selected icon and row 0 the unselected one.
                boolean top = helper.getLayoutPosition() == 1;
                helper.setImageResource(R.id.iv_select, top == isTop ? R.mipmap.ic_range_selected : R.mipmap.ic_range_unselected);
                helper.setGone(R.id.tv_desc, false);
                helper.setText(R.id.tv_title, item);
                // The listener is reattached on every bind and captures that row's own top value,
                // so tapping row 0 always returns isTop=false.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("isTop", top);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
