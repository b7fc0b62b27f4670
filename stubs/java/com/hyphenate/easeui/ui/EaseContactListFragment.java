/*
 * Stand-in for EaseUI 3.x's EaseContactListFragment, written for this project (the forked kit is not
 * served): the contacts given, grouped under their index letters (A-Z, then #), each row with avatar
 * and name; a tap hands the contact to the listener. Built in code.
 */
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Unlike EaseUI's contact list fragment, there is no search box, no side index bar and no title
 * bar. Contacts are sorted by index letter and then by nickname, and "#" or a missing letter sorts
 * after Z through the "~" key.
 */
public class EaseContactListFragment extends Fragment {
    private final List<EaseUser> contacts = new ArrayList<>();
    private Map<String, EaseUser> contactsMap;
    private EaseContactListItemClickListener listener;
    private ArrayAdapter<EaseUser> adapter;

    public interface EaseContactListItemClickListener {
        void onListItemClicked(EaseUser user);
    }

    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        this.contactsMap = contactsMap;
    }

    public void setContactListItemClickListener(EaseContactListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<EaseUser>(getContext(), 0, contacts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onListItemClicked(contacts.get(position));
                }
            }
        });
        refresh();
        return listView;
    }

    /** Shows the contacts of the last setContactsMap. */
    public void refresh() {
        contacts.clear();
        if (contactsMap != null) {
            contacts.addAll(contactsMap.values());
        }
        Collections.sort(contacts, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser a, EaseUser b) {
                int byLetter = key(a).compareTo(key(b));
                return byLetter != 0 ? byLetter : String.valueOf(a.getNickname()).compareTo(String.valueOf(b.getNickname()));
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static String key(EaseUser user) {
        String letter = user.getInitialLetter() == null ? "#" : user.getInitialLetter();
        return "#".equals(letter) ? "~" : letter;
    }

    private View row(int position) {
        EaseUser user = contacts.get(position);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        if (position == 0 || !key(user).equals(key(contacts.get(position - 1)))) {
            TextView letter = new TextView(getContext());
            letter.setText(user.getInitialLetter() == null ? "#" : user.getInitialLetter());
            letter.setTextColor(Color.GRAY);
            letter.setBackgroundColor(Color.parseColor("#F5F5F5"));
            letter.setPadding((int) (16 * dp), (int) (4 * dp), 0, (int) (4 * dp));
            row.addView(letter);
        }
        LinearLayout line = new LinearLayout(getContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        ImageView avatar = new ImageView(getContext());
        line.addView(avatar, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        Glide.with(this).load(user.getAvatar()).into(avatar);
        TextView name = new TextView(getContext());
        name.setText(user.getNickname() == null ? user.getUsername() : user.getNickname());
        name.setTextSize(16);
        name.setPadding((int) (12 * dp), 0, 0, 0);
        line.addView(name);
        row.addView(line);
        return row;
    }
}
