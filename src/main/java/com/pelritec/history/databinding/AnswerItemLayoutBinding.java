/*
 * Binding for answer_item_layout that holds one TextView, title. The one-argument inflate builds a
 * detached tree, while the three-argument form lets the caller give a parent and choose whether to
 * attach. bind wraps a tree that already exists. Each path ends in ViewDataBinding with this
 * layout's ID.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.history.R;

public abstract class AnswerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The superclass receives the binding component, root view and observed-field count; title must
   * be non-null.
   */
  protected AnswerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static AnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerItemLayoutBinding>inflateInternal(inflater, R.layout.answer_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerItemLayoutBinding>inflateInternal(inflater, R.layout.answer_item_layout, null, false, component);
  }

  public static AnswerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from answer_item_layout.
    return (AnswerItemLayoutBinding)bind(component, view, R.layout.answer_item_layout);
  }
}
