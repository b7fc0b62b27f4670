/*
 * A two-tab header that highlights one side at a time and tells a listener when the selection
 * changes. Its child views are inflated and looked up only in onFinishInflate, so the text and
 * colour methods need the view to have been inflated from XML first. Clicks flip isLeft, restyle
 * both sides through changeButton, and then call the matching listener method.
 */
package com.elrivia.help.activity.work.course.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elrivia.help.R;

public class TitleButtonView extends ConstraintLayout {

  private ConstraintLayout clLeft, clRight, viewGroup;
  private TextView tvLeft, tvRight;
  private View vLeft, vRight;
  /**
   * Selected side. It starts on the left, and changeButton styles both sides from it.
   */
  private boolean isLeft = true;
  private Context context;

  private OnBtnClickListener listener;

  public interface OnBtnClickListener {
    void onLeftClick();

    void onRightClick();
  }

  public TitleButtonView(Context context) {
    this(context, null);
  }

  public TitleButtonView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);

  }

  public TitleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;

  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Because a root is passed and attached, inflate returns this view itself. viewGroup therefore
    // refers to this layout, and the XML children are added under it.
    viewGroup = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_pending_task_title_button, this);

    clLeft = viewGroup.findViewById(R.id.cl_left);
    clRight = viewGroup.findViewById(R.id.cl_right);

    tvLeft = viewGroup.findViewById(R.id.tv_left);
    tvRight = viewGroup.findViewById(R.id.tv_right);

    vLeft = viewGroup.findViewById(R.id.v_left);
    vRight = viewGroup.findViewById(R.id.v_right);

    clLeft.setOnClickListener(view -> {

      // With no listener set, taps are ignored entirely, and the highlight does not move either.
      if (listener == null) return;

      // Tapping the side that is already selected does nothing, so the listener fires only on a
      // real change.
      if (isLeft) return;
      isLeft = true;
      changeButton();
      listener.onLeftClick();

    });

    clRight.setOnClickListener(view -> {

      if (listener == null) return;

      if (!isLeft) return;
      isLeft = false;
      changeButton();
      listener.onRightClick();

    });

    // Applies the initial left-selected styling once the child views exist.
    changeButton();

  }

  /**
   * Switches to the right tab by simulating a tap. The tap goes through the click handler, so it
   * has an effect only when a listener is set and the left tab is currently selected.
   */
  public void showRight(){
    if (clRight != null) {
      clRight.performClick();
    }
  }

  private void changeButton() {
    int colorGray = ContextCompat.getColor(context, R.color.color88909B);
    int colorBlue = ContextCompat.getColor(context, R.color.c_4da0f3);

    tvLeft.setTextColor(isLeft ? colorBlue : colorGray);
    tvRight.setTextColor(!isLeft ? colorBlue : colorGray);

    // Only the selected side shows its indicator view. GONE on the other side removes that
    // indicator from the layout.
    vLeft.setVisibility(isLeft ? VISIBLE : GONE);
    vRight.setVisibility(!isLeft ? VISIBLE : GONE);

    this.invalidate();
  }

  public void setTitleView(String titleLeft, String titleRight) {
    tvLeft.setText(titleLeft);
    tvRight.setText(titleRight);
    this.invalidate();
  }

  public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
    this.listener = onBtnClickListener;
  }

  /**
   * viewGroup is this view (see the inflate call), so the colour applies to the whole header. It
   * must be called after inflation.
   */
  public void setBgColor(int color){
    viewGroup.setBackgroundColor(color);
  }
}
