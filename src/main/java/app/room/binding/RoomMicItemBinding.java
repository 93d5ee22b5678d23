/*
 * Gives typed access to one inflated item_room_mic_layout entry: a NetworkImageView background, a
 * people icon with its count text, and a status label over its own background view. inflate
 * attaches the entry only on request and hands it to bind. bind checks five child ids in order and
 * throws, naming the first missing one. The root is public as well as returned by getRoot.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/** One mic seat layout of the room's layout list (item_room_mic_layout): its picture, seat count and use label. */
public final class RoomMicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView micBg;

  @NonNull
  public final AppCompatImageView ivMicPeople;

  @NonNull
  public final AppCompatTextView tvPeopleCount;

  /**
   * Typed as a plain View, so any view class with the theme_use_bg id satisfies the lookup.
   */
  @NonNull
  public final View themeUseBg;

  @NonNull
  public final AppCompatTextView tvUseStatus;

  private RoomMicItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView micBg,
      @NonNull AppCompatImageView ivMicPeople, @NonNull AppCompatTextView tvPeopleCount,
      @NonNull View themeUseBg, @NonNull AppCompatTextView tvUseStatus) {
    this.rootView = rootView;
    this.micBg = micBg;
    this.ivMicPeople = ivMicPeople;
    this.tvPeopleCount = tvPeopleCount;
    this.themeUseBg = themeUseBg;
    this.tvUseStatus = tvUseStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_room_mic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run mic_bg, iv_mic_people, tv_people_count, theme_use_bg, tv_use_status; if both
    // tv_people_count and tv_use_status are absent, the break at tv_people_count leaves id there
    // and only that name is reported.
    missingId: {
      id = R.id.mic_bg;
      NetworkImageView micBg = ViewBindings.findChildViewById(rootView, id);
      if (micBg == null) {
        break missingId;
      }
      id = R.id.iv_mic_people;
      AppCompatImageView ivMicPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivMicPeople == null) {
        break missingId;
      }
      id = R.id.tv_people_count;
      AppCompatTextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }
      id = R.id.theme_use_bg;
      View themeUseBg = ViewBindings.findChildViewById(rootView, id);
      if (themeUseBg == null) {
        break missingId;
      }
      id = R.id.tv_use_status;
      AppCompatTextView tvUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUseStatus == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new RoomMicItemBinding((ConstraintLayout) rootView, micBg, ivMicPeople, tvPeopleCount,
          themeUseBg, tvUseStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
