/*
 * Binds activity_room_task_help's root and seven required children: the top bar, the two tab areas
 * with their bottom bars, a spacer and the pager. inflate makes the views and hands the root to
 * bind, which looks the children up in a fixed order and throws naming the first one missing.
 * rootView is public, so it can be read directly as well as through getRoot.
 */
package roomtask.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code activity_room_task_help.xml}
 */
public final class ActivityRoomTaskHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final ConstraintLayout clGiftRecord;

  @NonNull
  public final ConstraintLayout clHowToPlay;

  @NonNull
  public final View clSpace;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vTabGiftRecordBottom;

  @NonNull
  public final View vTabHowToPlayBottom;

  private ActivityRoomTaskHelpBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar topBar, @NonNull ConstraintLayout clGiftRecord, @NonNull ConstraintLayout clHowToPlay, @NonNull View clSpace, @NonNull ViewPager2 viewPager, @NonNull View vTabGiftRecordBottom, @NonNull View vTabHowToPlayBottom) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.clGiftRecord = clGiftRecord;
    this.clHowToPlay = clHowToPlay;
    this.clSpace = clSpace;
    this.viewPager = viewPager;
    this.vTabGiftRecordBottom = vTabGiftRecordBottom;
    this.vTabHowToPlayBottom = vTabHowToPlayBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomTaskHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a parent's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomTaskHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's root, not the parent; with
    // attachToParent true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_task_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomTaskHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it; e.g. with
    // top_bar and cl_gift_record present but cl_how_to_play absent, the message names
    // cl_how_to_play.
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.cl_gift_record;
      ConstraintLayout clGiftRecord = ViewBindings.findChildViewById(rootView, id);
      if (clGiftRecord == null) {
        break missingId;
      }

      id = R.id.cl_how_to_play;
      ConstraintLayout clHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (clHowToPlay == null) {
        break missingId;
      }

      id = R.id.cl_space;
      View clSpace = ViewBindings.findChildViewById(rootView, id);
      if (clSpace == null) {
        break missingId;
      }

      // The pager's id is vp_content though its field is viewPager; renaming either side must keep
      // this lookup matched to the layout.
      id = R.id.vp_content;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.v_tab_gift_record_bottom;
      View vTabGiftRecordBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTabGiftRecordBottom == null) {
        break missingId;
      }

      id = R.id.v_tab_how_to_play_bottom;
      View vTabHowToPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTabHowToPlayBottom == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another type throws ClassCastException here.
      return new ActivityRoomTaskHelpBinding((ConstraintLayout) rootView, topBar, clGiftRecord, clHowToPlay, clSpace, viewPager, vTabGiftRecordBottom, vTabHowToPlayBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, in the form package:id/name, for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
