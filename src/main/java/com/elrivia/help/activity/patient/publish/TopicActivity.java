/*
 * Lists topics fetched from the server for a set of community ids and returns the one the user
 * taps. onCreate builds the adapter over the shared topics list and reloads on every edit of the
 * search field. It also runs one initial load with an empty name. loadTopics sends a one-page
 * request and, on success, replaces the list contents and redraws. The chosen TopicBean is
 * returned as the "topic" extra with RESULT_OK.
 */
package com.elrivia.help.activity.patient.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.community.TopicAdapter;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.post.TopicRequest;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.hyphenate.easeui.model.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a topic of the post's communities (searchable by name) and returns it under "topic".
 */
public class TopicActivity extends BaseActivity {
    /**
     * Request code 10016, which the caller's onActivityResult must match to read the "topic"
     * extra.
     */
    public static final int REQUEST_CODE = 10016;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    private final List<TopicBean> topics = new ArrayList<>();
    private TopicAdapter adapter;
    private ArrayList<String> communityIds;

    public static void launch(FragmentActivity activity, ArrayList<String> communityIds) {
        Intent intent = new Intent(activity, TopicActivity.class);
        intent.putStringArrayListExtra("communityIds", communityIds);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_topic;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Is null if the screen was launched without the extra; it is passed to every request
        // unchanged.
        communityIds = getIntent().getStringArrayListExtra("communityIds");
        tvTitle.setText("选择话题");
        adapter = new TopicAdapter(topics);
        // Clicking a row ends the screen at once, so only one topic can be returned per visit.
        adapter.setItemClickListener((position, bean) -> {
            Intent intent = new Intent();
            intent.putExtra("topic", bean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        rvTopic.setLayoutManager(new LinearLayoutManager(this));
        rvTopic.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once per edit, so typing a five-letter name sends five requests. Spaces
                // around the text are trimmed before it is sent.
                loadTopics(s.toString().trim());
            }
        });
        loadTopics("");
    }

    private void loadTopics(String name) {
        TopicRequest request = new TopicRequest();
        request.setCommunityIds(communityIds);
        request.setDoctorId(manager.getSession().getUserId());
        request.setTopicName(name);
        PagingParam<TopicRequest> param = new PagingParam<>();
        param.setPageNum(1);
        // Only page 1 of up to 50 matches is requested and no further pages are loaded, so topics
        // past that count never appear.
        param.setPageSize(50);
        param.setValue(request);
        mRetrofitManager.cancelAll();
        mRetrofitManager.call(server.getService().getTopics(param), new RetrofitCallback<PagerBean<TopicBean>>() {
            @Override
            public void success(PagerBean<TopicBean> value) {
                // The list is cleared before the null checks, so a null page or null list empties
                // the screen rather than keeping the old topics.
                topics.clear();
                if (value != null && value.getList() != null) {
                    topics.addAll(value.getList());
                }
                // The query is handed to the adapter before the redraw, so the rows that
                // notifyDataSetChanged draws see the same text these results were fetched for.
                adapter.setSearchContent(name);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(ApiErrorBean error) {
                // On failure the previous topics stay on screen, and a toast shows the error
                // message.
                showToast(error.getErrorMsg());
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
