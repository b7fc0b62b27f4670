/*
 * Shows a text message in a partial-shadow popup whose layout is view_reminder. Once the popup
 * creates itself, its views are bound and filled with the given text, and taps on the fold area
 * are passed to a Listener.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.help.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class RemindView extends PartShadowPopupView {
    private Listener listener;
    /**
     * Defaults to empty, so a popup built with the one-argument constructor shows no text rather
     * than null.
     */
    private String text = "";
    @BindView(R.id.tvRemindContent)
    TextView tvRemindContent;

    @BindView(R.id.llFold)
    LinearLayout llFold;

    public RemindView(Context context) {
        super(context);
    }

    public RemindView(Context context, String text, Listener listener) {
        super(context);
        this.listener = listener;
        this.text = text;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initViews, which reads the bound fields; until then they are
        // null.
        ButterKnife.bind(this);
        initViews(this);
    }

    protected void initViews(View view) {
        tvRemindContent.setText(text);
        tvRemindContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        llFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set later through setListener still
                // gets the tap. With none set, the tap does nothing.
                if (listener != null) {
                    listener.onFoldClicked();
                }
            }
        });
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_reminder;
    }

    public interface Listener {
        void onFoldClicked();
    }
}
