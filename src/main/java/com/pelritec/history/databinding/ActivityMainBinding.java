/*
 * Holds typed references to every view of the main screen's layout plus the view-model variable,
 * so callers reach views as fields such as binding.editEt rather than by lookup. A subclass passes
 * each view into the protected constructor, which stores them once; after that they never change
 * for the life of this binding. setViewModel is abstract, so storing the model in mViewModel and
 * pushing it into the views are left to that subclass.
 */
package com.pelritec.history.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.history.view.HistoryView;
import com.pelritec.history.view.WaterProgress;
import com.pelritec.history.vm.HistoryViewModel;

/**
 * Abstract binding for activity_main: one final reference per view, set once in the constructor,
 * plus the bindable view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final HistoryView history;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WaterProgress progress;

  @NonNull
  public final TextView randomMonarch;

  @NonNull
  public final TextView randomQuestion;

  @NonNull
  public final TextView randomQuestionStatus;

  @NonNull
  public final TextView randomTitleTv;

  @NonNull
  public final ImageView searchIcon;

  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * The argument order must match the slot casts in ActivityMainBindingImpl.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView bgIV, @NonNull EditText editEt, @NonNull HistoryView history,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout main, @NonNull WaterProgress progress,
      @NonNull TextView randomMonarch, @NonNull TextView randomQuestion,
      @NonNull TextView randomQuestionStatus, @NonNull TextView randomTitleTv,
      @NonNull ImageView searchIcon) {
    // ViewDataBinding keeps the component and root, and sizes its observer slots by
    // _localFieldCount, the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIV = bgIV;
    this.editEt = editEt;
    this.history = history;
    this.loading = loading;
    this.main = main;
    this.progress = progress;
    this.randomMonarch = randomMonarch;
    this.randomQuestion = randomQuestion;
    this.randomQuestionStatus = randomQuestionStatus;
    this.randomTitleTv = randomTitleTv;
    this.searchIcon = searchIcon;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
