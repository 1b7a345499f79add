/*
 * Binds the views of the fragment_home layout to typed fields so callers reach them without
 * repeated lookups. Every instance comes from bind, either directly on an already inflated view or
 * through an inflate overload that first inflates R.layout.fragment_home. bind looks up fourteen
 * required child views by ID and builds the object only when all are found, so each public field
 * is non-null for the life of the binding. getRoot returns the root ConstraintLayout that holds
 * them.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flHotVideoTab;

  @NonNull
  public final FrameLayout flMainVipApply;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final LinearLayout playerEncryptLayout;

  @NonNull
  public final LinearLayout privacyFilmLayout;

  @NonNull
  public final LinearLayout privacyGalleryLayout;

  @NonNull
  public final LinearLayout replaceAppIconLayout;

  @NonNull
  public final RecyclerView rvHotVideoTab;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTvHint;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final AppCompatTextView tvMainVipTip;

  /**
   * Private so that bind, which has already rejected any null lookup, is the only way to create a
   * binding.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout flHotVideoTab, @NonNull FrameLayout flMainVipApply,
      @NonNull LinearLayout llHot, @NonNull ScrollView nsvContainer,
      @NonNull LinearLayout playerEncryptLayout, @NonNull LinearLayout privacyFilmLayout,
      @NonNull LinearLayout privacyGalleryLayout, @NonNull LinearLayout replaceAppIconLayout,
      @NonNull RecyclerView rvHotVideoTab, @NonNull TextView titleTv,
      @NonNull TextView titleTvHint, @NonNull TextView tvHot,
      @NonNull AppCompatTextView tvMainVipTip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flHotVideoTab = flHotVideoTab;
    this.flMainVipApply = flMainVipApply;
    this.llHot = llHot;
    this.nsvContainer = nsvContainer;
    this.playerEncryptLayout = playerEncryptLayout;
    this.privacyFilmLayout = privacyFilmLayout;
    this.privacyGalleryLayout = privacyGalleryLayout;
    this.replaceAppIconLayout = replaceAppIconLayout;
    this.rvHotVideoTab = rvHotVideoTab;
    this.titleTv = titleTv;
    this.titleTvHint = titleTvHint;
    this.tvHot = tvHot;
    this.tvMainVipTip = tvMainVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and attaching
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, because inflating with attach
    // true would return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if tvHot is absent, the first
    // twelve lookups succeed, the thirteenth breaks out, and tvMainVipTip is never searched for.
    missingId: {
      id = R.id.adContainer;
      // The result type is inferred from the variable, so a view that has this ID but is not a
      // FrameLayout fails with ClassCastException here instead of producing null.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_hot_video_tab;
      FrameLayout flHotVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (flHotVideoTab == null) {
        break missingId;
      }

      id = R.id.fl_main_vip_apply;
      FrameLayout flMainVipApply = ViewBindings.findChildViewById(rootView, id);
      if (flMainVipApply == null) {
        break missingId;
      }

      id = R.id.llHot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.playerEncryptLayout;
      LinearLayout playerEncryptLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerEncryptLayout == null) {
        break missingId;
      }

      id = R.id.privacyFilmLayout;
      LinearLayout privacyFilmLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyFilmLayout == null) {
        break missingId;
      }

      id = R.id.privacyGalleryLayout;
      LinearLayout privacyGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyGalleryLayout == null) {
        break missingId;
      }

      id = R.id.replaceAppIconLayout;
      LinearLayout replaceAppIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceAppIconLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot_video_tab;
      RecyclerView rvHotVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHotVideoTab == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleTv_hint;
      TextView titleTvHint = ViewBindings.findChildViewById(rootView, id);
      if (titleTvHint == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_main_vip_tip;
      AppCompatTextView tvMainVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVipTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, for
      // example a view from another layout that happens to contain these IDs.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adContainer, flHotVideoTab,
          flMainVipApply, llHot, nsvContainer, playerEncryptLayout, privacyFilmLayout,
          privacyGalleryLayout, replaceAppIconLayout, rvHotVideoTab, titleTv, titleTvHint, tvHot,
          tvMainVipTip);
    }
    // getResourceName gives the full package:type/entry form, so the message names exactly which
    // required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
