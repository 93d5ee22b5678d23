/*
 * Holds typed references to the banner item layout's root and four child views, so callers can
 * reach them without repeated lookups. inflate builds the view tree from item_activity_banner and
 * hands it to bind, which finds each child by id and passes the results to the private
 * constructor. No other path creates an instance, and every field is set once there.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.gift.R;

public final class ActivityBannerItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBanner;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivBanner;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBannerGo;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBannerName;

  private ActivityBannerItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clBanner,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView ivBanner,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivBannerGo,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvBannerName) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.ivBanner = ivBanner;
    this.ivBannerGo = ivBannerGo;
    this.tvBannerName = tvBannerName;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityBannerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for root, but
    // leaves adding it to the next step. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id, and by then root may
    // already have been added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityBannerItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if cl_banner and
    // iv_banner are found but iv_banner_go is not, id still holds R.id.iv_banner_go when the block
    // is left, and the tv_banner_name lookup never runs.
    missingId: {
      id = R.id.cl_banner;
      androidx.constraintlayout.widget.ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      com.lanlatix.frame.image.view.NetworkImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_go;
      androidx.appcompat.widget.AppCompatImageView ivBannerGo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerGo == null) {
        break missingId;
      }

      id = R.id.tv_banner_name;
      androidx.appcompat.widget.AppCompatTextView tvBannerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new ActivityBannerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          clBanner, ivBanner, ivBannerGo, tvBannerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
