/*
 * Compound view that shows a case description above a four-column grid of image URLs taken from
 * view_case_info. onFinishInflate inflates the layout into the view and builds an adapter bound to
 * the list field advisoryChatHistoryListBeans. setData later refills that same list and shows or
 * hides the grid. Tapping an image opens PicPreviewActivity at that index with the whole list.
 * After the first layout pass, the view's height is capped at defaultHeight dp.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class CaseInfoView extends RelativeLayout {
    private Context mContext;
    /**
     * Height cap in dp, converted to pixels with SizeUtils.dp2px before use.
     */
    private int defaultHeight = 290;
    private TextView tvDescription;
    private View ll_case;
    private String advisoryDiseaseDescription;
    /**
     * Owned by this view: setData copies the caller's items into it, and the adapter holds this
     * same instance.
     */
    private List<String> advisoryChatHistoryListBeans = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private RecyclerView rv;

    public CaseInfoView(Context context) {
        this(context, null);
    }

    public CaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Must run after onFinishInflate, because rv, ll_case, adapter and tvDescription are assigned
     * only there.
     */
    public void setData(String advisoryDiseaseDescription, List<String> advisoryChatHistoryListBeans) {
        this.advisoryDiseaseDescription = advisoryDiseaseDescription;
        this.advisoryChatHistoryListBeans.clear();
        if (advisoryChatHistoryListBeans != null) {
            this.advisoryChatHistoryListBeans.addAll(advisoryChatHistoryListBeans);
        }
        // A null or empty input hides both the grid and its ll_case container; the description
        // text is still set.
        if (this.advisoryChatHistoryListBeans == null || this.advisoryChatHistoryListBeans.size() == 0) {
            rv.setVisibility(GONE);
            ll_case.setVisibility(GONE);
        } else {
            rv.setVisibility(VISIBLE);
            ll_case.setVisibility(VISIBLE);
            adapter.setNewData(this.advisoryChatHistoryListBeans);
        }
        tvDescription.setText(advisoryDiseaseDescription);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the layout's children directly to this RelativeLayout.
        // The framework calls onFinishInflate after the view is inflated from XML.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_case_info, this);
        tvDescription = view.findViewById(R.id.tvDescription);
        ll_case = view.findViewById(R.id.ll_case);

        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_patient_case_pic, advisoryChatHistoryListBeans) {
            @Override
            protected void convert(BaseViewHolder holder, String object) {
                Glide.with(mContext).load(object).into((ImageView) holder.getView(R.id.iv));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the click happens, so it reflects the
                        // item's current position in the list.
                        PicPreviewActivity.launch(mContext, holder.getAdapterPosition(), CaseInfoView.this.advisoryChatHistoryListBeans);
                    }
                });
            }
        };
        rv.setAdapter(adapter);

        //设置view最大高度
        post(() -> {
            // The cast requires a LinearLayout parent; any other parent type throws
            // ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) CaseInfoView.this.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            // Posted so that getHeight returns a measured value. For example, at 3x density 290 dp
            // is 870 px, so a view measured at 1000 px becomes 870 px and one measured at 600 px
            // stays 600 px.
            layoutParams.height = Math.min(getHeight(), SizeUtils.dp2px(defaultHeight));

            CaseInfoView.this.setLayoutParams(layoutParams);
        });

    }
}
