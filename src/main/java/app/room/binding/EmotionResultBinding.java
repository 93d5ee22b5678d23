/*
 * Holds typed references to the views of the item_emotion_result layout so callers can reach them
 * without repeated lookups. inflate builds the layout and hands the new root to bind. bind finds
 * each required child under that root in a fixed order and builds the holder only once all are
 * found, so no public field can be null. A missing child ends binding with a NullPointerException
 * naming the first absent id, and getRoot returns the same ConstraintLayout that was bound.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberInfoView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class EmotionResultBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmotionResult;

  @NonNull
  public final ConstraintLayout clSlotMachineResult;

  @NonNull
  public final QMUILoadingView emotionLoadingView;

  @NonNull
  public final ImageView ivNormalEmotionResult;

  @NonNull
  public final ImageView ivResult1;

  @NonNull
  public final ImageView ivResult2;

  @NonNull
  public final ImageView ivResult3;

  @NonNull
  public final ChatMemberInfoView memberInfoView;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private EmotionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmotionResult, @NonNull ConstraintLayout clSlotMachineResult,
      @NonNull QMUILoadingView emotionLoadingView, @NonNull ImageView ivNormalEmotionResult,
      @NonNull ImageView ivResult1, @NonNull ImageView ivResult2, @NonNull ImageView ivResult3,
      @NonNull ChatMemberInfoView memberInfoView) {
    this.rootView = rootView;
    this.clEmotionResult = clEmotionResult;
    this.clSlotMachineResult = clSlotMachineResult;
    this.emotionLoadingView = emotionLoadingView;
    this.ivNormalEmotionResult = ivNormalEmotionResult;
    this.ivResult1 = ivResult1;
    this.ivResult2 = ivResult2;
    this.ivResult3 = ivResult3;
    this.memberInfoView = memberInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated view rather than parent, which is
    // what bind needs, while parent still supplies layout params. When attachToParent is true the
    // view is added here by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_emotion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionResultBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block; id then names the view that was not found.
    int id;
    // Children are checked in declaration order, so if both iv_result_1 and member_info_view are
    // absent, the error names iv_result_1 only.
    missingId: {
      id = R.id.cl_emotion_result;
      // findChildViewById searches below rootView and never matches rootView itself.
      ConstraintLayout clEmotionResult = ViewBindings.findChildViewById(rootView, id);
      if (clEmotionResult == null) {
        break missingId;
      }

      id = R.id.cl_slot_machine_result;
      ConstraintLayout clSlotMachineResult = ViewBindings.findChildViewById(rootView, id);
      if (clSlotMachineResult == null) {
        break missingId;
      }

      id = R.id.emotion_loading_view;
      QMUILoadingView emotionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (emotionLoadingView == null) {
        break missingId;
      }

      id = R.id.iv_normal_emotion_result;
      ImageView ivNormalEmotionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalEmotionResult == null) {
        break missingId;
      }

      id = R.id.iv_result_1;
      ImageView ivResult1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResult1 == null) {
        break missingId;
      }

      id = R.id.iv_result_2;
      ImageView ivResult2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResult2 == null) {
        break missingId;
      }

      id = R.id.iv_result_3;
      ImageView ivResult3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResult3 == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      ChatMemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new EmotionResultBinding((ConstraintLayout) rootView, clEmotionResult,
          clSlotMachineResult, emotionLoadingView, ivNormalEmotionResult, ivResult1, ivResult2,
          ivResult3, memberInfoView);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
