/*
 * Wraps question_dialog_layout: a constraint-layout root with a RecyclerView of answers and a
 * question text view. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the two children by id and fails at once with the missing id's resource name, rather than
 * returning a binding with null fields.
 */
package com.pelritec.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.history.R;

public final class QuestionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView question;

  private QuestionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answers, @NonNull ConstraintLayout layout, @NonNull TextView question) {
    this.rootView = rootView;
    this.answers = answers;
    this.layout = layout;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately on the next lines.
    View root = inflater.inflate(R.layout.question_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so only answers and question can be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new QuestionDialogLayoutBinding((ConstraintLayout) rootView, answers, layout,
          question);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing question
    // view is reported by its id name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
