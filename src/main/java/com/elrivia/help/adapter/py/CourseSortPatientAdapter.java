package com.elrivia.help.adapter.py;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.help.R;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Patients in service sorted by the first letter of their names (sorted by the caller), with the
 * letter as a section header on the first row of each letter.
 */
public class CourseSortPatientAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private List<InServicePatientBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CourseSortPatientAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<InServicePatientBean> list) {
        this.list = list == null ? new ArrayList<InServicePatientBean>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InServicePatientBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first position whose sort letter starts with the given character, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (!TextUtils.isEmpty(letters) && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_friend_sort, parent, false);
        InServicePatientBean patient = list.get(position);
        TextView tvLetter = view.findViewById(R.id.tvLetter);
        String letters = patient.getSortLetters();
        boolean first = !TextUtils.isEmpty(letters) && position == getPositionForSection(letters.toUpperCase().charAt(0));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letters);
        ((TextView) view.findViewById(R.id.tvName)).setText(patient.getPatientName());
        ((TextView) view.findViewById(R.id.tvInfo)).setText(patient.getPatientAge() + "岁");
        view.findViewById(R.id.ivCheck).setVisibility(View.GONE);
        GlideUtil.load(context, R.mipmap.ic_patient_head, patient.getPatientHeadSculpture(), (ImageView) view.findViewById(R.id.ivHead));
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
