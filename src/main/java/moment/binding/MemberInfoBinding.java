/*
 * Gives typed access to the member info views of a moment: avatar, frame, gender/age, name, time,
 * follow, official, VIP, SVIP and room wave views. Unlike the other bindings, inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the binding's root
 * is the caller's container rather than a new view. bind looks up all eleven children in order and
 * throws naming the first missing id.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.widget.GenderAgeView;

public final class MemberInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as plain View because it is whichever container bind received, not a fixed layout type.
   */
  @NonNull
  public final View root;

  @NonNull
  public final GenderAgeView gender;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final NetworkImageView roomWave;

  @NonNull
  public final AppCompatImageView roomWaveBg;

  @NonNull
  public final NetworkImageView svipLevel;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final NetworkImageView vipLevel;

  private MemberInfoBinding(@NonNull View root, @NonNull GenderAgeView gender,
      @NonNull AvatarView avatar, @NonNull AvatarFrameView avatarFrame,
      @NonNull AppCompatImageView followIcon, @NonNull AppCompatImageView officialIcon,
      @NonNull NetworkImageView roomWave, @NonNull AppCompatImageView roomWaveBg,
      @NonNull NetworkImageView svipLevel, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull NetworkImageView vipLevel) {
    this.root = root;
    this.gender = gender;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.followIcon = followIcon;
    this.officialIcon = officialIcon;
    this.roomWave = roomWave;
    this.roomWaveBg = roomWaveBg;
    this.svipLevel = svipLevel;
    this.nameText = nameText;
    this.timeText = timeText;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with the name "parent" before inflation; parent is
    // required here and cannot be skipped.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // itself and searches its descendants for the ids.
    inflater.inflate(R.layout.layout_moment_member_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eleven lookups run in a fixed order; a layout lacking both tv_name and vip_level reports
    // tv_name, since it is checked first.
    missingId: {
      id = R.id.gender;
      // Each result is cast to its expected view class; a view of another class under that id
      // throws ClassCastException instead of the missing-view error.
      GenderAgeView gender = (GenderAgeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      AvatarFrameView avatarFrame = (AvatarFrameView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView followIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView officialIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_wave;
      NetworkImageView roomWave = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomWave == null) {
        break missingId;
      }

      id = R.id.iv_room_wave_bg;
      AppCompatImageView roomWaveBg = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomWaveBg == null) {
        break missingId;
      }

      // svipLevel and vipLevel are both NetworkImageView instances and both required; either one
      // missing aborts the bind.
      id = R.id.svip_level;
      NetworkImageView svipLevel = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svipLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView timeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vip_level;
      NetworkImageView vipLevel = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as root here.
      return new MemberInfoBinding(rootView, gender, avatar, avatarFrame, followIcon, officialIcon,
          roomWave, roomWaveBg, svipLevel, nameText, timeText, vipLevel);
    }
    // getResourceName maps the int id back to its full resource name for the message; this line is
    // reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
