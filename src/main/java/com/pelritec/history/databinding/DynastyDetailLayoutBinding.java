/*
 * Binding for the dynasty detail layout, holding eight non-null views including a GridView and the
 * header ConstraintLayout. The inflate overloads create a tree from
 * R.layout.dynasty_detail_layout, and bind wraps one that already exists. Each goes through
 * ViewDataBinding with that layout ID, and the binding returned is cast to this type. Callers
 * reach each view through the public final fields.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.history.R;

public abstract class DynastyDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dynastyTv;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final TextView introductionContentTv;

  @NonNull
  public final TextView introductionTitleTv;

  @NonNull
  public final TextView monarchNumTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Views are stored in parameter order. Five are TextViews, so a swapped argument compiles but
   * binds the wrong view; _localFieldCount goes to the superclass.
   */
  protected DynastyDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView back, @NonNull TextView dynastyTv, @NonNull GridView gridView,
      @NonNull ConstraintLayout headerCl, @NonNull TextView introductionContentTv,
      @NonNull TextView introductionTitleTv, @NonNull TextView monarchNumTv,
      @NonNull TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dynastyTv = dynastyTv;
    this.gridView = gridView;
    this.headerCl = headerCl;
    this.introductionContentTv = introductionContentTv;
    this.introductionTitleTv = introductionTitleTv;
    this.monarchNumTv = monarchNumTv;
    this.timeTv = timeTv;
  }

  @NonNull
  public static DynastyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. attachToRoot decides whether root becomes the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynastyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dynasty_detail_layout under root, which may be null, and returns
    // the binding for it.
    return ViewDataBinding.<DynastyDetailLayoutBinding>inflateInternal(inflater, R.layout.dynasty_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DynastyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached, as with inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynastyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the tree is never added to a parent.
    return ViewDataBinding.<DynastyDetailLayoutBinding>inflateInternal(inflater, R.layout.dynasty_detail_layout, null, false, component);
  }

  public static DynastyDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynastyDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view was inflated from dynasty_detail_layout; otherwise the returned binding
    // is not this type.
    return (DynastyDetailLayoutBinding)bind(component, view, R.layout.dynasty_detail_layout);
  }
}
