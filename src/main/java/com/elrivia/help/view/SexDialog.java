/*
 * Shows a frameless dialog for choosing male or female, keeping the choice as the code "1" or "2"
 * in selectedCode. Clicking either option stores its code, reports it to the listener, repaints
 * and dismisses. changeContentView repaints from selectedCode when the view is created and on
 * every start, so a code set through setSex beforehand is shown. Views are bound in onCreateView
 * and released in onDestroyView.
 */
package com.elrivia.help.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrivia.help.R;

public class SexDialog extends AppCompatDialogFragment {
    private SexSelectedListener sexSelectedListener;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;

    Unbinder unbinder;

    /**
     * Starts as "1", so male is highlighted unless setSex runs first; any other non-empty value is
     * drawn as female.
     */
    public String selectedCode = "1";

    public SexSelectedListener getSexSelectedListener() {
        return sexSelectedListener;
    }

    public void setSexSelectedListener(SexSelectedListener sexSelectedListener) {
        this.sexSelectedListener = sexSelectedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, hence its place in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated without a parent, so layout parameters on the layout's root are not applied.
        View v = inflater.inflate(R.layout.view_sex_dialog, null);
        unbinder = ButterKnife.bind(this, v);
        llFemale.setOnClickListener(v1 -> {
            selectedCode = "2";
            setSex("2");
            // Repaint and dismiss run only when a listener is set; without one, the code is stored
            // but the dialog stays open with the old highlight.
            if (sexSelectedListener != null) {
                sexSelectedListener.onSexSelected(selectedCode);
                changeContentView();
                SexDialog.this.dismiss();
            }
        });

        llMale.setOnClickListener(v12 -> {
            selectedCode = "1";
            setSex("1");
            if (sexSelectedListener != null) {
                sexSelectedListener.onSexSelected(selectedCode);
                changeContentView();
                dismiss();
            }
        });
        changeContentView();
        return v;
    }

    public void setSex(String selectedCode){
        this.selectedCode = selectedCode;
    }
    @Override
    public void onStart() {
        super.onStart();

        changeContentView();
    }

    private void changeContentView() {
        // A null or empty code leaves the icons and colours unchanged.
        if (!TextUtils.isEmpty(selectedCode)) {
            if (TextUtils.equals("1",selectedCode)) {
                ivMale.setImageResource(R.mipmap.sex_male_selected);
                // Colours are resolved through getActivity, so this must run only while the
                // fragment is attached.
                tvMale.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_register));

                ivFemale.setImageResource(R.mipmap.sex_female_unselected);
                tvFemale.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sexdialog_normal));
            } else {

                ivMale.setImageResource(R.mipmap.sex_male_unselected);
                tvMale.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sexdialog_normal));

                ivFemale.setImageResource(R.mipmap.sex_female_selected);
                tvFemale.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_register));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so changeContentView must not run after this.
        unbinder.unbind();
    }

    public interface SexSelectedListener {
        void onSexSelected(String sex);
    }
}
