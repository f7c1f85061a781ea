/*
 * Holds the views of the item_study_progress layout, a progress bar and a constraint layout, for a
 * data-binding class that subclasses this abstract type. The inflate and bind overloads all hand
 * the work to ViewDataBinding with that layout id. When no component is passed, they use
 * DataBindingUtil's default component, so callers never construct the binding themselves.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.history.R;

public abstract class ItemStudyProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout item;

  /**
   * Passes the binding component, root view and count of observed fields to ViewDataBinding, then
   * keeps the two views found in the layout.
   */
  protected ItemStudyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circularProgressBar, ConstraintLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.item = item;
  }

  @NonNull
  public static ItemStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStudyProgressBinding>inflateInternal(inflater, R.layout.item_study_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated view comes back detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ItemStudyProgressBinding>inflateInternal(inflater, R.layout.item_study_progress, null, false, component);
  }

  public static ItemStudyProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a general binding for this layout id and view,
    // and the cast expects it to be a subclass of this type.
    return (ItemStudyProgressBinding)bind(component, view, R.layout.item_study_progress);
  }
}
