/*
 * A bottom-anchored dialog that offers a public and a private visibility option for a post. Set
 * currentStatus before the view is created; onCreateView then hides the option that matches it, so
 * only the other choice is offered. Taps on the options go through onViewClicked to a
 * RangeDialogOnClickListener, and the dialog does not dismiss itself on that path. Only cancel
 * dismisses it. CarShowState turns numeric or string codes into one of the two states.
 */
package com.elrivia.help.fragment.main.community;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrivia.help.R;

public class PostRangeDialog extends AppCompatDialogFragment {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.cl_public)
    ConstraintLayout clPublic;
    @BindView(R.id.cl_private)
    ConstraintLayout clPrivate;

    Unbinder unbinder;


    /**
     * Read only in onCreateView, so changing it after the view exists has no effect. Null shows
     * both options.
     */
    private CarShowState currentStatus;


    public CarShowState getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(CarShowState currentStatus) {
        this.currentStatus = currentStatus;
    }

    public interface RangeDialogOnClickListener {
        void onPublicClick();

        void onPrivateClick();
    }

    public enum CarShowState{
        PUBLIC,PRIVATE;
        /**
         * Code 3 gives PUBLIC and 4 gives PRIVATE; any other int, including 0 or negatives, also
         * gives PUBLIC. For example, getStateByInt(7) returns PUBLIC.
         */
        public static CarShowState getStateByInt(int i){
            switch (i){
                case 3:
                    return  PUBLIC;
                case 4:
                    return PRIVATE;
                default:
                    return PUBLIC;
            }
        }

        /** A null or non-numeric state counts as 4 (PRIVATE), as the posts' state labels show it. */
        public static CarShowState getStateByString(String state) {
            try {
                // Integer.valueOf accepts an optional sign, so "+4" gives PRIVATE and "07" gives
                // PUBLIC via the default branch. A string with spaces such as " 4" throws and
                // lands in the catch, giving PRIVATE.
                return getStateByInt(Integer.valueOf(state));
            } catch (NumberFormatException e) {
                return PRIVATE;
            }
        }
    }

    private RangeDialogOnClickListener rangeDialogOnClickListener;





    public void setRangeOnClickListener(RangeDialogOnClickListener dialogOnClickListener) {
        this.rangeDialogOnClickListener = dialogOnClickListener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus the BottomDialog theme; the window itself is positioned in onStart.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_post_range, null);
        // Binding must happen before tvCancle and the option layouts are used below. The Unbinder
        // is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        tvCancle.setOnClickListener(v->{
            dismiss();
        });


        // With PUBLIC hidden only the private row stays, and the reverse for PRIVATE.
        if (currentStatus!=null){
            switch (currentStatus){
                case PUBLIC:
                    clPublic.setVisibility(View.GONE);
                    break;
                case PRIVATE:
                    clPrivate.setVisibility(View.GONE);
                    break;
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here rather than in onCreateView because the dialog and its
        // window exist by onStart. A bottom gravity with MATCH_PARENT width pins it full width to
        // the screen bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes the click listeners the binding attached to the two
        // options.
        unbinder.unbind();
    }


    /**
     * The binding class routes taps here through debounced listeners, so rapid repeat taps are
     * dropped.
     */
    @OnClick({R.id.cl_public, R.id.cl_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_public:
                if (rangeDialogOnClickListener != null) {
                    rangeDialogOnClickListener.onPublicClick();
                }
                break;
            case R.id.cl_private:
                if (rangeDialogOnClickListener != null) {
                    rangeDialogOnClickListener.onPrivateClick();
                }

                break;
        }
    }
}
