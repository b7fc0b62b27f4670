/*
 * Single member cell with an oval avatar and a name; the member content view uses it as its owner
 * card. The constructor obtains the styled attributes. onFinishInflate inflates the cell layout,
 * reads the type attribute and recycles the array. setHeadView and setNameView therefore need
 * inflation to have finished first. The type, 0 by default, decides which avatar loader
 * setHeadView uses.
 */
package com.elrivia.help.activity.medical.association.service.detail.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;
import com.elrivia.help.util.HeadUtil;
import com.elrivia.help.view.OvalImageView;

public class MaUnitMemberView extends ConstraintLayout {
    private OvalImageView oivHead;
    private TextView tvName;
    private Context context;
    private TypedArray array;
    private int type;

    public MaUnitMemberView(Context context) {
        this(context, null);
    }

    public MaUnitMemberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaUnitMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The array stays open until onFinishInflate reads the type and recycles it.
        array = context.obtainStyledAttributes(attrs, R.styleable.UnitMemberView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ConstraintLayout clView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.ma_unit_group_member, this);
        oivHead = clView.findViewById(R.id.oiv_head);
        tvName = clView.findViewById(R.id.tv_name);
        type = array.getInteger(R.styleable.UnitMemberView_unitMemberView_type, 0);
        array.recycle();
    }

    public void setHeadView(boolean isMale, String headSculpture) {
        // Type 0, the default, and type 3 both load doctor avatars; 1 loads patient avatars and 2
        // loads manager avatars. Any other value leaves the image as it is.
        switch (type) {
            case 0:
            case 3:
                HeadUtil.loadDoctor(context, isMale, headSculpture, oivHead);
                break;
            case 1:
                HeadUtil.loadPatient(context, isMale, headSculpture, oivHead);
                break;
            case 2:
                HeadUtil.loadManager(context, isMale, headSculpture, oivHead);
                break;
            default:
                break;
        }
    }

    public void setNameView(String name) {
        tvName.setText(name);
    }
}
