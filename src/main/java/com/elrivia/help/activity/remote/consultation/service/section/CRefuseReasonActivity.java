/*
 * Lets the doctor pick why a consultation order is refused and sends the refusal. The radio group
 * listener stores the picked label in reason and records whether typed text is required; the text
 * watcher only updates a character counter. On submit, submitLogic checks those fields and the
 * order detail from the launch intent, then sends a RejectOrderRequest with state 6 to the
 * presenter. The presenter reports back through showResult.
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
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderDetailBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.impl.CRefuseReasonContract;
import com.elrivia.help.activity.remote.consultation.service.section.impl.CRefuseReasonPresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.TextUtil;

/**
 * 远程会诊-> 会诊服务 -> 拒绝原因
 */
public class CRefuseReasonActivity extends MvpActivity<CRefuseReasonContract.Presenter>
    implements CRefuseReasonContract.View {

  private static final String TAG = CRefuseReasonActivity.class.getSimpleName();
  /**
   * These fields are assigned by CRefuseReasonActivity_ViewBinding and set to null by its
   * unbind().
   */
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
   * 详情
   */
  private AdvisoryOrderDetailBean advisoryOrderDetailBean;
  /**
   * 选择的原因
   */
  private String reason = "";
  /**
   * 是否应输入原因
   */
  private boolean shouldInputReason = false;

  /**
   * 页面启动
   */
  public static void launch(Context context, AdvisoryOrderDetailBean advisoryOrderDetailBean) {
    Intent intent = new Intent(context, CRefuseReasonActivity.class);
    // The detail bean travels as an extra under "advisoryOrderDetailBean" and is read back in
    // initialize() with getSerializableExtra.
    intent.putExtra("advisoryOrderDetailBean", advisoryOrderDetailBean);
    context.startActivity(intent);
  }

  @Override
  public void initialize() {
    // Null when the extra is absent, and submitLogic refuses to send in that case. This screen
    // uses only the bean's order id.
    advisoryOrderDetailBean = (AdvisoryOrderDetailBean) getIntent().getSerializableExtra(
        "advisoryOrderDetailBean");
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
    tvTitle.setText("拒绝原因");
    ivBack.setVisibility(View.GONE);
    tvBack.setVisibility(View.VISIBLE);
    tvAction.setVisibility(View.VISIBLE);
    tvAction.setText("提交");
    tvAction.setBackground(null);
    tvAction.setTextColor(getResources().getColor(R.color.c_ff6c65));
  }

  private void initCheck() {
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // 默认不需要输入原因
        shouldInputReason = false;
        // Unlike the finish screen, there is no fulfilled flag: every choice leads to a refusal.
        // shouldInputReason is reset first, so moving from rbOtherReason to rbNoTime clears it and
        // hides clOtherReason.
        switch (i) {
          case R.id.rbNotCorrect: // 不对口
            clOtherReason.setVisibility(View.GONE);
            // reason holds the picked button's visible label, which is what gets submitted for a
            // preset choice.
            reason = getReason(rbNotCorrect);
            break;
          case R.id.rbNoTime: //没有时间
            clOtherReason.setVisibility(View.GONE);
            reason = getReason(rbNoTime);
            break;
          case R.id.rbNoSufficientMaterial: // 资料不齐全
            clOtherReason.setVisibility(View.GONE);
            reason = getReason(rbNoSufficientMaterial);
            break;
          case R.id.rbOtherReason: //其他原因
            shouldInputReason = true;
            clOtherReason.setVisibility(View.VISIBLE);
            // The label only marks that a choice exists; submitLogic replaces it with the typed
            // text.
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
        // Shows the typed length over MAX_EDIT_SIZE; for example, 12 characters give "12/200".
        // Nothing else reacts to the text here.
        tvLimit.setText(length + "/" + MAX_EDIT_SIZE);
      }
    });
  }

  private String getReason(RadioButton radioButton) {
    return radioButton.getText().toString();
  }

  @Override
  public CRefuseReasonContract.Presenter initPresenter() {
    // The presenter gets this activity as its view so it can call showResult.
    return new CRefuseReasonPresenterImpl(this);
  }

  @Override
  public int contentLayout() {
    return R.layout.activity_c_refuse_reason;
  }

  @OnClick({R.id.tvBack, R.id.tvAction})
  public void onViewClicked(View view) {
    // A click that PreventClicksUtil.check flags for this view id is ignored.
    if (PreventClicksUtil.check(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.tvBack:
        finish();
        break;
      case R.id.tvAction:
        // 提交逻辑
        submitLogic();
        break;
      default:
    }
  }

  /**
   * 提交逻辑
   */
  private void submitLogic() {
    // reason starts as "", so this catches a submit made before any radio choice.
    if (TextUtil.isEmpty(reason)) {
      showToast("请选择拒绝原因");
      return;
    }
    // 判断是否需要输入原因
    if (shouldInputReason) {
      // Typed text is required only for the other-reason choice; text made of spaces counts as
      // non-empty.
      if (TextUtils.isEmpty(etReason.getText().toString())) {
        showToast("请输入原因");
        return;
      }
      // Overwrites the label with the typed text; picking a preset afterwards sets reason back to
      // that label.
      reason = etReason.getText().toString();
    }
    if (advisoryOrderDetailBean == null) {
      showToast("订单信息缺失");
      return;
    }
    // The request carries the detail's order id, state 6 (the finish screen's reject path uses 7),
    // the logged-in doctor's user id from the DoctorManager session as handler, and the reason
    // text.
    RejectOrderRequest request = new RejectOrderRequest();
    request.setAdvisoryOrderId(advisoryOrderDetailBean == null ? "1234"
        : advisoryOrderDetailBean.getAdvisoryOrderId());
    request.setOderState(6);
    request.setOrderHandlingId(DoctorManager.getInstance().getSession().getUserId());
    request.setOrderHandlingResult(reason);
    mPresenter.chargebackOrRejectOrder(request);
  }

  @Override
  public void showResult(Boolean result) {
    // The Boolean result is not read; a toast is shown and ConsultationServiceActivity is
    // relaunched with 2, as on the finish screen.
    showToast("订单已拒绝");
    ConsultationServiceActivity.launchAndRefresh(context, 2);
  }


}
