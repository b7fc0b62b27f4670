/*
 * Shows a short article list with a count label and a "more" link to UniversityActivity, and opens
 * a tapped article in WebActivity. onFinishInflate inflates view_work_course into this layout,
 * finds the label and list, and builds the adapter over mData. So setmData and setTvNum work only
 * after inflation. setmData copies into mData in place because the adapter holds that same list
 * object.
 */
package com.elrivia.help.activity.work.university;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class UniversityView extends ConstraintLayout implements UniversityAdapter.OnUnversityItemClickListener {

    private TextView tvNum;

    private RecyclerView rvUniversity;

    private UniversityAdapter adapter;

    private List<MaltListBean> mData = new ArrayList<>();

    public UniversityView(Context context) {
        super(context, null);
    }

    public UniversityView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UniversityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the live list. Changes made through it show only after the adapter is notified.
     */
    public List<MaltListBean> getmData() {
        return mData;
    }

    public void setmData(List<MaltListBean> data) {
        mData.clear();
        mData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_work_course, this);
        tvNum = view.findViewById(R.id.tv_num);
        rvUniversity = view.findViewById(R.id.rv_university);
        rvUniversity.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UniversityAdapter(mData);
        adapter.setItemClickListener(this);
        rvUniversity.setAdapter(adapter);

        view.findViewById(R.id.ll_more).setOnClickListener(v -> UniversityActivity.action(getContext()));
    }

    public void setTvNum(String num) {
        // A null or empty value is set as is, which blanks the label. Otherwise "5" becomes "共5篇".
        if (TextUtils.isEmpty(num)) {
            tvNum.setText(num);
        } else {
            tvNum.setText("共" + num + "篇");
        }
    }

    @Override
    public void onUniversityItemClick(MaltListBean bean) {
        String url = bean.getUrl();
        String title = bean.getTitle();
        // Uses the same "title" and "url" extra keys as UniversityActivity.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
