/*
 * Binds activity_select_logo_layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by ID and builds the binding only when all four
 * are found. getRoot returns the LinearLayout root to the caller, which adds it to the screen. If
 * a child is absent, bind throws a NullPointerException naming the first missing ID in lookup
 * order.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_select_logo_layout.
 */
public final class ActivitySelectLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNowLogo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvChange;

  private ActivitySelectLogoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNowLogo, @NonNull RecyclerView rvContent, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNowLogo = ivNowLogo;
    this.rvContent = rvContent;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the branch below adds the view by hand, so the parent
    // only supplies layout params here, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_select_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLogoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNowLogo;
      ImageView ivNowLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNowLogo == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivitySelectLogoLayoutBinding((LinearLayout) rootView, ivBack, ivNowLogo,
          rvContent, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
