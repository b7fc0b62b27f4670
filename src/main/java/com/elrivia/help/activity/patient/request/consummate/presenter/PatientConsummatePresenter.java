/*
 * Drives the screen where a patient application's remark details are completed and submitted.
 * initView fills the views from the stored PatientApply at a position and creates the image grid
 * adapter; the dispose methods take results from the group, diagnosis and picture screens and
 * store them on the activity. check validates name and weight and starts the submit chain:
 * getPhotoToken, then, only if images are selected, a token message (101) that triggers the
 * uploads, then a path message (103), and finally addPatientRemark. All working state lives on the
 * activity and is read back through its getters.
 */
package com.elrivia.help.activity.patient.request.consummate.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.request.consummate.PatientConsummateActivity;
import com.elrivia.help.activity.patient.request.consummate.constants.ConsummateConstants;
import com.elrivia.help.bean.patient.PatientRemarkBean;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.VerifyUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.luck.picture.lib.PictureSelector;
import com.gallenix.common.adapter.GridImageAdapter;
import com.gallenix.widget.FullyGridLayoutManager;
import com.gallenix.widget.tagview.TagContainerLayout;
import com.gallenix.widget.tagview.TagData;
import com.gallenix.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class PatientConsummatePresenter {

  private PatientConsummateActivity activity;
  private Context context;
  /**
   * Receives the upload messages on the main thread, so it can touch the activity's views
   * directly.
   */
  @SuppressLint("HandlerLeak")
  private Handler mHandler =
      new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
          super.handleMessage(msg);
          Bundle bundle = msg.getData();
          switch (msg.what) {
            // upload token received
            case 101:
              // Starts one upload per selected image, passing its index as a string key, the total
              // count, this handler and the token, so the uploader can report the collected paths
              // back here as 103 or a failure as 104.
              if (bundle != null) {
                activity.setUploadToken(bundle.getString("Message_GetUploadToken"));
                if (!TextUtils.isEmpty(activity.getUploadToken())
                    && activity.getSelectList().size() > 0) {
                  QiNiuUtils.start();
                  for (int i = 0; i < activity.getSelectList().size(); i++) {
                    QiNiuUtils.uploadAllImg(
                        activity.getSelectList().get(i).getPath(),
                        "" + i,
                        activity.getSelectList().size(),
                        mHandler,
                        activity.getUploadToken());
                  }
                }
              }
              break;
            // uploaded image paths received
            case 103:
              if (bundle != null) {
                activity.setResultPathResult(bundle.getStringArrayList("resultImagePath"));
                // Submits only once every image has a path; for example, a 103 with 2 paths while
                // 3 images are selected submits nothing.
                if (activity.getResultPathResult() != null
                    && activity.getResultPathResult().size() == activity.getSelectList().size()) {
                  addPatientRemark();
                }
              }
              break;
            // image upload failed
            case 104:
              activity.hideLoading();
              activity.showToast("图片上传失败");
              break;
            default:
              break;
          }
        }
      };
  /**
   * The limit of 4 matches setSelectMax(4) and the 4-column grid in initView.
   */
  private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
      new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
          PictureSelectorUtils.selectPictures(
              activity, 4, activity.getSelectList());
        }
      };

  /**
   * The context is used for string resources, the grid layout manager and local broadcasts.
   */
  public PatientConsummatePresenter(PatientConsummateActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  /**
   * The loading indicator shown here is hidden in addPatientRemark's callbacks or by message 104;
   * with no images the remark is sent at once.
   */
  private void getPhotoToken() {
    activity.showLoading("加载中...");
    if (activity.getSelectList().size() > 0) {
      QiNiuUtils.getUploadToken(activity, mHandler);
    } else {
      addPatientRemark();
    }
  }

  /**
   * Posts the remark built from the current view state. On success the local record is updated,
   * other local receivers are notified and the screen closes. On failure the server's message is
   * shown and the screen stays open, so the user can retry.
   */
  private void addPatientRemark() {
    Call<BaseBean<Boolean>> call =
        Server.getInstance().getService().addPatientRemark(getPatientRemarkBean());
    RetrofitManager retrofitManager = new RetrofitManager();
    retrofitManager.call(
        call,
        new RetrofitCallback<Boolean>() {
          @Override
          public void success(Boolean data) {
            activity.hideLoading();
            // Runs before the broadcast, so a receiver that reloads the local list already finds
            // the record with type 1.
            updateDB();
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.elrivia.help.patientChange"));
            activity.showToast("已接受");
            activity.finish();
          }

          @Override
          public void failure(ApiErrorBean apiErrorBean) {
            activity.hideLoading();
            activity.showToast(apiErrorBean.getErrorMsg());
          }
        });
  }

  /**
   * Gathers every field from the activity's views and state; empty values are sent as empty
   * strings, not null.
   */
  private PatientRemarkBean getPatientRemarkBean() {
    DoctorManager doctorManager = DoctorManager.getInstance();
    List<PatientApply> patientApplyList =
        doctorManager.getPatientApplyList(doctorManager.getSession().getUserId());
    PatientRemarkBean patientRemarkBean = new PatientRemarkBean();
    List<TagData> tagDataList = activity.getTagView().getTagsData();
    StringBuilder strTag = new StringBuilder();
    // Adds a comma only between items, so tags "X" and "Y" give "X,Y" with no trailing comma.
    for (int i = 0; i < tagDataList.size(); i++) {
      strTag.append(tagDataList.get(i).getName());
      if (i < tagDataList.size() - 1) strTag.append(",");
    }
    String strName = activity.getTvRealNameView().getText().toString();
    String strWeight = activity.getEtNowWeightView().getText().toString();
    String strDate = activity.getTvLastMenstrualView().getText().toString();
    String strGroup = activity.getGroups();
    String strDiseaseName = strTag.toString();
    ArrayList<String> resultPic = activity.getResultPathResult();
    StringBuilder strReports = new StringBuilder();
    // When nothing was uploaded this list can be null, and reports is then the empty string.
    if (resultPic != null) {
      for (int i = 0; i < resultPic.size(); i++) {
        strReports.append(resultPic.get(i));
        if (i < resultPic.size() - 1) strReports.append(",");
      }
    }
    String reports = strReports.toString();

    // The position indexes the list fetched again by the session's user id, so that list must keep
    // the same order as when initView read it.
    patientRemarkBean.setCustId(patientApplyList.get(activity.getPosition()).getCustId());
    patientRemarkBean.setDoctorId(patientApplyList.get(activity.getPosition()).getDoctorId());
    patientRemarkBean.setCustName(strName);
    patientRemarkBean.setCustWeight(!TextUtils.isEmpty(strWeight) ? strWeight : "");
    patientRemarkBean.setCustLastMenses(!TextUtils.isEmpty(strDate) ? strDate : "");
    patientRemarkBean.setGroupList(
        strGroup != null && !TextUtils.isEmpty(strGroup) ? strGroup : "");
    patientRemarkBean.setCustDisease(
        !TextUtils.isEmpty(strDiseaseName) ? strDiseaseName : "");
    patientRemarkBean.setReports(
        !TextUtils.isEmpty(reports) ? reports : "");
    patientRemarkBean.setFlag(1);
    return patientRemarkBean;
  }

  /**
   * Sets type 1 on the entry at the activity's position and saves it through DoctorManager.
   */
  private void updateDB() {
    DoctorManager doctorManager = DoctorManager.getInstance();
    List<PatientApply> patientApplyList =
        doctorManager.getPatientApplyList(doctorManager.getSession().getUserId());
    PatientApply patientApply = patientApplyList.get(activity.getPosition());
    patientApply.setType(1);
    doctorManager.updatePatientApply(patientApply);
  }

  /**
   * Must run before disposePicResult, because the adapter it creates is the one stored on the
   * activity and refreshed there.
   */
  @SuppressLint("SetTextI18n")
  public void initView(int position) {
    activity.setTvTitleView("完善备注信息");
    initDataPicker();
    initTagView();
    DoctorManager doctorManager = DoctorManager.getInstance();
    List<PatientApply> patientApplyList =
        doctorManager.getPatientApplyList(doctorManager.getSession().getUserId());
    PatientApply patientApply = patientApplyList.get(position);
    String emptyStr = context.getResources().getString(R.string.str_small_line_segments);
    // A missing name is shown as the placeholder string instead of blank; a missing weight is left blank.
    activity.setTvRealName(patientApply.getCustName() != null ? patientApply.getCustName() : emptyStr);
    activity.setEtNowWeight(patientApply.getCustWeight() != null? patientApply.getCustWeight() : "");

    // Four columns match the four-image limit, so at most one row of pictures plus the add cell.
    FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
    activity.getRvPic().setLayoutManager(manager);
    GridImageAdapter gridImageAdapter = new GridImageAdapter(context, onAddPicClickListener);
    // The adapter is given the activity's current selection list; disposePicResult later replaces
    // it with the new list.
    gridImageAdapter.setList(activity.getSelectList());
    gridImageAdapter.setSelectMax(4);
    activity.getRvPic().setAdapter(gridImageAdapter);
    activity.setAdapter(gridImageAdapter);
  }

  /**
   * Limits the last-period date to the 100 days up to today, with today preselected.
   */
  private void initDataPicker() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, while the picker expects months 1 to 12, hence the +1.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DATE);
    // Calendar.add rolls over month and year boundaries, so the start date stays valid even early
    // in January.
    calendar.add(Calendar.DATE, -100);
    int startYear = calendar.get(Calendar.YEAR);
    int startMonth = calendar.get(Calendar.MONTH) + 1;
    int startDay = calendar.get(Calendar.DATE);
    final DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
    picker.setCycleDisable(false);
    picker.setRangeStart(startYear, startMonth, startDay);
    picker.setRangeEnd(year, month, day);
    picker.setSelectedItem(year, month, day);
    picker.setTitleText("请选择日期");
    picker.setTitleTextColor(Color.BLACK);
    picker.setTitleTextSize(16);
    // The date is stored without zero padding, so month 3 and day 5 give "...-3-5".
    picker.setOnDatePickListener(
        (DatePicker.OnYearMonthDayPickListener)
            (year1, month1, day1) -> activity.setTvLastMenstrual(year1 + "-" + month1 + "-" + day1));
    setOptions(picker);
    activity.setDatePicker(picker);
  }

  private void initTagView() {
    TagContainerLayout tagContainerLayout = activity.getTagView();

    TagView.OnTagDataClickListener optOnTagDataClickListener =
        new TagView.OnTagDataClickListener() {

          // 点击
          @SuppressLint("SetTextI18n")
          @Override
          public void onTagClick(int position, TagData focusTag) {
            // The view's tags and the activity's tagResult must stay in the same order, because
            // the same index is removed from both; the diagnosis area is hidden once no tags
            // remain.
            tagContainerLayout.removeTag(position);
            activity.getTagResult().remove(position);
            activity.setLlDiagnoseView(
                tagContainerLayout.getTagsData() != null
                    && tagContainerLayout.getTagsData().size() > 0);
          }

          @Override
          public void onTagLongClick(int position, TagData focusTag) {}

          @Override
          public void onSelectedTagDrag(int position, TagData focusTag) {}

          @Override
          public void onTagCrossClick(int position) {}
        };
    tagContainerLayout.setOnTagDataClickListener(optOnTagDataClickListener);
  }

  /**
   * Shared styling for wheel pickers; it is applied before the picker is handed to the activity.
   */
  private void setOptions(final WheelPicker picker) {
    picker.setTopBackgroundColor(Color.WHITE);
    picker.setContentPadding(20, 20);
    picker.setCancelTextColor(Color.BLACK);
    picker.setCancelTextSize(16);
    picker.setSubmitTextColor(Color.BLACK);
    picker.setSubmitTextSize(16);
    picker.setLabelTextColor(Color.BLACK);
    picker.setTopLineColor(Color.WHITE);
    picker.setTextSizeAutoFit(true);
    picker.setTextColor(Color.BLACK);
    picker.setDividerColor(Color.WHITE);
    picker.setTextSize(20);
  }

  /**
   * Refreshes only the name, with the same placeholder rule as initView.
   */
  public void updateNameView(int position) {
    DoctorManager doctorManager = DoctorManager.getInstance();
    List<PatientApply> patientApplyList =
        doctorManager.getPatientApplyList(doctorManager.getSession().getUserId());
    PatientApply patientApply = patientApplyList.get(position);
    String emptyStr = context.getResources().getString(R.string.str_small_line_segments);
    activity.setTvRealName(
        patientApply.getCustName() != null ? patientApply.getCustName() : emptyStr);
  }

  public void disposeGroupResult(Intent data) {
    if (data == null) return;
    Bundle bg = data.getExtras();
    if (bg == null) return;
    // Expects two parts joined by ";": the first is stored and sent as groupList, the second is
    // shown. For example, "7;Team" stores "7" and shows "Team".
    String strG = bg.getString(ConsummateConstants.group);
    List<String> group = new ArrayList<>();
    if (strG != null && strG.contains(";")) {
      group = Arrays.asList(strG.split(";"));
    }
    // A value without ";", or one like "abc;" (split drops the trailing empty part and leaves one
    // element), clears both fields.
    activity.setGroups(group.size() >= 2 ? group.get(0) : "");
    activity.setTvPatientGroup(group.size() >= 2 ? group.get(1) : "");
  }

  public void disposeDiagnoseResult(Intent data) {
    if (data == null) return;
    List<TagData> diagnose =
        (List<TagData>) data.getSerializableExtra(ConsummateConstants.diagnose);
    // A null result still replaces tagResult and hides the area before returning, and the old tags
    // stay in the view.
    activity.setTagResult(diagnose);
    activity.setLlDiagnoseView(diagnose != null && diagnose.size() > 0);
    if (diagnose == null) return;
    // Clears the old tags first, so choosing again does not duplicate them.
    activity.getTagView().removeAllTags();
    for (TagData tag : diagnose) {
      activity.setTagOptView(tag);
    }
  }

  public void disposePicResult(Intent data) {
    // The picker result always replaces the selection, but the grid is refreshed only when the new
    // list is non-empty.
    activity.setSelectList(PictureSelector.obtainMultipleResult(data));
    if (activity.getSelectList() != null && activity.getSelectList().size() > 0) {
      activity.getAdapter().setList(activity.getSelectList());
      activity.getAdapter().notifyDataSetChanged();
    }
  }

  /**
   * The name is required after trimming. The weight is optional and is checked by VerifyUtil only
   * when non-empty. Only valid input starts the upload and submit chain.
   */
  public void check(TextView etName, EditText etWeight) {
    String strName = etName.getText().toString().trim();
    if (strName.length() == 0) {
      activity.showToast("请输入患者真实姓名");
      return;
    }
    // Unlike the name, the weight is not trimmed before it is checked or sent.
    String strWeight = etWeight.getText().toString();
    if (strWeight.length() > 0 && !VerifyUtil.isRightWeight(strWeight)) {
      activity.showToast("请输入0~1000范围内的体重");
      return;
    }
    getPhotoToken();
  }
}
