/*
 * Wraps the dynasty dialog layout, whose root is a ConstraintLayout, with direct references to one
 * TextView and two ImageViews. It uses plain view binding, with no binding component or rebind
 * cycle. inflate creates the tree and hands it to bind, which looks up each child by ID. bind
 * throws with the resource name of the first one missing, so a built instance always has all three
 * views.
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

public final class DynastyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dynastyDetailDialogTv;

  @NonNull
  public final ImageView player;

  @NonNull
  public final ImageView playerBg;

  private DynastyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynastyDetailDialogTv, @NonNull ImageView player,
      @NonNull ImageView playerBg) {
    this.rootView = rootView;
    this.dynastyDetailDialogTv = dynastyDetailDialogTv;
    this.player = player;
    this.playerBg = playerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynastyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynastyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can use its layout params, but the view is attached by
    // hand afterwards. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dynasty_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynastyDialogLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. If
    // player is absent, for example, the message names the resource for R.id.player.
    missingId: {
      id = R.id.dynastyDetailDialogTv;
      TextView dynastyDetailDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dynastyDetailDialogTv == null) {
        break missingId;
      }

      id = R.id.player;
      ImageView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerBg;
      ImageView playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DynastyDialogLayoutBinding((ConstraintLayout) rootView, dynastyDetailDialogTv,
          player, playerBg);
    }
    // Reached only by a break, since a full match returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
