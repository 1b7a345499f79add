/*
 * Binds activity_sub_pay under a FrameLayout root and exposes its 21 required child views:
 * TextViews, ImageViews, two LinearLayouts, a VideoView and a RecyclerView. inflate produces the
 * view tree and hands its root to bind, which looks the children up one by one in a fixed order
 * and stops at the first one not found. Only when all 21 are present does bind call the private
 * constructor, so every public field of a returned binding is non-null. A missing child ends in a
 * NullPointerException carrying that child's resource name.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_sub_pay, the paid page of every sub_style but 2.
 */
public final class ActivitySubPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstItemPromoteTv;

  @NonNull
  public final ImageView handImageView;

  @NonNull
  public final LinearLayout itemLay1;

  @NonNull
  public final LinearLayout itemLay2;

  /**
   * Declared as plain View, so whatever widget carries this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final TextView memberName1Tv;

  @NonNull
  public final TextView memberName2Tv;

  @NonNull
  public final TextView memberPrice1Tv;

  @NonNull
  public final TextView memberPrice2Tv;

  @NonNull
  public final TextView memberPriceDay1Tv;

  @NonNull
  public final TextView memberProtocolTv;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final TextView openTvLayout;

  @NonNull
  public final ImageView pagePicIv;

  @NonNull
  public final ImageView picBeautyIv;

  /**
   * Typed as VideoView; if the ID belongs to another widget type, bind fails with
   * ClassCastException rather than reaching its null check.
   */
  @NonNull
  public final VideoView playView;

  @NonNull
  public final ImageView styleImage1;

  /**
   * Neither adapter nor layout manager is set by this binding; the code that uses it must supply
   * both.
   */
  @NonNull
  public final RecyclerView styleRecyclerView;

  @NonNull
  public final TextView styleText1;

  private ActivitySubPayBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstItemPromoteTv,
      @NonNull ImageView handImageView, @NonNull LinearLayout itemLay1,
      @NonNull LinearLayout itemLay2, @NonNull View marginView, @NonNull TextView memberName1Tv,
      @NonNull TextView memberName2Tv, @NonNull TextView memberPrice1Tv,
      @NonNull TextView memberPrice2Tv, @NonNull TextView memberPriceDay1Tv,
      @NonNull TextView memberProtocolTv, @NonNull TextView memberTv,
      @NonNull TextView openTvLayout, @NonNull ImageView pagePicIv, @NonNull ImageView picBeautyIv,
      @NonNull VideoView playView, @NonNull ImageView styleImage1,
      @NonNull RecyclerView styleRecyclerView, @NonNull TextView styleText1) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.firstItemPromoteTv = firstItemPromoteTv;
    this.handImageView = handImageView;
    this.itemLay1 = itemLay1;
    this.itemLay2 = itemLay2;
    this.marginView = marginView;
    this.memberName1Tv = memberName1Tv;
    this.memberName2Tv = memberName2Tv;
    this.memberPrice1Tv = memberPrice1Tv;
    this.memberPrice2Tv = memberPrice2Tv;
    this.memberPriceDay1Tv = memberPriceDay1Tv;
    this.memberProtocolTv = memberProtocolTv;
    this.memberTv = memberTv;
    this.openTvLayout = openTvLayout;
    this.pagePicIv = pagePicIv;
    this.picBeautyIv = picBeautyIv;
    this.playView = playView;
    this.styleImage1 = styleImage1;
    this.styleRecyclerView = styleRecyclerView;
    this.styleText1 = styleText1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySubPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the FrameLayout root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below attaches only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_sub_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw after the block can name the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; when several views are missing,
      // only the first in this order is reported.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstItemPromoteTv;
      TextView firstItemPromoteTv = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPromoteTv == null) {
        break missingId;
      }

      id = R.id.handImageView;
      ImageView handImageView = ViewBindings.findChildViewById(rootView, id);
      if (handImageView == null) {
        break missingId;
      }

      id = R.id.itemLay1;
      LinearLayout itemLay1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay1 == null) {
        break missingId;
      }

      id = R.id.itemLay2;
      LinearLayout itemLay2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLay2 == null) {
        break missingId;
      }

      id = R.id.marginView;
      // The target type View accepts any widget, so this check fails only when the ID is absent.
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.memberName1Tv;
      TextView memberName1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberName1Tv == null) {
        break missingId;
      }

      id = R.id.memberName2Tv;
      TextView memberName2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberName2Tv == null) {
        break missingId;
      }

      id = R.id.memberPrice1Tv;
      TextView memberPrice1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice1Tv == null) {
        break missingId;
      }

      id = R.id.memberPrice2Tv;
      TextView memberPrice2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPrice2Tv == null) {
        break missingId;
      }

      id = R.id.memberPriceDay1Tv;
      TextView memberPriceDay1Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceDay1Tv == null) {
        break missingId;
      }

      id = R.id.memberProtocolTv;
      TextView memberProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocolTv == null) {
        break missingId;
      }

      id = R.id.memberTv;
      TextView memberTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTv == null) {
        break missingId;
      }

      id = R.id.openTvLayout;
      TextView openTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTvLayout == null) {
        break missingId;
      }

      id = R.id.pagePicIv;
      ImageView pagePicIv = ViewBindings.findChildViewById(rootView, id);
      if (pagePicIv == null) {
        break missingId;
      }

      id = R.id.picBeautyIv;
      ImageView picBeautyIv = ViewBindings.findChildViewById(rootView, id);
      if (picBeautyIv == null) {
        break missingId;
      }

      id = R.id.playView;
      // The generic result is cast to VideoView at this assignment, so a widget of another type
      // under playView throws ClassCastException here instead of reaching the null check.
      VideoView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.styleImage1;
      ImageView styleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (styleImage1 == null) {
        break missingId;
      }

      id = R.id.styleRecyclerView;
      // Same rule as playView: a non-RecyclerView under this ID throws ClassCastException, not the
      // missing-view error.
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.styleText1;
      TextView styleText1 = ViewBindings.findChildViewById(rootView, id);
      if (styleText1 == null) {
        break missingId;
      }

      // The root itself is not looked up; it must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ActivitySubPayBinding((FrameLayout) rootView, closeIv, contentLayout,
          firstItemPromoteTv, handImageView, itemLay1, itemLay2, marginView, memberName1Tv,
          memberName2Tv, memberPrice1Tv, memberPrice2Tv, memberPriceDay1Tv, memberProtocolTv,
          memberTv, openTvLayout, pagePicIv, picBeautyIv, playView, styleImage1, styleRecyclerView,
          styleText1);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
