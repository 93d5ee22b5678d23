/*
 * Turns one item_chat_emotion row into a typed holder. bind resolves five child views in a fixed
 * order and wraps them with the LinearLayout root only when every one exists. Both inflate
 * overloads end in bind, so a layout edit that drops or renames an id fails there, with the
 * missing id named, instead of later as a null field. R is the room module's class, so the layout
 * and ids resolve against that module's resources.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberInfoView;

/**
 * Binding of item_chat_emotion.xml, an emotion's row: the sender's line, then the emotion's
 * animation in its bubble with a lucky number's icon and plus.
 */
public final class ChatEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatMemberInfoView avatarView;

  @NonNull
  public final ConstraintLayout clEmotionArea;

  @NonNull
  public final EffectView emotionEffectView;

  @NonNull
  public final NetworkImageView luckNumberIc;

  @NonNull
  public final ImageView plusIv;

  private ChatEmotionBinding(@NonNull LinearLayout rootView, @NonNull ChatMemberInfoView avatarView, @NonNull ConstraintLayout clEmotionArea, @NonNull EffectView emotionEffectView, @NonNull NetworkImageView luckNumberIc, @NonNull ImageView plusIv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clEmotionArea = clEmotionArea;
    this.emotionEffectView = emotionEffectView;
    this.luckNumberIc = luckNumberIc;
    this.plusIv = plusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the flag below alone decides. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks fixes which id is reported when several are absent. For example,
      // a layout missing all five views reports avatar_view because it is checked first.
      id = R.id.avatar_view;
      ChatMemberInfoView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cl_emotion_area;
      ConstraintLayout clEmotionArea = ViewBindings.findChildViewById(rootView, id);
      if (clEmotionArea == null) {
        break missingId;
      }

      id = R.id.emotion_effect_view;
      // findChildViewById's generic return type is inferred from the declared variable. A view of
      // the wrong class fails with ClassCastException at this assignment, not with the
      // missing-view message.
      EffectView emotionEffectView = ViewBindings.findChildViewById(rootView, id);
      if (emotionEffectView == null) {
        break missingId;
      }

      id = R.id.luck_number_ic;
      NetworkImageView luckNumberIc = ViewBindings.findChildViewById(rootView, id);
      if (luckNumberIc == null) {
        break missingId;
      }

      id = R.id.plus_iv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      // All five fields are non-null by the time this runs. The root cast needs the layout's root
      // to be a LinearLayout.
      return new ChatEmotionBinding((LinearLayout) rootView, avatarView, clEmotionArea, emotionEffectView, luckNumberIc, plusIv);
    }
    // Java keeps labels and variables in separate namespaces, so reusing the label's name here
    // compiles. The variable holds the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
