/*
 * Dialog fragment that shows a title, a message, a positive button and an optional second button,
 * all supplied through the arguments bundle that newInstance builds. onAttach copies the bundle
 * into fields, and onCreateView then binds the views with ButterKnife and fills them. onStart
 * sizes the window and applies cancelability, and onDestroyView releases the bindings. Button taps
 * reach the caller through TipsDialogOnclickListener, which has to be set with setOnclickListener
 * before a tap to have any effect.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrivia.help.R;

public class TipsDialog extends AppCompatDialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.tv_tips_describe)
    TextView tvTipsContent;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.view_vertical)
    View viewVertical;
    @BindView(R.id.tv_native)
    TextView tvNative;

    private String title;
    private String describe;
    private String positiveText;
    private String nativeText;

    /**
     * Controls whether the dialog can be cancelled. It is read from the "cancleable" key and
     * defaults to false.
     */
    private boolean cancleable;
    /**
     * Held only in memory, not in the arguments bundle.
     */
    TipsDialogOnclickListener onclickListener;

    public void setOnclickListener(TipsDialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the standard dialog frame, and R.style.dialog supplies the theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_tips_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        // An empty or missing title hides the title view rather than leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTipsTitle.setVisibility(View.GONE);
        } else {
            tvTipsTitle.setText(title);
        }
        // Without a second-button label, both that button and the divider beside it are hidden,
        // leaving only the positive button.
        if (TextUtils.isEmpty(nativeText)) {
            viewVertical.setVisibility(View.GONE);
            tvNative.setVisibility(View.GONE);
        } else {
            viewVertical.setVisibility(View.VISIBLE);
            tvNative.setVisibility(View.VISIBLE);
            tvNative.setText(nativeText);
        }
        tvTipsContent.setText(describe);
        tvPositive.setText(positiveText);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Reads the arguments set by newInstance, and fills the fields here before onCreateView
        // uses them.
        title = bundle.getString("title");
        describe = bundle.getString("describe");
        positiveText = bundle.getString("positive");
        cancleable = bundle.getBoolean("cancleable", false);
        nativeText = bundle.getString("native");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: on a 1080px-wide screen the window gets an 810px width and wraps its
            // content in height.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(cancleable);
    }

    /**
     * Leaves out the "native" key, so nativeText is null and the second button stays hidden.
     */
    public static TipsDialog newInstance(String title, String describe, String positiveText, boolean cancleable) {
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("describe", describe);
        bundle.putString("positive", positiveText);
        bundle.putBoolean("cancleable", cancleable);
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    public static TipsDialog newInstance(String title, String describe, String positiveText, String nativeText, boolean cancleable) {
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("describe", describe);
        bundle.putString("positive", positiveText);
        bundle.putString("native", nativeText);
        bundle.putBoolean("cancleable", cancleable);
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which runs before this callback.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_native, R.id.tv_positive})
    public void onViewClicked(View view) {
        // Both ids share this handler, and the view id picks which listener callback runs. With no
        // listener set, the tap does nothing.
        switch (view.getId()) {
            case R.id.tv_native:
                if (onclickListener != null) onclickListener.onNativeClick();
                break;
            case R.id.tv_positive:
                if (onclickListener != null) onclickListener.onPositiveClick();
                break;
        }
    }

    public interface TipsDialogOnclickListener {
        void onNativeClick();
        void onPositiveClick();
    }
}
