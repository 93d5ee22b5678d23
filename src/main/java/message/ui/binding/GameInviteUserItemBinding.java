/*
 * Holds typed references to the views of the game invite item layout, so callers need no
 * findViewById calls. inflate builds R.layout.item_message_game_invite_user and hands the new root
 * to bind. bind looks up the six required child views by id and stores them, with the root, in
 * final fields. If the layout lacks any of those ids, bind throws, so renaming an id in the XML
 * needs the matching change here.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.message.R;

/** Binding of item_message_game_invite_user.xml: a game invitation from the peer. */
public final class GameInviteUserItemBinding implements ViewBinding {
  /**
   * Also what getRoot returns; bind casts the root view to ConstraintLayout, so a layout whose
   * root element has another type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final NetworkImageView ivGame;

  private GameInviteUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull AvatarView ivAvatar, @NonNull ConstraintLayout clContent, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull NetworkImageView ivGame) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.clContent = clContent;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivGame = ivGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only so the inflater can build the root's layout params; the root is then
   * added by hand when attachToParent is set, so parent must be non-null in that case.
   */
  @NonNull
  public static GameInviteUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_game_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInviteUserItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a null result breaks out with that id and the
    // error names the first missing view in this order; for example, a layout without tv_title
    // gives a message ending in tv_title's resource name.
    missingId: {
      id = R.id.tv_time_line;
      TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_game;
      NetworkImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      return new GameInviteUserItemBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, clContent, tvTitle, tvDesc, ivGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
