/*
 * Binds R.layout.activity_player_encrypt. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up four required views below the root, in field order, and throws
 * naming the first one absent. The instance holds the root LinearLayout and those views in final
 * fields for direct access.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_player_encrypt.
 */
public final class ActivityPlayerEncryptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText pwInputView;

  @NonNull
  public final TextView pwTipsTv;

  @NonNull
  public final TextView setPwTv;

  /**
   * Private, so only bind creates instances, after all four views are found.
   */
  private ActivityPlayerEncryptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull EditText pwInputView, @NonNull TextView pwTipsTv, @NonNull TextView setPwTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pwInputView = pwInputView;
    this.pwTipsTv = pwTipsTv;
    this.setPwTv = setPwTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, while parent can still
    // provide layout params.
    View root = inflater.inflate(R.layout.activity_player_encrypt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerEncryptBinding bind(@NonNull View rootView) {
    // After a break, id holds the view whose lookup failed.
    int id;
    missingId: {
      // Checked in order ivBack, pwInputView, pwTipsTv, setPwTv. With several views missing, the
      // earliest one in that order is reported.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pwInputView;
      EditText pwInputView = ViewBindings.findChildViewById(rootView, id);
      if (pwInputView == null) {
        break missingId;
      }

      id = R.id.pwTipsTv;
      TextView pwTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pwTipsTv == null) {
        break missingId;
      }

      id = R.id.setPwTv;
      TextView setPwTv = ViewBindings.findChildViewById(rootView, id);
      if (setPwTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPlayerEncryptBinding((LinearLayout) rootView, ivBack, pwInputView,
          pwTipsTv, setPwTv);
    }
    // getResourceName returns the full package:type/entry name of the missing view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
