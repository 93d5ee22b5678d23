/*
 * Wraps a banner item view whose root is a ConstraintLayout, exposing its network image, image and
 * text children as final fields. inflate creates the tree and always goes through bind. bind
 * resolves the three children in a fixed order and throws a NullPointerException as soon as one is
 * absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class BannerItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView bannerCover;

  @NonNull
  public final ImageView bannerHot;

  @NonNull
  public final AppCompatTextView bannerName;

  private BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView bannerCover, @NonNull ImageView bannerHot,
      @NonNull AppCompatTextView bannerName) {
    this.rootView = rootView;
    this.bannerCover = bannerCover;
    this.bannerHot = bannerHot;
    this.bannerName = bannerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView follows only when asked. Calling inflate with
    // attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_room_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. If both iv_banner_cover and tv_banner_name are absent, the message names
      // iv_banner_cover because it is checked first.
      id = R.id.iv_banner_cover;
      NetworkImageView bannerCover = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerCover == null) {
        break missingId;
      }

      id = R.id.iv_banner_hot;
      ImageView bannerHot = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerHot == null) {
        break missingId;
      }

      id = R.id.tv_banner_name;
      AppCompatTextView bannerName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerName == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, bannerCover, bannerHot, bannerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
