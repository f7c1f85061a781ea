/*
 * Wraps an inflated progerss_dialog_layout: a constraint-layout root holding four text views and
 * two image views. inflate builds the view tree, adds it to the parent only when asked, and hands
 * it to bind. bind finds each child by id and builds the immutable holder. If any of the six child
 * views is absent, bind throws instead of returning a partly filled binding, so every public field
 * can be read without null checks.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.history.R;

public final class ProgerssDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dynastyDetailDialogTv;

  @NonNull
  public final TextView dynastyDetailTitleTv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView monarchTitleTv;

  @NonNull
  public final TextView monarchTv;

  @NonNull
  public final ImageView personBg;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Private, so instances come only from bind, after all six child views were found.
   */
  private ProgerssDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynastyDetailDialogTv, @NonNull TextView dynastyDetailTitleTv,
      @NonNull ConstraintLayout layout, @NonNull TextView monarchTitleTv,
      @NonNull TextView monarchTv, @NonNull ImageView personBg, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.dynastyDetailDialogTv = dynastyDetailDialogTv;
    this.dynastyDetailTitleTv = dynastyDetailTitleTv;
    this.layout = layout;
    this.monarchTitleTv = monarchTitleTv;
    this.monarchTv = monarchTv;
    this.personBg = personBg;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgerssDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgerssDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater give the root layout params from
    // parent, while attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.progerss_dialog_layout, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgerssDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dynastyDetailDialogTv;
      TextView dynastyDetailDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dynastyDetailDialogTv == null) {
        break missingId;
      }

      id = R.id.dynastyDetailTitleTv;
      TextView dynastyDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dynastyDetailTitleTv == null) {
        break missingId;
      }

      // The layout field is the root itself, so it needs no lookup and can never be missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.monarchTitleTv;
      TextView monarchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monarchTitleTv == null) {
        break missingId;
      }

      id = R.id.monarchTv;
      TextView monarchTv = ViewBindings.findChildViewById(rootView, id);
      if (monarchTv == null) {
        break missingId;
      }

      id = R.id.personBg;
      ImageView personBg = ViewBindings.findChildViewById(rootView, id);
      if (personBg == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      return new ProgerssDialogLayoutBinding((ConstraintLayout) rootView, dynastyDetailDialogTv,
          dynastyDetailTitleTv, layout, monarchTitleTv, monarchTv, personBg, shareIcon);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.monarchTv
    // when monarchTitleTv was found but monarchTv was not, so the message names the first view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
