/*
 * Searches the locally stored friends for a typed key and lists the matches; tapping a match opens
 * a chat with that friend. The search runs when the keyboard's search action is pressed. The
 * result list is kept so item clicks can index into it.
 */
package com.elrivia.help.activity.team;

import android.content.Context;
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
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.adapter.base.BaseAdapter;
import com.elrivia.help.adapter.team.SearchFriendAdapter;
import com.elrivia.help.db.Friend;

import java.util.List;

public class AllFriendSearchActivity extends BaseActivity implements BaseAdapter.OnItemClickListener{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.listView)
    ListView listView;
    private SearchFriendAdapter adapter;
    /**
     * Result of the last search. onItemClick reads it by position, so it must match the list the
     * adapter shows.
     */
    private List<Friend> data;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @Override
    public int contentLayout() {
        return R.layout.activity_firend_all_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    public void init() {
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 搜索功能在此实现
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etName);
                    searchFriend(etName.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        adapter=new SearchFriendAdapter(context);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }


    @OnClick({R.id.ivBack, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                // Clears only the text; the previous results stay on screen until the next search.
                etName.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ChatActivity.launch(activity,data.get(position).getUserHxCode());
    }
    /**
     * A null or empty result shows the empty view; otherwise the adapter gets the new list. The
     * caller trims the key, so leading and trailing spaces do not affect the match.
     */
    public void searchFriend(String key) {
        data=manager.searchFriend(key);
        if (data != null&&data.size()>0) {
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
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passing 0 as the flags hides the keyboard without extra conditions, using the token of
        // the window that the view is attached to.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
