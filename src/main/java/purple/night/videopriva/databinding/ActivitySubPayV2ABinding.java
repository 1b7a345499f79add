/*
 * Binds activity_sub_pay_v2_a: a FrameLayout root with 13 required children, namely nine
 * TextViews, one ImageView, two LinearLayouts and one VideoView. Compared with
 * ActivitySubPayBinding it adds btnSub and memberPriceDay2Tv but has no RecyclerView, style or
 * picture views. inflate builds the view tree and passes it to bind, which checks each child in a
 * fixed order. The binding exists only when all 13 are found; otherwise bind throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import purple.night.videopriva.R;

/**
 * Holds the views of R.layout.activity_sub_pay_v2_a, the paid page of sub_style 2.
 */
public final class ActivitySubPayV2ABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is camel-cased from the layout ID btn_sub, so code and XML spell it
   * differently.
   */
  @NonNull
  public final TextView btnSub;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView firstItemPromoteTv;

  @NonNull
  public final LinearLayout itemLay1;

  @NonNull
  public final LinearLayout itemLay2;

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

  /**
   * Present here but not in ActivitySubPayBinding, which binds only the first per-day price view.
   */
  @NonNull
  public final TextView memberPriceDay2Tv;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final VideoView playView;

  /**
   * Private: only bind constructs it, after all 13 lookups succeed.
   */
  private ActivitySubPayV2ABinding(@NonNull FrameLayout rootView, @NonNull TextView btnSub,
      @NonNull ImageView closeIv, @NonNull TextView firstItemPromoteTv,
      @NonNull LinearLayout itemLay1, @NonNull LinearLayout itemLay2,
      @NonNull TextView memberName1Tv, @NonNull TextView memberName2Tv,
      @NonNull TextView memberPrice1Tv, @NonNull TextView memberPrice2Tv,
      @NonNull TextView memberPriceDay1Tv, @NonNull TextView memberPriceDay2Tv,
      @NonNull TextView memberTv, @NonNull VideoView playView) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.closeIv = closeIv;
    this.firstItemPromoteTv = firstItemPromoteTv;
    this.itemLay1 = itemLay1;
    this.itemLay2 = itemLay2;
    this.memberName1Tv = memberName1Tv;
    this.memberName2Tv = memberName2Tv;
    this.memberPrice1Tv = memberPrice1Tv;
    this.memberPrice2Tv = memberPrice2Tv;
    this.memberPriceDay1Tv = memberPriceDay1Tv;
    this.memberPriceDay2Tv = memberPriceDay2Tv;
    this.memberTv = memberTv;
    this.playView = playView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubPayV2ABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPayV2ABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the branch below attaches on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_pay_v2_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPayV2ABinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Looked up by btn_sub; renaming that ID in the layout without changing it here makes every
      // bind throw.
      id = R.id.btn_sub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.firstItemPromoteTv;
      TextView firstItemPromoteTv = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPromoteTv == null) {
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

      id = R.id.memberPriceDay2Tv;
      TextView memberPriceDay2Tv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceDay2Tv == null) {
        break missingId;
      }

      id = R.id.memberTv;
      TextView memberTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTv == null) {
        break missingId;
      }

      id = R.id.playView;
      // The cast to VideoView happens at assignment, so another widget type under this ID throws
      // ClassCastException instead of reaching the null check.
      VideoView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // rootView is cast, not looked up; it must be a FrameLayout or ClassCastException is thrown.
      return new ActivitySubPayV2ABinding((FrameLayout) rootView, btnSub, closeIv,
          firstItemPromoteTv, itemLay1, itemLay2, memberName1Tv, memberName2Tv, memberPrice1Tv,
          memberPrice2Tv, memberPriceDay1Tv, memberPriceDay2Tv, memberTv, playView);
    }
    // Only reached via break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
