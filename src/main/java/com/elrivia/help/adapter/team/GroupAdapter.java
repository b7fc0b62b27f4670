package com.elrivia.help.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.adapter.base.BaseAdapter;
import com.elrivia.help.bean.doctor.GroupBean;
import com.elrivia.help.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's group chats: picture, name and member count.
 */
public class GroupAdapter extends BaseAdapter {

    private final Context context;
    private List<GroupBean> data = new ArrayList<>();

    public GroupAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GroupBean> data) {
        this.data = data == null ? new ArrayList<GroupBean>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GroupBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_group_chat, parent, false);
        GroupBean group = data.get(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(group.getGroupName() + "(" + group.getGroupNum() + ")");
        GlideUtil.load(context, R.mipmap.ic_group_normal, group.getGroupHeadSculpture(), (ImageView) view.findViewById(R.id.ivHead));
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
