/*
 * Shows a full-screen consent dialog whose body text is built from a lead-in, a tappable link and
 * a closing sentence. Tapping the link opens WebActivity with a fixed title and the
 * Constants.H5.XIEYI url. The two buttons forward to a DialogOnclickListener that the caller
 * supplies. ButterKnife binds the views in onCreateView, and onDestroyView releases them, so the
 * view fields are usable only between those two calls. Neither button dismisses the dialog here;
 * the listener decides what follows.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.gyf.immersionbar.ImmersionBar;

public class DealDialog extends AppCompatDialogFragment {

    @BindView(R.id.bCancel)
    Button bCancel;
    @BindView(R.id.bConfirm)
    Button bConfirm;
    @BindView(R.id.tvDeal)
    TextView tvDeal;

    /**
     * The three text pieces are joined in order in onCreateView, and only clickText gets the
     * clickable span.
     */
    private String leftText = "医嘱助手尊重并保护所有使用服务用户的个人隐私权。"
            + "为了给您提供更准确、更个性化的服务，医嘱助手可能会获取部分必要信息，以提供基本服务。\n"
            + "为确保您的个人权益不受侵害，请在使用医嘱助手的产品或服务前，充分理解关于个人信息收集和使用的详细信息，您可以点击查阅";
    private String clickText = "《用户协议及隐私政策》";
    private String rlghtText = "进行详细了解。如您同意，请点击“同意”按钮，开始接受我们的服务。";
    /**
     * May stay null; onViewClicked checks it before each call, so with no listener the button
     * clicks do nothing.
     */
    DialogOnclickListener onclickListener;
    /**
     * Set by ButterKnife.bind in onCreateView and used to clear the bindings in onDestroyView.
     */
    Unbinder unbinder;

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or the frameless my_dialog
        // style would not apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.my_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the window size is forced to full screen later in onStart.
        View view = inflater.inflate(R.layout.view_deal_dialog, null);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // Binding has to happen before tvDeal is used below, because the binding is what fills
        // that field.
        unbinder = ButterKnife.bind(this, view);

        SpannableString spanableInfo = new SpannableString(clickText);
        // The span runs from 0 to the length of clickText, so the whole link text is tappable.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // When PreventClicksUtil.check returns true for this view's id, the tap is ignored
                // and no activity starts.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议及隐私政策");
                intent.putExtra("url", Constants.H5.XIEYI);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after super so the fixed blue colour and the missing underline replace the
                // default link look.
                ds.setColor(Color.parseColor("#4DA0F3"));
                ds.setUnderlineText(false);
            }
        }, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText followed by two appends keeps the order: lead-in, link, closing text.
        tvDeal.setText(leftText);
        tvDeal.append(spanableInfo);
        tvDeal.append(new SpannableString(rlghtText));
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, and then sizing is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Makes the window fill the screen in both directions.
            dialog.getWindow().setLayout(width, height);
            // Blocks both back-press and outside-tap dismissal, so only code reacting to the
            // listener can close it.
            dialog.setCancelable(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.bCancel, R.id.bConfirm})
    public void onViewClicked(View view) {
        // Both buttons route here; any other id falls through without action.
        switch (view.getId()) {
            case R.id.bCancel:
                if (onclickListener != null) {
                    onclickListener.onCancelClick();
                }
                break;
            case R.id.bConfirm:
                if (onclickListener != null) {
                    onclickListener.onConfirmClick();
                }
                break;
        }
    }

    /**
     * Receives the two button taps; the caller implements it and registers it through
     * setOnclickListener.
     */
    public interface DialogOnclickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
