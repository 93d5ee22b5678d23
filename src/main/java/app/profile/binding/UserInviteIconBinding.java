/*
 * Binds the user invite layout: six required children under a ConstraintLayout root, made up of
 * two container layouts, two images and two marquee text views. Field names differ from the ids
 * they are read from, and the pairing is fixed in bind. torvaRelInvite, torvaRelIcon and
 * torvaRelText come from the cl_, iv_ and tv_big_support_invite ids, while inviteLayout,
 * inviteArrow and userInviteText come from cl_invite, iv_arrow and tv_user_invite. inflate
 * inflates the layout and delegates to bind.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.profile.R;

public final class UserInviteIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout torvaRelInvite;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final AppCompatImageView inviteArrow;

  @NonNull
  public final AppCompatImageView torvaRelIcon;

  @NonNull
  public final AutoMarqueeTextView torvaRelText;

  @NonNull
  public final AutoMarqueeTextView userInviteText;

  private UserInviteIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout torvaRelInvite, @NonNull ConstraintLayout inviteLayout,
      @NonNull AppCompatImageView inviteArrow, @NonNull AppCompatImageView torvaRelIcon,
      @NonNull AutoMarqueeTextView torvaRelText, @NonNull AutoMarqueeTextView userInviteText) {
    this.rootView = rootView;
    this.torvaRelInvite = torvaRelInvite;
    this.inviteLayout = inviteLayout;
    this.inviteArrow = inviteArrow;
    this.torvaRelIcon = torvaRelIcon;
    this.torvaRelText = torvaRelText;
    this.userInviteText = userInviteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind searches.
    // Attaching is a separate step, taken only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_user_invite_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteIconBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order. For example, with cl_big_support_invite, cl_invite and iv_arrow
    // present but iv_big_support_invite missing, the block breaks with id equal to
    // R.id.iv_big_support_invite, and the three views already found are discarded.
    missingId: {
      id = R.id.cl_big_support_invite;
      ConstraintLayout torvaRelInvite = ViewBindings.findChildViewById(rootView, id);
      if (torvaRelInvite == null) {
        break missingId;
      }

      id = R.id.cl_invite;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView inviteArrow = ViewBindings.findChildViewById(rootView, id);
      if (inviteArrow == null) {
        break missingId;
      }

      id = R.id.iv_big_support_invite;
      AppCompatImageView torvaRelIcon = ViewBindings.findChildViewById(rootView, id);
      if (torvaRelIcon == null) {
        break missingId;
      }

      id = R.id.tv_big_support_invite;
      AutoMarqueeTextView torvaRelText = ViewBindings.findChildViewById(rootView, id);
      if (torvaRelText == null) {
        break missingId;
      }

      id = R.id.tv_user_invite;
      AutoMarqueeTextView userInviteText = ViewBindings.findChildViewById(rootView, id);
      if (userInviteText == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. Swapping two views of the
      // same type, such as the two AutoMarqueeTextViews, would still compile but would bind each
      // field to the other view.
      return new UserInviteIconBinding((ConstraintLayout) rootView, torvaRelInvite, inviteLayout,
          inviteArrow, torvaRelIcon, torvaRelText, userInviteText);
    }
    // The message carries the full resource name of the first missing id, such as an entry ending
    // in id/tv_user_invite, rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
