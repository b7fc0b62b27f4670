/*
 * Compound view that inflates the group-member row layout into itself and fills in its avatar and
 * name. The constructor obtains the styled attributes, and onFinishInflate inflates the children,
 * reads the type attribute (default 0) and recycles the attributes. setHeadView and setNameView
 * therefore work only after inflation has finished, since the child views are null until then.
 */
package com.elrivia.help.activity.patient.community.chat.group.detail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.view.OvalImageView;

public class UnitMemberView extends ConstraintLayout {
    private OvalImageView oivHead;
    private TextView tvName;
    private Context context;
    private int type;
    /**
     * Held from the constructor until onFinishInflate reads the type and recycles it. It must not
     * be used after that point.
     */
    private TypedArray array;

    public UnitMemberView(Context context) {
        this(context, null);
    }

    public UnitMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        array = context.obtainStyledAttributes(attrs, R.styleable.UnitMemberView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the root attaches the row's views as children of this view, and
        // the returned view is this view itself.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.unit_group_member, this);
        oivHead = view.findViewById(R.id.oiv_head);
        tvName = view.findViewById(R.id.tv_name);
        // The type must be read here, before the recycle on the next line invalidates the array.
        type = array.getInteger(R.styleable.UnitMemberView_unitMemberView_type, 0);
        array.recycle();
    }

    public void setHeadView(boolean isMan, String url) {
        switch (type) {
            // Types 0 and 3 use the doctor loader, type 1 the patient loader and type 2 the manager
            // loader. Any other value leaves the avatar unloaded.
            case 0:
                HeadUtil.loadDoctor(context, isMan, url, oivHead);
                break;
            case 2:
                HeadUtil.loadManager(context, isMan, url, oivHead);
                break;
            case 3:
                HeadUtil.loadDoctor(context, isMan, url, oivHead);
                break;
            case 1:
                HeadUtil.loadPatient(context, isMan, url, oivHead);
                break;
        }
    }

    public void setNameView(String name) {
        tvName.setText(name);
    }
}
