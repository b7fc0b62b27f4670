/*
 * Builds one pager page per service entry, inflating a new view on each call and filling its text
 * views from that entry. Clicks on the service name and on two sections are passed, with the
 * entry, to an optional OnServiceStateClick listener. instantiateItem adds the view to the
 * container and returns it as the page key; destroyItem removes that same view, and
 * isViewFromObject matches the two by identity.
 */
package com.elrivia.help.adapter.studio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrivia.help.R;
import com.elrivia.help.adapter.team.PagerAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.util.List;

public class WorkPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<WorkStudioBean.ServiceListBean> datas;
    /**
     * May stay null; clicks are then ignored, because each handler checks it first.
     */
    private OnServiceStateClick onServiceStateClick;

    public OnServiceStateClick getOnServiceStateClick() {
        return onServiceStateClick;
    }

    public void setOnServiceStateClick(OnServiceStateClick onServiceStateClick) {
        this.onServiceStateClick = onServiceStateClick;
    }

    /**
     * Keeps the given list reference rather than a copy, so getCount and the click handlers read
     * whatever the list holds at that moment.
     */
    public WorkPagerAdapter(Context context, List<WorkStudioBean.ServiceListBean> mChatAllHistoryList) {
        super(context);
        mContext = context;
        datas = mChatAllHistoryList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page view itself, so identity is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is inflated on every call, with no reuse of removed pages.
        View view = View.inflate(mContext, R.layout.adapter_work_service_item, null);
        TextView tvServiceName = view.findViewById(R.id.tv_service_name);
        TextView tvServiceState = view.findViewById(R.id.tv_service_state);
        TextView tvServiceRules = view.findViewById(R.id.tv_inservice);
        TextView tvServiceType = view.findViewById(R.id.tv_casenum);
        TextView tvHealthServicePrice = view.findViewById(R.id.tvHealthServicePrice);
        TextView tvHealthServiceCycleDay = view.findViewById(R.id.tv_cycleday);
        TextView tvHealthServiceTotalNum = view.findViewById(R.id.tv_totalnum);
        tvServiceName.setText(datas.get(position).getServiceName());
        tvServiceState.setText(datas.get(position).getServiceStateName());
        // The concatenation with an empty string turns the count into text before it is set.
        tvServiceRules.setText(datas.get(position).getInServiceNumber() + "");
        tvServiceType.setText(datas.get(position).getCaseNumber() + "");
        TextView tvChoice = view.findViewById(R.id.tvType);
        tvChoice.setText("个");
        // A total of 12 gives "总服务：12人".
        tvHealthServiceTotalNum.setText("总服务：" + datas.get(position).getTotalNumber() + "人");
        MoneyChecker.customPriceSetter(tvHealthServicePrice, datas.get(position).getGsrPrice());
        // A null or empty period shows "0天"; any other value is shown exactly as given, with no
        // unit added.
        tvHealthServiceCycleDay.setText("服务周期：" + (TextUtils.isEmpty(datas.get(position).getServicePeriod()) ? "0天" : datas.get(position).getServicePeriod()));
        // The lambda captures this page's position and reads the entry from the list only when the
        // tap happens.
        tvServiceName.setOnClickListener(v -> {
            if (onServiceStateClick != null)
                onServiceStateClick.onDetailClick(datas.get(position));
        });
        view.findViewById(R.id.ll_inservice).setOnClickListener(v -> {
            if (onServiceStateClick != null)
                onServiceStateClick.onInClick(datas.get(position));
        });
        view.findViewById(R.id.ll_finish).setOnClickListener(v -> {
            if (onServiceStateClick != null)
                onServiceStateClick.onFinishClick(datas.get(position));
        });
        // The view must be added here, because the pager expects instantiateItem to attach the
        // page before returning it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Callback for the three tappable areas of a page, each receiving that page's service entry.
     */
    public interface OnServiceStateClick {
        void onDetailClick(WorkStudioBean.ServiceListBean serviceListBean);

        void onInClick(WorkStudioBean.ServiceListBean serviceListBean);

        void onFinishClick(WorkStudioBean.ServiceListBean serviceListBean);
    }
}
