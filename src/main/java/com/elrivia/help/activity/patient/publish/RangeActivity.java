/*
 * Shows the two post visibility options, public and visible only to the author, and returns the
 * chosen option to the caller as a code. launch passes the current code under "position" and waits
 * for RANGE_REQUEST_CEOD. init reads that code, and the adapter marks the matching row: code 1
 * marks row 0 and code 4 marks row 1. Tapping a row converts its position back to a code (row 0 to
 * 1, any other row to 4), returns it with RESULT_OK and closes, while the back icon closes without
 * a result.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
 * 选择可见范围
 */
public class RangeActivity extends BaseActivity {
    @BindView(R.id.rv_range)
    RecyclerView rvRange;

    /**
     * Row labels in display order. Row 0 is public and row 1 is visible only to the author, and
     * that order must match the code mapping in convert and in the click handler.
     */
    public List<String> list = Arrays.asList("公开", "仅自己可见");

    /**
     * Request code for startActivityForResult. It is static but not final, so it can be
     * reassigned.
     */
    public static int RANGE_REQUEST_CEOD = 10000;

    BaseQuickAdapter adapter;

    // 1: public, 4: only visible to self
    private int selectPosition = 1;


    @Override
    public int contentLayout() {
        return R.layout.activity_range;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The caller passes a range code, 1 or 4, not a row position.
     */
    public static void launch(FragmentActivity activity, int position) {
        Intent intent = new Intent(activity, RangeActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, RANGE_REQUEST_CEOD);
    }

    private void init() {
        // If no "position" extra is present, the screen defaults to code 1, public.
        selectPosition = getIntent().getIntExtra("position", 1);
        rvRange.setLayoutManager(new LinearLayoutManager(this));
        rvRange.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.custom_divider));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_topic_range, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Any code other than 1 or 4 matches no case, so no row gets its icon set in this
                // block.
                switch (selectPosition) {
                    case 1:
                        if (helper.getLayoutPosition() == 0) {
                            helper.setImageResource(R.id.iv_select, R.mipmap.ic_range_selected);
                        } else {
                            helper.setImageResource(R.id.iv_select, R.mipmap.ic_range_unselected);
                        }
                        break;
                    case 4:
                        if (helper.getLayoutPosition() == 1) {
                            helper.setImageResource(R.id.iv_select, R.mipmap.ic_range_selected);
                        } else {
                            helper.setImageResource(R.id.iv_select, R.mipmap.ic_range_unselected);
                        }
                        break;
                }
                // Passes true for every row except the last, and the flag on the next line is true
                // only for the first row.
                helper.setGone(R.id.view_divider, getData().size() - 1 != helper.getLayoutPosition());
                helper.setGone(R.id.tv_desc, helper.getLayoutPosition() == 0);
                helper.setText(R.id.tv_title, item);
                helper.itemView.setOnClickListener(e -> {
                    selectPosition = helper.getLayoutPosition();
                    Intent intent = new Intent();
                    // Maps the tapped row back to a code: row 0 gives 1, and row 1 gives 4.
                    intent.putExtra("position", selectPosition == 0 ? 1 : 4);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
            }
        };
        rvRange.setAdapter(adapter);
    }

    /**
     * Closes without setting a result, so the caller keeps its previous range.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
