/*
 * Wraps grid_item_layout, whose root is a ConstraintLayout, with references to four TextViews,
 * using plain view binding. inflate creates the tree and passes it to bind. bind checks the
 * children in the order learnFinishTv, monarchTv, timeTv, tvDynasty and throws on the first one
 * missing. So a constructed instance always has all four views set.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.history.R;

public final class GridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView learnFinishTv;

  @NonNull
  public final TextView monarchTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvDynasty;

  private GridItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnFinishTv, @NonNull TextView monarchTv, @NonNull TextView timeTv,
      @NonNull TextView tvDynasty) {
    this.rootView = rootView;
    this.learnFinishTv = learnFinishTv;
    this.monarchTv = monarchTv;
    this.timeTv = timeTv;
    this.tvDynasty = tvDynasty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach it. The
    // addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the missing ID there. If timeTv is
    // absent, the first two lookups succeed and the message names the timeTv resource.
    missingId: {
      id = R.id.learnFinishTv;
      TextView learnFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (learnFinishTv == null) {
        break missingId;
      }

      id = R.id.monarchTv;
      TextView monarchTv = ViewBindings.findChildViewById(rootView, id);
      if (monarchTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tvDynasty;
      TextView tvDynasty = ViewBindings.findChildViewById(rootView, id);
      if (tvDynasty == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's root type; any other root throws
      // ClassCastException.
      return new GridItemLayoutBinding((ConstraintLayout) rootView, learnFinishTv, monarchTv,
          timeTv, tvDynasty);
    }
    // Runs only after a break, because finding all four views returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
