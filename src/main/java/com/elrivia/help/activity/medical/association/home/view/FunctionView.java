/*
 * Shows association functions in a five-column grid built from a list of type codes, and forwards
 * taps to a listener by code. FUNCTIONMAP turns codes into labels and ICONMAP turns labels into
 * icons. typeList keeps the original codes in the same order, so a tapped position maps back to
 * its code. When state is "1" or "3", taps go to onInterreptClick instead.
 */
package com.elrivia.help.activity.medical.association.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.fragment.main.community.BaseCustomerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 功能列表
 */
public class FunctionView extends BaseCustomerView {
    private RecyclerView rvFunction;

    private List<String> typeList = new ArrayList<>();

    /**
     * Holds codes "1" to "5" only; any other code maps to a null label, which in turn finds no
     * icon in ICONMAP.
     */
    private static final Map<String, String> FUNCTIONMAP = new HashMap<String, String>() {
        {
            put("1", "交流群");
            put("2", "转诊");
            put("3", "专委会");
            put("4", "培训");
            put("5", "活动");
        }
    };
    /**
     * Keyed by label, not by code, so these keys must match FUNCTIONMAP's values exactly.
     */
    private static final Map<String, Integer> ICONMAP = new HashMap<String, Integer>() {
        {
            put("交流群", R.mipmap.ic_association_chat);
            put("转诊", R.mipmap.ic_association_referral);
            put("专委会", R.mipmap.ic_association_committee);
            put("培训", R.mipmap.ic_association_train);
            put("活动", R.mipmap.ic_association_activity);
        }
    };
    /**
     * Compared as a string in the click handler: "1" and "3" block normal dispatch, while null or
     * any other value allows it.
     */
    private String state = null;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public FunctionView(Context context) {
        super(context);
    }

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        rvFunction = mView.findViewById(R.id.rv_function);
        rvFunction.setLayoutManager(new GridLayoutManager(context, 5));
    }

    /**
     * A null or empty list returns without touching the view, so any earlier list and visibility
     * stay as they were.
     */
    public void setData(List<String> typeList) {
        if (typeList != null && typeList.size() != 0) {
            // Replacing rather than appending keeps typeList index-aligned with the functionList
            // built below.
            this.typeList.clear();
            this.typeList.addAll(typeList);
            setVisibility(VISIBLE);
            List<String> functionList = new ArrayList<>();
            for (String s : typeList) {
                // Example: ["2", "4"] gives the labels 转诊 and 培训; tapping the second cell reads
                // typeList.get(1) = "4" and calls onTrainClick("4").
                functionList.add(FUNCTIONMAP.get(s));
            }
            rvFunction.setAdapter(new FunctionAdapter(functionList));
        }

    }

    class FunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FunctionAdapter(List<String> data) {
            super(R.layout.item_function, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv = helper.itemView.findViewById(R.id.iv_icon);
            helper.getLayoutPosition();

            Glide.with(context)
                    .load(ICONMAP.get(item))
                    .into(iv);
            helper.setText(R.id.tv_text, item);
            // Taps do nothing when no listener has been set.
            helper.itemView.findViewById(R.id.root_view).setOnClickListener(v -> {
                if (onFunctionItemClickListener != null) {
                    if (!(TextUtils.equals("1", state) || TextUtils.equals("3", state))) {
                        // The layout position indexes typeList, which works because the adapter's
                        // data was built in the same order.
                        String type = typeList.get(helper.getLayoutPosition());
                        // Codes outside "1" to "5" fall through the switch with no callback.
                        switch (type) {
                            case "1":
                                onFunctionItemClickListener.onConmmunityClick(type);
                                break;
                            case "2":
                                onFunctionItemClickListener.onReferralClick(type);
                                break;
                            case "3":
                                onFunctionItemClickListener.onCommitteeClick(type);
                                break;
                            case "4":
                                onFunctionItemClickListener.onTrainClick(type);
                                break;
                            case "5":
                                onFunctionItemClickListener.onActivityClick(type);
                                break;
                        }
                    } else {
                        onFunctionItemClickListener.onInterreptClick();
                    }
                }
            });
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_association_function;
    }

    private onFunctionItemClickListener onFunctionItemClickListener;

    public void setOnFunctionItemClickListener(FunctionView.onFunctionItemClickListener onFunctionItemClickListener) {
        this.onFunctionItemClickListener = onFunctionItemClickListener;
    }

    public interface onFunctionItemClickListener {
        void onConmmunityClick(String type);

        void onReferralClick(String type);

        void onCommitteeClick(String type);

        void onTrainClick(String type);

        void onActivityClick(String type);

        void onInterreptClick();
    }
}
