/*
 * Lets the doctor pick why a consultation is ending and submits that choice. The radio group
 * listener stores the picked label in reason and sets two flags, shouldInputReason and
 * isFulfilled; the text watcher only updates a character counter. On submit, submitLogic checks
 * those fields and the order id from the launch intent. It then hands the presenter either a
 * FinishOrderRequest for a completed service or a RejectOrderRequest with state 7 for any other
 * reason. The presenter answers through showFinishOrder or showChargeBackResult, and both toast
 * and return to ConsultationServiceActivity.
 */
package com.elrivia.help.activity.remote.consultation.service.section;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.service.ConsultationServiceActivity;
import com.elrivia.help.activity.remote.consultation.service.section.bean.FinishOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.impl.CFinishReasonContract;
import com.elrivia.help.activity.remote.consultation.service.section.impl.CFinishReasonPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.TextUtil;

/**
 * 远程会诊-> 会诊服务 -> 结束原因
 */
public class CFinishReasonActivity extends MvpActivity<CFinishReasonContract.Presenter>
    implements CFinishReasonContract.View {

  private static final String TAG = CFinishReasonActivity.class.getSimpleName();
  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvBack)
  TextView tvBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvAction)
  TextView tvAction;
  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.rbServiceDone)
  RadioButton rbServiceDone;
  @BindView(R.id.rbNotCorrect)
  RadioButton rbNotCorrect;
  @BindView(R.id.rbNoTime)
  RadioButton rbNoTime;
  @BindView(R.id.rbNoSufficientMaterial)
  RadioButton rbNoSufficientMaterial;
  @BindView(R.id.rbOtherReason)
  RadioButton rbOtherReason;
  @BindView(R.id.etReason)
  EditText etReason;
  @BindView(R.id.tvLimit)
  TextView tvLimit;
  @BindView(R.id.clOtherReason)
  ConstraintLayout clOtherReason;
  /**
   * 最大字数
   */
  private static final int MAX_EDIT_SIZE = 200;
  /**
   * 主键id
   */
  private String advisoryOrderId;
  /**
   * 选择的原因
   */
  private String reason = "";
  /**
   * 是否应输入原因
   */
  private boolean shouldInputReason = false;

  /**
   * 是否已履行完毕 // 若已完成,调用完成订单,若未完成,调用退单
   */
  private boolean isFulfilled = true;

  /**
   * 页面启动
   */
  public static void launch(Context context, String advisoryOrderId) {
    // The id is stored under "advisoryOrderId", the key initialize() reads back; launching with a
    // null id still opens the screen, but submitLogic then stops with the missing-order toast.
    Intent intent = new Intent(context, CFinishReasonActivity.class);
    intent.putExtra("advisoryOrderId", advisoryOrderId);
    context.startActivity(intent);
  }

  @Override
  public void initialize() {
    // Null when the activity was started without this extra; submitLogic checks for that before
    // building any request.
    advisoryOrderId = getIntent().getStringExtra("advisoryOrderId");

    // 标题
    initTitle();

    // 选择
    initCheck();

    // 输入框
    initEt();
  }

  /**
   * title
   */
  private void initTitle() {
    tvTitle.setText("选择结束咨询的原因");
    // A text back button and a plain-text "提交" action replace the icon back button; both clicks go
    // to onViewClicked.
    ivBack.setVisibility(View.GONE);
    tvBack.setVisibility(View.VISIBLE);
    tvAction.setVisibility(View.VISIBLE);
    tvAction.setText("提交");
    tvAction.setBackground(null);
    tvAction.setTextColor(getResources().getColor(R.color.color4DA0F3));
  }

  private void initCheck() {
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // 默认不需要输入原因
        shouldInputReason = false;
        // Both flags are reset before the switch, so each selection starts from the defaults: only
        // rbServiceDone keeps isFulfilled true and only rbOtherReason sets shouldInputReason. For
        // example, picking rbOtherReason and then rbNoTime turns shouldInputReason back to false
        // and hides clOtherReason. An id that matches no case, such as -1 from clearCheck, resets
        // the flags but leaves reason as it was.
        isFulfilled = true;
        switch (i) {
          case R.id.rbServiceDone: // 服务完成
            clOtherReason.setVisibility(View.GONE);
            // reason takes the button's visible label, so the text submitted for a preset choice
            // is whatever the layout shows on that button.
            reason = getReason(rbServiceDone);
            break;
          case R.id.rbNotCorrect: // 不对口
            isFulfilled = false;
            clOtherReason.setVisibility(View.GONE);
            reason = getReason(rbNotCorrect);
            break;
          case R.id.rbNoTime: //没有时间
            isFulfilled = false;
            clOtherReason.setVisibility(View.GONE);
            reason = getReason(rbNoTime);
            break;
          case R.id.rbNoSufficientMaterial: // 资料不齐全
            isFulfilled = false;
            clOtherReason.setVisibility(View.GONE);
            reason = getReason(rbNoSufficientMaterial);
            break;
          case R.id.rbOtherReason: //其他原因
            isFulfilled = false;
            shouldInputReason = true;
            clOtherReason.setVisibility(View.VISIBLE);
            // Here the label only marks that a choice exists; submitLogic replaces it with the
            // typed text before sending.
            reason = getReason(rbOtherReason);
            break;
        }
      }
    });
  }

  private void initEt() {
    etReason.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        String content = s.toString();
        int length = content.length();
        // Shows the current length over MAX_EDIT_SIZE; for example, 37 typed characters give
        // "37/200".
        tvLimit.setText(length + "/" + MAX_EDIT_SIZE);
      }
    });
  }

  private String getReason(RadioButton radioButton) {
    return radioButton.getText().toString();
  }

  @Override
  public CFinishReasonContract.Presenter initPresenter() {
    // The presenter receives this activity as its view, which is how showFinishOrder and
    // showChargeBackResult get called.
    return new CFinishReasonPresenterImpl(this);
  }

  @Override
  public int contentLayout() {
    return R.layout.activity_c_finish_reason;
  }

  @OnClick({R.id.tvBack, R.id.tvAction})
  public void onViewClicked(View view) {
    // When PreventClicksUtil.check reports true for this view id, the click is dropped. This is on
    // top of the debouncing in the binding's listener.
    if (PreventClicksUtil.check(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.tvBack:
        finish();
        break;
      case R.id.tvAction:
        submitLogic();
        break;
      default:
    }
  }

  /**
   * 提交逻辑
   */
  private void submitLogic() {
    // reason starts as "", so this catches a submit made before any radio button was picked.
    if (TextUtil.isEmpty(reason)) {
      showToast("请选择结束服务原因");
      return;
    }
    // 判断是否需要输入原因
    if (shouldInputReason) {
      // Only the other-reason choice needs typed text; a text made only of spaces is not empty and
      // passes.
      if (TextUtils.isEmpty(etReason.getText().toString())) {
        showToast("请输入原因");
        return;
      }
      // The typed text overwrites the label; choosing a preset reason afterwards sets reason back
      // to that label.
      reason = etReason.getText().toString();
    }
    if (advisoryOrderId == null) {
      showToast("订单信息缺失");
      return;
    }
    // 若已完成,调用完成订单,若未完成,调用退单
    if(isFulfilled){
      // Service done: the request carries the order id, the logged-in doctor's user id from the
      // DoctorManager session as handler, and the reason text.
      FinishOrderRequest request = new FinishOrderRequest();
      request.setAdvisoryOrderId(advisoryOrderId != null ? advisoryOrderId : "1234");
      request.setOrderHandlingId(DoctorManager.getInstance().getSession().getUserId());
      request.setOrderHandlingResult(reason);
      mPresenter.finishOrder(request);
    } else {
      // Any other reason: a reject request with state 7 (the refusal screen sends 6), with the
      // same id, handler and reason fields.
      RejectOrderRequest request = new RejectOrderRequest();
      request.setAdvisoryOrderId(advisoryOrderId != null ? advisoryOrderId : "1234");
      request.setOderState(7);
      request.setOrderHandlingId(DoctorManager.getInstance().getSession().getUserId());
      request.setOrderHandlingResult(reason);
      mPresenter.chargebackOrRejectOrder(request);
    }
  }

  @Override
  public void showFinishOrder(Boolean result) {
    // The Boolean result is not read; both callbacks show a toast and relaunch
    // ConsultationServiceActivity with 2.
    showToast("订单完成");
    ConsultationServiceActivity.launchAndRefresh(context, 2);
  }

  @Override
  public void showChargeBackResult(Boolean result) {
    showToast("退单成功");
    ConsultationServiceActivity.launchAndRefresh(context, 2);
  }


}
