/*
 * A bottom bar that inflates its own layout into itself once XML inflation ends and binds its
 * children with ButterKnife. It shows a selected count against a limit of five and forwards the
 * show-all and next-step clicks to an optional BottomViewAction. The select-all icon only flips
 * its own image state. Bound fields stay null until onFinishInflate, so hideNumberView and
 * setSelectNum must be called after that.
 */
package com.elrivia.help.activity.patient.mall.collection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.util.PreventClicksUtil;

public class MallBottomView extends LinearLayout {
    public static final int DEFAULT_SELECT_NUMBER_LIMIT = 5; //默认显示数量限制
    public static final String CAN_NOT_ADD = "您已到达添加上限";

    @BindView(R.id.llFunctions)
    LinearLayout llFunctions;
    @BindView(R.id.llNumber)
    LinearLayout llNumber;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;
    @BindView(R.id.tvLimitNum)
    TextView tvLimitNum;
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;

    private View view;

    private BottomViewAction action;
    private boolean isAllSelected = false; //控制是否全选


    public MallBottomView(Context context) {
        this(context,null);
    }

    public MallBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MallBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Setup happens here rather than in a constructor, so only a view inflated from XML gets
        // its children; one built with new never runs init.
        init();
        super.onFinishInflate();
    }

    /**
     * 初始化
     */
    private void init(){
        // A failure is printed and swallowed, which can leave the bound fields null.
        try {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mall_bottom_view,this);
            ButterKnife.bind(this);
            // The limit is turned into a String first so that setText(int), which reads its
            // argument as a resource id, is not chosen.
            tvLimitNum.setText(""+DEFAULT_SELECT_NUMBER_LIMIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏已选择的数量
     */
    public void hideNumberView(){
        llNumber.setVisibility(GONE);
    }

    /**
     * 设置已经选择的数量
     */
    public void setSelectNum(int num){
        // Same String conversion as the limit, to avoid setText(int) treating the count as a
        // resource id.
        tvSelectNum.setText(num+"");
    }


    public BottomViewAction getAction() {
        return action;
    }

    public void setAction(BottomViewAction action) {
        this.action = action;
    }

    private void changeImageStatus(){
        // The flag flips first and the icon then follows it: starting from false, the first click
        // shows the selected icon and the second the unselected one.
        isAllSelected = !isAllSelected; //状态修改
        if(isAllSelected){
            //设置全选
            ivSelectAll.setImageResource(R.mipmap.icon_course_shelf_selected);
        }else{
            //设置不选
            ivSelectAll.setImageResource(R.mipmap.icon_course_shelf_unselected);
        }
    }


    @OnClick({R.id.llFunctions, R.id.ivSelectAll, R.id.tvNextStep})
    public void onViewClicked(View view) {
        if(PreventClicksUtil.check(view.getId())) return;
           switch (view.getId()){

               case R.id.llFunctions:
                   // action stays null until setAction is called, so these clicks are ignored
                   // before then.
                   if(action != null){
                       action.onShowAllClicked();
                   }
                   break;
               case R.id.ivSelectAll:
                   changeImageStatus();
                   break;
               case R.id.tvNextStep:
                   if(action != null){
                       action.onNextClicked();
                   }
               default:
                   break;
           }
    }

    public interface BottomViewAction{
        void onShowAllClicked();
        void onNextClicked();
    }
}
