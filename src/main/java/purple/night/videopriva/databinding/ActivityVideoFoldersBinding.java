/*
 * Binds activity_video_folders: a LinearLayout root with an add-folder image, a folder
 * RecyclerView, an empty-state image and a back image. inflate builds the tree and hands it to
 * bind, which returns a binding only when all four children are found and otherwise throws a
 * NullPointerException naming the first missing ID. MediaFoldersActivity creates it in
 * createBinding and drives these views.
 */
package purple.night.videopriva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_video_folders.
 */
public final class ActivityVideoFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFoldersIv;

  /**
   * Gets no layout manager or adapter here; MediaFoldersActivity sets both in initialize.
   */
  @NonNull
  public final RecyclerView bucketRv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final ImageView ivBack;

  private ActivityVideoFoldersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addFoldersIv, @NonNull RecyclerView bucketRv, @NonNull ImageView emptyIv,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.addFoldersIv = addFoldersIv;
    this.bucketRv = bucketRv;
    this.emptyIv = emptyIv;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only on request, with parent
    // then required non-null.
    View root = inflater.inflate(R.layout.activity_video_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFoldersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves the missing one for the error message.
    int id;
    missingId: {
      id = R.id.addFoldersIv;
      ImageView addFoldersIv = ViewBindings.findChildViewById(rootView, id);
      if (addFoldersIv == null) {
        break missingId;
      }

      id = R.id.bucketRv;
      RecyclerView bucketRv = ViewBindings.findChildViewById(rootView, id);
      if (bucketRv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityVideoFoldersBinding((LinearLayout) rootView, addFoldersIv, bucketRv,
          emptyIv, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
