/*
 * Binds the item_family_join_apply row layout and exposes eleven child views: three text views,
 * two image views, an avatar NetworkImageView, a UserLevelView, an SVipLabelView and three nested
 * ConstraintLayouts. inflate creates the row, optionally attaches it, and passes the root to bind.
 * bind resolves the eleven children by id one after another. It constructs the binding only when
 * all are present, so every field is non-null and fixed once set.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.family.R;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;

public final class JoinApplyItemBinding implements androidx.viewbinding.ViewBinding {
      @NonNull
      public final ConstraintLayout rootView;
      
      @NonNull
      public final AppCompatImageView agreeButton;
      
      @NonNull
      public final NetworkImageView avatar;
      
      @NonNull
      public final ConstraintLayout endLayout;
      
      @NonNull
      public final AppCompatTextView idText;
      
      @NonNull
      public final ConstraintLayout bottomLayout;
      
      @NonNull
      public final UserLevelView levelView;
      
      @NonNull
      public final AppCompatTextView nameText;
      
      @NonNull
      public final ConstraintLayout opButtons;
      
      @NonNull
      public final AppCompatImageView rejectButton;
      
      @NonNull
      public final AppCompatTextView statusText;
      
      @NonNull
      public final SVipLabelView vipLevelView;
      
      /**
       * Private so that instances come only from bind, after every lookup has succeeded. The
       * argument order in bind must match this list exactly: several parameters share a type
       * (three ConstraintLayouts, three text views, two image views), so a swap would still
       * compile and silently bind the wrong view.
       */
      private JoinApplyItemBinding(@NonNull ConstraintLayout rootView,
          @NonNull AppCompatImageView agreeButton, @NonNull NetworkImageView avatar,
          @NonNull ConstraintLayout endLayout, @NonNull AppCompatTextView idText,
          @NonNull ConstraintLayout bottomLayout, @NonNull UserLevelView levelView,
          @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout opButtons,
          @NonNull AppCompatImageView rejectButton, @NonNull AppCompatTextView statusText,
          @NonNull SVipLabelView vipLevelView) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.avatar = avatar;
        this.endLayout = endLayout;
        this.idText = idText;
        this.bottomLayout = bottomLayout;
        this.levelView = levelView;
        this.nameText = nameText;
        this.opButtons = opButtons;
        this.rejectButton = rejectButton;
        this.statusText = statusText;
        this.vipLevelView = vipLevelView;
      }
    
      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }
    
      @NonNull
      public static JoinApplyItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent only for layout params keeps the row detached; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_family_join_apply, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }
    
      @NonNull
      public static JoinApplyItemBinding bind(@NonNull View rootView) {
        int id;
        // The eleven lookups run in declaration order, and the first null breaks out of this
        // block. For example, a layout lacking reject_btn passes the first eight checks, leaves id
        // at R.id.reject_btn, and never searches for status_tv or v_s_vip_level.
        missingId: {
          id = R.id.agree_btn;
          // Each cast assumes the view with that id has the declared type. A view of another type
          // under the id makes the cast throw ClassCastException instead of reaching the
          // missing-view error.
          AppCompatImageView agreeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (agreeButton == null) {
            break missingId;
          }
    
          id = R.id.avatar_iv;
          NetworkImageView avatar = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (avatar == null) {
            break missingId;
          }
    
          id = R.id.end_layout;
          ConstraintLayout endLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (endLayout == null) {
            break missingId;
          }
    
          id = R.id.id_tv;
          AppCompatTextView idText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (idText == null) {
            break missingId;
          }
    
          id = R.id.l_bottom;
          ConstraintLayout bottomLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (bottomLayout == null) {
            break missingId;
          }
    
          id = R.id.level_view;
          UserLevelView levelView = (UserLevelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (levelView == null) {
            break missingId;
          }
    
          id = R.id.name_tv;
          AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (nameText == null) {
            break missingId;
          }
    
          id = R.id.op_buttons;
          ConstraintLayout opButtons = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (opButtons == null) {
            break missingId;
          }
    
          id = R.id.reject_btn;
          AppCompatImageView rejectButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (rejectButton == null) {
            break missingId;
          }
    
          id = R.id.status_tv;
          AppCompatTextView statusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (statusText == null) {
            break missingId;
          }
    
          id = R.id.v_s_vip_level;
          SVipLabelView vipLevelView = (SVipLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (vipLevelView == null) {
            break missingId;
          }
    
          return new JoinApplyItemBinding((ConstraintLayout) rootView, agreeButton, avatar,
              endLayout, idText, bottomLayout, levelView, nameText, opButtons, rejectButton,
              statusText, vipLevelView);
        }
        // Only the failure path gets here; id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
