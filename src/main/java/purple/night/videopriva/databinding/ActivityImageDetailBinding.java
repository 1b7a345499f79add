/*
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up four required
 * views below a FrameLayout root, in field order, and throws naming the first one absent. The
 * instance keeps the root and those views in final fields, so callers use the fields instead of
 * repeating lookups.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_image_detail, the wallpaper detail screen.
 */
public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backArrow;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button setWallpaperButton;

  @NonNull
  public final ImageView wallpaperDetailImageView;

  /**
   * Private, so instances come only from bind, once all four views are found.
   */
  private ActivityImageDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView backArrow,
      @NonNull Button saveButton, @NonNull Button setWallpaperButton,
      @NonNull ImageView wallpaperDetailImageView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.saveButton = saveButton;
    this.setWallpaperButton = setWallpaperButton;
    this.wallpaperDetailImageView = wallpaperDetailImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, while parent can still supply
    // layout params.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    // After a break, id names the view whose lookup failed.
    int id;
    missingId: {
      // Order is back_arrow, save_button, set_wallpaper_button, wallpaper_detail_image_view. The
      // first missing view in that order is the one reported.
      id = R.id.back_arrow;
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_button;
      Button setWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      id = R.id.wallpaper_detail_image_view;
      ImageView wallpaperDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperDetailImageView == null) {
        break missingId;
      }

      // Assumes a FrameLayout root. Any other root type throws ClassCastException.
      return new ActivityImageDetailBinding((FrameLayout) rootView, backArrow, saveButton,
          setWallpaperButton, wallpaperDetailImageView);
    }
    // The message carries the full package:type/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
