/*
 * Binds MainActivity's view fields to the views found under a root view, and sends clicks on five
 * containers (rlMain, rlPatient, rlAssociation, rlTeam, rlMy) to target.onViewClicked through
 * debouncing listeners. The constructor looks up each view by resource id and fails with the given
 * description if a required view is absent or has the wrong type. The five clicked views are also
 * kept here so that unbind can detach their listeners. unbind runs once after construction: it
 * nulls the activity's fields and this binding's references, and a second call throws.
 */
package com.elrivia.help.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.help.R;

public class MainActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, and a null value marks the bindings as already cleared.
	 */
	private MainActivity target;

	/**
	 * These hold the clickable views whose listeners unbind must remove. rlTeam and rlMy get no
	 * activity field, so the last two of these are the only references to them.
	 */
	private View view7f0a097b;
	private View view7f0a097e;
	private View view7f0a097a;
	private View view7f0a0982;
	private View view7f0a097d;

	/**
	 * Searches from the window's decor view, so the activity's content must already be set when
	 * this runs.
	 */
	public MainActivity_ViewBinding(MainActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		target.tabPager = Utils.findRequiredViewAsType(source, R.id.tabPager, "field 'tabPager'", FrameLayout.class);
		View view;
		// The description string only shows up in the exception raised when the view is missing.
		// This view serves as both a field and a click source.
		view = Utils.findRequiredView(source, R.id.rlMain, "field 'rlMain' and method 'onViewClicked'");
		target.rlMain = Utils.castView(view, R.id.rlMain, "field 'rlMain'", ConstraintLayout.class);
		view7f0a097b = view;
		// The debouncing listener drops repeat clicks that arrive in quick succession, so one
		// double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// Passes the clicked view along, so one handler on the activity serves all five
				// containers.
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlPatient, "field 'rlPatient' and method 'onViewClicked'");
		target.rlPatient = Utils.castView(view, R.id.rlPatient, "field 'rlPatient'", ConstraintLayout.class);
		view7f0a097e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMain, "field 'tvMain'", TextView.class);
		target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tvPatient, "field 'tvPatient'", TextView.class);
		target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", TextView.class);
		target.tvMy = Utils.findRequiredViewAsType(source, R.id.tvMy, "field 'tvMy'", TextView.class);
		target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
		target.ivPatient = Utils.findRequiredViewAsType(source, R.id.ivPatient, "field 'ivPatient'", ImageView.class);
		target.ivTeam = Utils.findRequiredViewAsType(source, R.id.ivTeam, "field 'ivTeam'", ImageView.class);
		target.ivMy = Utils.findRequiredViewAsType(source, R.id.ivMy, "field 'ivMy'", ImageView.class);
		target.tvNoticeMain = Utils.findRequiredViewAsType(source, R.id.tv_notice_main, "field 'tvNoticeMain'", TextView.class);
		target.tvNoticePatient = Utils.findRequiredViewAsType(source, R.id.tv_notice_patient, "field 'tvNoticePatient'", TextView.class);
		target.tvMainSmall = Utils.findRequiredViewAsType(source, R.id.tv_main_small, "field 'tvMainSmall'", TextView.class);
		target.tvPatientSmall = Utils.findRequiredViewAsType(source, R.id.tv_patient_small, "field 'tvPatientSmall'", TextView.class);
		target.ivAssociation = Utils.findRequiredViewAsType(source, R.id.ivAssociation, "field 'ivAssociation'", ImageView.class);
		target.tvNoticeAssociation = Utils.findRequiredViewAsType(source, R.id.tv_notice_association, "field 'tvNoticeAssociation'", TextView.class);
		target.tvAssociationSmall = Utils.findRequiredViewAsType(source, R.id.tv_association_small, "field 'tvAssociationSmall'", TextView.class);
		target.tvAssociation = Utils.findRequiredViewAsType(source, R.id.tvAssociation, "field 'tvAssociation'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rlAssociation, "field 'rlAssociation' and method 'onViewClicked'");
		target.rlAssociation = Utils.castView(view, R.id.rlAssociation, "field 'rlAssociation'", ConstraintLayout.class);
		view7f0a097a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// rlTeam and rlMy are looked up only for their clicks, so unbind has no target field to
		// null for them.
		view = Utils.findRequiredView(source, R.id.rlTeam, "method 'onViewClicked'");
		view7f0a0982 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rlMy, "method 'onViewClicked'");
		view7f0a097d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});

	}

	@Override
	public void unbind() {
		// Copies target to a local before clearing this.target, so the fields below can still be
		// nulled while a second unbind call hits the null check and throws.
		MainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabPager = null;
		target.rlMain = null;
		target.rlPatient = null;
		target.tvMain = null;
		target.tvPatient = null;
		target.tvTeam = null;
		target.tvMy = null;
		target.ivMain = null;
		target.ivPatient = null;
		target.ivTeam = null;
		target.ivMy = null;
		target.tvNoticeMain = null;
		target.tvNoticePatient = null;
		target.tvMainSmall = null;
		target.tvPatientSmall = null;
		target.ivAssociation = null;
		target.tvNoticeAssociation = null;
		target.tvAssociationSmall = null;
		target.tvAssociation = null;
		target.rlAssociation = null;

		// Removing each listener drops the view's hold on an anonymous listener that captures
		// target. After a completed constructor these views are never null.
		view7f0a097b.setOnClickListener(null);
		view7f0a097b = null;
		view7f0a097e.setOnClickListener(null);
		view7f0a097e = null;
		view7f0a097a.setOnClickListener(null);
		view7f0a097a = null;
		view7f0a0982.setOnClickListener(null);
		view7f0a0982 = null;
		view7f0a097d.setOnClickListener(null);
		view7f0a097d = null;

	}
}
