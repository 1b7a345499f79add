/*
 * Binds R.layout.activity_hot_video_detail. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds six required views below a FrameLayout root, in field order, and throws
 * with the resource name of the first one absent. The instance exposes those views as final fields
 * and returns the root from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_hot_video_detail.
 */
public final class ActivityHotVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 vp2VideoDetail;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private ActivityHotVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivInfo, @NonNull LinearLayout llSave, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull ViewPager2 vp2VideoDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.llSave = llSave;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vp2VideoDetail = vp2VideoDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root instead of parent, while parent
    // can still set layout params.
    View root = inflater.inflate(R.layout.activity_hot_video_detail, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotVideoDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Checked in order iv_back, iv_info, ll_save, tv_desc, tv_name, vp2_video_detail. With
      // several views missing, the earliest one in that order is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp2_video_detail;
      ViewPager2 vp2VideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vp2VideoDetail == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout. Any other root type throws ClassCastException.
      return new ActivityHotVideoDetailBinding((FrameLayout) rootView, ivBack, ivInfo, llSave,
          tvDesc, tvName, vp2VideoDetail);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
