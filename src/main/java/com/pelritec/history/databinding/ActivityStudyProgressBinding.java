/*
 * Binding for the study-progress layout that holds eight non-null views, among them a RecyclerView
 * and a ProgressBar, with no view-model variable. The static inflate overloads build a tree from
 * R.layout.activity_study_progress, and bind wraps one that already exists. Both pass the layout
 * ID to ViewDataBinding and cast the binding it returns to this type.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.history.R;

public abstract class ActivityStudyProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView attemptsTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView correctTv;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ProgressBar learningProgressPb;

  @NonNull
  public final TextView learningProgressTv;

  @NonNull
  public final ImageView progressNoticeBg;

  @NonNull
  public final TextView progressNoticeTv;

  /**
   * Stores the views in the order given. Four are TextViews and two are ImageViews, so swapping
   * two of a kind still compiles but binds the wrong view.
   */
  protected ActivityStudyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView attemptsTv, @NonNull ImageView back, @NonNull TextView correctTv,
      @NonNull RecyclerView gridView, @NonNull ProgressBar learningProgressPb,
      @NonNull TextView learningProgressTv, @NonNull ImageView progressNoticeBg,
      @NonNull TextView progressNoticeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptsTv = attemptsTv;
    this.back = back;
    this.correctTv = correctTv;
    this.gridView = gridView;
    this.learningProgressPb = learningProgressPb;
    this.learningProgressTv = learningProgressTv;
    this.progressNoticeBg = progressNoticeBg;
    this.progressNoticeTv = progressNoticeTv;
  }

  @NonNull
  public static ActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. attachToRoot decides whether root becomes the
    // new tree's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_study_progress under root and returns its binding. root
    // may be null when nothing is attached.
    return ViewDataBinding.<ActivityStudyProgressBinding>inflateInternal(inflater, R.layout.activity_study_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, the same as passing a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyProgressBinding>inflateInternal(inflater, R.layout.activity_study_progress, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from activity_study_progress using the default component.
   */
  public static ActivityStudyProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_study_progress.
    return (ActivityStudyProgressBinding)bind(component, view, R.layout.activity_study_progress);
  }
}
