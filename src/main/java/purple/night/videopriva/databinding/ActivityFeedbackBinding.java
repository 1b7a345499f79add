/*
 * Binds R.layout.activity_feedback. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up five required views below the root and throws naming the first one that is
 * missing. An instance only holds the root LinearLayout and those views in final fields, so
 * callers reach each view through a field instead of repeating lookups.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactEmailEt;

  @NonNull
  public final RecyclerView feedbackHistoryRecyclerView;

  @NonNull
  public final EditText problemDescEt;

  @NonNull
  public final TextView selectedProblemTypeTextView;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contactEmailEt,
      @NonNull RecyclerView feedbackHistoryRecyclerView, @NonNull EditText problemDescEt,
      @NonNull TextView selectedProblemTypeTextView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.contactEmailEt = contactEmailEt;
    this.feedbackHistoryRecyclerView = feedbackHistoryRecyclerView;
    this.problemDescEt = problemDescEt;
    this.selectedProblemTypeTextView = selectedProblemTypeTextView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent. A
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, contact_email_et is checked
      // and reported first.
      id = R.id.contact_email_et;
      EditText contactEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailEt == null) {
        break missingId;
      }

      id = R.id.feedback_history_recycler_view;
      RecyclerView feedbackHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.problem_desc_et;
      EditText problemDescEt = ViewBindings.findChildViewById(rootView, id);
      if (problemDescEt == null) {
        break missingId;
      }

      id = R.id.selected_problem_type_text_view;
      TextView selectedProblemTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedProblemTypeTextView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contactEmailEt,
          feedbackHistoryRecyclerView, problemDescEt, selectedProblemTypeTextView, submitButton);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
