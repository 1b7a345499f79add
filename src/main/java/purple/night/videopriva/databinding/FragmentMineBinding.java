/*
 * Binds the views of the fragment_mine layout to typed fields so callers reach them without
 * repeated lookups. Every instance comes from bind, either directly on an inflated view or through
 * an inflate overload that first inflates R.layout.fragment_mine. bind looks up seventeen required
 * child views by ID, throws naming the first one missing, and otherwise builds the object, so no
 * public field is ever null. getRoot returns the FrameLayout at the top of the layout.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView agreementEntryArrow;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final ImageView feedbackEntryArrow;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ImageView privacyEntryArrow;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvGetAllPrivilege;

  @NonNull
  public final TextView userIdTextView;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatButton vipEntryButton;

  @NonNull
  public final AppCompatImageView vipEntryImage;

  @NonNull
  public final ConstraintLayout vipEntryLayout;

  @NonNull
  public final ImageView vipIc;

  /**
   * Private so that only bind, after all seventeen lookups have succeeded, can create a binding,
   * which keeps every field non-null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView agreementEntryArrow, @NonNull LinearLayout agreementLayout,
      @NonNull ImageView avatarImageView, @NonNull TextView copyButton,
      @NonNull ImageView feedbackEntryArrow, @NonNull LinearLayout feedbackLayout,
      @NonNull ImageView privacyEntryArrow, @NonNull LinearLayout privacyLayout,
      @NonNull TextView titleTextView, @NonNull TextView tvGetAllPrivilege,
      @NonNull TextView userIdTextView, @NonNull ConstraintLayout userInfoLayout,
      @NonNull AppCompatButton vipEntryButton, @NonNull AppCompatImageView vipEntryImage,
      @NonNull ConstraintLayout vipEntryLayout, @NonNull ImageView vipIc) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.agreementEntryArrow = agreementEntryArrow;
    this.agreementLayout = agreementLayout;
    this.avatarImageView = avatarImageView;
    this.copyButton = copyButton;
    this.feedbackEntryArrow = feedbackEntryArrow;
    this.feedbackLayout = feedbackLayout;
    this.privacyEntryArrow = privacyEntryArrow;
    this.privacyLayout = privacyLayout;
    this.titleTextView = titleTextView;
    this.tvGetAllPrivilege = tvGetAllPrivilege;
    this.userIdTextView = userIdTextView;
    this.userInfoLayout = userInfoLayout;
    this.vipEntryButton = vipEntryButton;
    this.vipEntryImage = vipEntryImage;
    this.vipEntryLayout = vipEntryLayout;
    this.vipIc = vipIc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is inflated without parent layout params
    // and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call so that inflate returns the layout root, not the
    // parent; attaching is done separately below, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Each lookup sets id before searching, so after a break the id names the view that failed: a
    // layout missing copy_button leaves id at R.id.copy_button, with the four earlier lookups
    // already done.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.agreement_entry_arrow;
      ImageView agreementEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (agreementEntryArrow == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.copy_button;
      // The generic return type is checked against the variable, so a view with this ID that is
      // not a TextView raises ClassCastException at this assignment rather than returning null.
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.feedback_entry_arrow;
      ImageView feedbackEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEntryArrow == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.privacy_entry_arrow;
      ImageView privacyEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyEntryArrow == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_get_all_privilege;
      TextView tvGetAllPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAllPrivilege == null) {
        break missingId;
      }

      id = R.id.user_id_text_view;
      TextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // Nested layouts such as this ConstraintLayout are looked up by ID like any other view, so
      // views inside them are still found from rootView.
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.vip_entry_button;
      AppCompatButton vipEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (vipEntryButton == null) {
        break missingId;
      }

      id = R.id.vip_entry_image;
      AppCompatImageView vipEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (vipEntryImage == null) {
        break missingId;
      }

      id = R.id.vip_entry_layout;
      ConstraintLayout vipEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipEntryLayout == null) {
        break missingId;
      }

      id = R.id.vip_ic;
      ImageView vipIc = ViewBindings.findChildViewById(rootView, id);
      if (vipIc == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if bind receives a root of another
      // type, even when every child ID was found.
      return new FragmentMineBinding((FrameLayout) rootView, adContainer, agreementEntryArrow,
          agreementLayout, avatarImageView, copyButton, feedbackEntryArrow, feedbackLayout,
          privacyEntryArrow, privacyLayout, titleTextView, tvGetAllPrivilege, userIdTextView,
          userInfoLayout, vipEntryButton, vipEntryImage, vipEntryLayout, vipIc);
    }
    // The message carries the full resource name from getResourceName, letting a layout change
    // that drops or renames a required ID be traced to that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
