/*
 * Holds typed references to a member info item: avatar, level view, name text, sex image and SVIP
 * label inside a ConstraintLayout root. inflate builds the view tree from item_member_simple_info
 * and hands it to bind. bind finds each child by ID and either returns a complete binding or
 * throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.room.R;

public final class MemberSimpleInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final SVipLabelView vipLabel;

  private MemberSimpleInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull UserLevelView levelView, @NonNull AppCompatTextView name, @NonNull ImageView sex,
      @NonNull SVipLabelView vipLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.levelView = levelView;
    this.name = name;
    this.sex = sex;
    this.vipLabel = vipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberSimpleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and attaching happens below, so bind always
    // receives the item root rather than the parent. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_member_simple_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberSimpleInfoBinding bind(@NonNull View view) {
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id set to that missing ID.
    // For example, if name is absent, sex and the label are never searched.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(view, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(view, id);
      if (sex == null) {
        break missingId;
      }

      // The label field is filled from the v_s_vip_level ID, whose name differs from the field's.
      id = R.id.v_s_vip_level;
      SVipLabelView vipLabel = ViewBindings.findChildViewById(view, id);
      if (vipLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A different root throws
      // ClassCastException only after all five children were found.
      return new MemberSimpleInfoBinding((ConstraintLayout) view, avatar, levelView, name, sex,
          vipLabel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
