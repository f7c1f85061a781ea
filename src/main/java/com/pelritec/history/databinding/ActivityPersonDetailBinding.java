/*
 * Declares the person-detail screen's binding: fifteen non-null view references, a
 * PersonDetailModel slot marked @Bindable, and static factories for
 * R.layout.activity_person_detail. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that already exists. In both cases the
 * result is returned as this type. ActivityPersonDetailBindingImpl finds the views, hands them to
 * the protected constructor and implements setViewModel. Callers then read the views through the
 * public final fields.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.history.R;
import com.pelritec.history.vm.PersonDetailModel;

public abstract class ActivityPersonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout briefBiographyLL;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final ProgressBar learningProgressPb;

  @NonNull
  public final TextView learningProgressScheduleTv;

  @NonNull
  public final TextView learningProgressTv;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView monarchH5Tv;

  @NonNull
  public final TextView monarchTv;

  @NonNull
  public final ImageView player;

  @NonNull
  public final ImageView playerBg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView upToStandardTv;

  @Bindable
  protected PersonDetailModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed fields, and the subclass passes 0.
   * Views must arrive in this parameter order. Many share a type, such as nine TextViews, so a
   * swapped argument still compiles but binds the wrong view.
   */
  protected ActivityPersonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView back, @NonNull LinearLayout briefBiographyLL, @NonNull TextView detailTv,
      @NonNull ConstraintLayout headerCl, @NonNull ProgressBar learningProgressPb,
      @NonNull TextView learningProgressScheduleTv, @NonNull TextView learningProgressTv,
      @NonNull ProgressBar loading, @NonNull TextView monarchH5Tv, @NonNull TextView monarchTv,
      @NonNull ImageView player, @NonNull ImageView playerBg, @NonNull NestedScrollView scrollView,
      @NonNull TextView timeTv, @NonNull TextView upToStandardTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.briefBiographyLL = briefBiographyLL;
    this.detailTv = detailTv;
    this.headerCl = headerCl;
    this.learningProgressPb = learningProgressPb;
    this.learningProgressScheduleTv = learningProgressScheduleTv;
    this.learningProgressTv = learningProgressTv;
    this.loading = loading;
    this.monarchH5Tv = monarchH5Tv;
    this.monarchTv = monarchTv;
    this.player = player;
    this.playerBg = playerBg;
    this.scrollView = scrollView;
    this.timeTv = timeTv;
    this.upToStandardTv = upToStandardTv;
  }

  /**
   * ActivityPersonDetailBindingImpl implements this by assigning mViewModel and nothing more.
   */
  public abstract void setViewModel(@Nullable PersonDetailModel viewModel);

  @Nullable
  public PersonDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component. attachToRoot decides whether the new
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_person_detail under root and returns the binding for it.
    // With a null root there is no parent to attach to.
    return ViewDataBinding.<ActivityPersonDetailBinding>inflateInternal(inflater, R.layout.activity_person_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the tree comes back detached, just as with inflate(inflater, null,
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree is never added to any parent.
    return ViewDataBinding.<ActivityPersonDetailBinding>inflateInternal(inflater, R.layout.activity_person_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static ActivityPersonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_person_detail, so the binding returned for it
    // is of this type.
    return (ActivityPersonDetailBinding)bind(component, view, R.layout.activity_person_detail);
  }
}
