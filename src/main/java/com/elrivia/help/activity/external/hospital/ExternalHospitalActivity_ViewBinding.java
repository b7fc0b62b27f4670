/*
 * Connects ExternalHospitalActivity's layout to its fields and click handler. The constructor
 * looks up the back icon and title by id and stores them in the activity's fields. It then gives
 * the back icon and each of the thirteen category tiles a listener that forwards the clicked view
 * to onViewClicked, where the id picks the action. Every view that got a listener is kept in its
 * own field so unbind can detach it. unbind is a one-shot teardown that clears the activity's view
 * fields, removes each listener and drops the references.
 */
package com.elrivia.help.activity.external.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class ExternalHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ExternalHospitalActivity target;

  /**
   * Kept only so unbind can remove its listener. There is one such field for each clickable view.
   */
  private View ivBackView;
  private View ubWaterView;
  private View ubMoodView;
  private View ubMedicationView;
  private View ubDiscomfortView;
  private View ubFoodView;
  private View ubDiaryView;
  private View ubSportView;
  private View ubSugarView;
  private View ubPressureView;
  private View ubWeightView;
  private View ubKetoneView;
  private View ubWaistlineView;
  private View ubHiplineView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public ExternalHospitalActivity_ViewBinding(ExternalHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. The description string names the field or method it serves and
   * appears in the error ButterKnife raises when the id is missing from source.
   */
  public ExternalHospitalActivity_ViewBinding(final ExternalHospitalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // The same view serves both the ivBack field and the click handler, so it is cast once and
    // also kept in ivBackView.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops clicks following too closely
    // on an earlier one. doClick receives the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTitle takes no click, so it is looked up and cast in one step and gets no stored view
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // From here on, each tile is bound only for clicks, not to a field in the activity.
    view = Utils.findRequiredView(source, R.id.ub_water, "method 'onViewClicked'");
    ubWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_mood, "method 'onViewClicked'");
    ubMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_medication, "method 'onViewClicked'");
    ubMedicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_discomfort, "method 'onViewClicked'");
    ubDiscomfortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_food, "method 'onViewClicked'");
    ubFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_diary, "method 'onViewClicked'");
    ubDiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_sport, "method 'onViewClicked'");
    ubSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_sugar, "method 'onViewClicked'");
    ubSugarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_pressure, "method 'onViewClicked'");
    ubPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_weight, "method 'onViewClicked'");
    ubWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_ketone, "method 'onViewClicked'");
    ubKetoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_waistline, "method 'onViewClicked'");
    ubWaistlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ub_hipline, "method 'onViewClicked'");
    ubHiplineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first means a second unbind call hits the
    // check and throws rather than running again.
    ExternalHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two view fields are cleared in the activity; patientId and other state are left
    // alone.
    target.ivBack = null;
    target.tvTitle = null;

    // Each anonymous listener captures the activity, so removing it lets the views stop referring
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ubWaterView.setOnClickListener(null);
    ubWaterView = null;
    ubMoodView.setOnClickListener(null);
    ubMoodView = null;
    ubMedicationView.setOnClickListener(null);
    ubMedicationView = null;
    ubDiscomfortView.setOnClickListener(null);
    ubDiscomfortView = null;
    ubFoodView.setOnClickListener(null);
    ubFoodView = null;
    ubDiaryView.setOnClickListener(null);
    ubDiaryView = null;
    ubSportView.setOnClickListener(null);
    ubSportView = null;
    ubSugarView.setOnClickListener(null);
    ubSugarView = null;
    ubPressureView.setOnClickListener(null);
    ubPressureView = null;
    ubWeightView.setOnClickListener(null);
    ubWeightView = null;
    ubKetoneView.setOnClickListener(null);
    ubKetoneView = null;
    ubWaistlineView.setOnClickListener(null);
    ubWaistlineView = null;
    ubHiplineView.setOnClickListener(null);
    ubHiplineView = null;
  }
}
