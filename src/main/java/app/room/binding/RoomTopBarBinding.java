/*
 * Wraps an already inflated top bar; it offers only bind, so the caller must inflate or include
 * the layout first. bind looks up iv_game, iv_setting and tv_title under the given view and stores
 * them under the field names gameBtn, settingBtn and titleText.
 */
package app.room.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/** The top bar of a room's game page: the game's title, its invite and its settings buttons. */
public final class RoomTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gameBtn;

  @NonNull
  public final AppCompatImageView settingBtn;

  @NonNull
  public final AppCompatTextView titleText;

  private RoomTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView gameBtn,
      @NonNull AppCompatImageView settingBtn, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.gameBtn = gameBtn;
    this.settingBtn = settingBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and id names differ, so searching for a field name will not find its id; the
      // order of the lookups here decides which missing id is reported.
      id = R.id.iv_game;
      AppCompatImageView gameBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameBtn == null) {
        break missingId;
      }
      id = R.id.iv_setting;
      AppCompatImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }
      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The given view must be a ConstraintLayout; getRoot then returns it unchanged.
      return new RoomTopBarBinding((ConstraintLayout) rootView, gameBtn, settingBtn, titleText);
    }
    // id still names the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
