/*
 * Holds typed, non-null references to the views of a room settings screen, each found by id under
 * one root view. The static bind method looks up every required child in a fixed order, stops at
 * the first one it cannot find, and throws an exception carrying that child's resource name. When
 * every child is found, bind casts the root to ConstraintLayout and passes all the references to
 * the private constructor, which only stores them. The room name and room notice views are wrapped
 * in nested ContentTitleBinding objects instead of being stored as views. Every field is final, so
 * the references never change after bind returns, and getRoot returns the same root that bind was
 * given.
 */
package app.room.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.commonui.imageview.GIFImageView;
import com.lanlatix.weparty.commonui.widget.MaxHeightScrollView;
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton;
import com.lanlatix.weparty.room.R;

/**
 * Implements ViewBinding, so callers can treat it as a generic binding and reach its root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class RoomSettingsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind stores the View it was given here after casting it, so this
   * is the same object that every child was searched under.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each row is bound as separate views (container, arrow and title), not as a nested binding, and
   * bind looks each one up independently. Fields, constructor parameters and lookups in bind all
   * follow the same alphabetical order by field name.
   */
  @NonNull
  public final LinearLayoutCompat blackListLayout;

  @NonNull
  public final AppCompatImageView blackListRightArrow;

  @NonNull
  public final AppCompatTextView blackListTitle;

  @NonNull
  public final LinearLayoutCompat chatSwitchLayout;

  @NonNull
  public final AppCompatImageView chatSwitchRightArrow;

  @NonNull
  public final AppCompatTextView chatSwitchTitle;

  @NonNull
  public final LinearLayoutCompat effectSwitchLayout;

  @NonNull
  public final AppCompatImageView effectSwitchRightArrow;

  @NonNull
  public final AppCompatTextView effectSwitchTitle;

  /**
   * ivAdmin, ivLock and ivTheme are plain ImageView, unlike the AppCompatImageView arrows. Code
   * using them can rely only on the ImageView API, and bind accepts any ImageView subclass for
   * these ids.
   */
  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTheme;

  /**
   * Typed as plain View, so bind places no class requirement on this child beyond carrying the id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat lockRoomItem;

  @NonNull
  public final LinearLayoutCompat memberLayoutSwitchLayout;

  @NonNull
  public final AppCompatTextView memberLayoutSwitchTitle;

  /**
   * The only SwitchButton in the binding. The view bind finds under this id must be of that class,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton memberSwitchBtn;

  /**
   * Typed AppCompatTextView, unlike the LinearLayoutCompat fields whose names end in Layout, so it
   * cannot be used as a container.
   */
  @NonNull
  public final AppCompatTextView micLayout;

  @NonNull
  public final AppCompatImageView micLayoutRightArrow;

  @NonNull
  public final LinearLayoutCompat micLayoutSwitchLayout;

  @NonNull
  public final AppCompatTextView micLayoutSwitchTitle;

  @NonNull
  public final AppCompatTextView micModeDesc;

  /**
   * One of three DotView fields, alongside sensitiveWordDot and welcomeMsgDot. All three are
   * required by bind like every other child.
   */
  @NonNull
  public final DotView micModeDot;

  @NonNull
  public final AppCompatImageView micModeRightArrow;

  @NonNull
  public final LinearLayoutCompat micModeSwitchLayout;

  @NonNull
  public final AppCompatTextView micModeTitle;

  @NonNull
  public final LinearLayoutCompat musicEntrance;

  @NonNull
  public final AppCompatImageView musicEntranceIcon;

  @NonNull
  public final AppCompatTextView musicEntranceText;

  @NonNull
  public final AppCompatTextView onMicModeDesc;

  @NonNull
  public final LinearLayoutCompat onMicModeLayout;

  @NonNull
  public final AppCompatImageView onMicModeRightArrow;

  @NonNull
  public final AppCompatTextView onMicModeTitle;

  @NonNull
  public final LinearLayoutCompat roomAdminItem;

  /**
   * The only GIFImageView field. bind requires the view with this id to be that class, not just
   * any image view.
   */
  @NonNull
  public final GIFImageView roomCover;

  @NonNull
  public final AppCompatImageView roomCoverCameraIc;

  /**
   * A second ConstraintLayout, distinct from rootView. bind finds it by id rather than by casting
   * the root.
   */
  @NonNull
  public final ConstraintLayout roomCoverLayout;

  /**
   * A nested binding, not a View. bind finds the view with this id and passes it to
   * ContentTitleBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final ContentTitleBinding roomNameLayout;

  /**
   * Built the same way as roomNameLayout, from the view with the room notice id.
   */
  @NonNull
  public final ContentTitleBinding roomNoticeLayout;

  @NonNull
  public final AppCompatTextView roomSettingTitle;

  @NonNull
  public final DotView sensitiveWordDot;

  @NonNull
  public final LinearLayoutCompat sensitiveWordLayout;

  @NonNull
  public final AppCompatImageView sensitiveWordRightArrow;

  @NonNull
  public final AppCompatTextView sensitiveWordTitle;

  @NonNull
  public final AppCompatImageView superMicRightArrow;

  @NonNull
  public final LinearLayoutCompat superMicSwitchLayout;

  @NonNull
  public final AppCompatTextView superMicSwitchTitle;

  @NonNull
  public final MaxHeightScrollView svContent;

  @NonNull
  public final LinearLayoutCompat themeItem;

  @NonNull
  public final AppCompatTextView tvAdmin;

  @NonNull
  public final AppCompatTextView tvLock;

  @NonNull
  public final DotView welcomeMsgDot;

  @NonNull
  public final LinearLayoutCompat welcomeMsgLayout;

  @NonNull
  public final AppCompatImageView welcomeMsgRightArrow;

  @NonNull
  public final AppCompatTextView welcomeMsgTitle;

  /**
   * Only stores its arguments and performs no lookups or checks of its own. The non-null promise
   * on every field therefore depends on bind having rejected each null before calling here.
   */
  private RoomSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat blackListLayout,
      @NonNull AppCompatImageView blackListRightArrow, @NonNull AppCompatTextView blackListTitle,
      @NonNull LinearLayoutCompat chatSwitchLayout,
      @NonNull AppCompatImageView chatSwitchRightArrow, @NonNull AppCompatTextView chatSwitchTitle,
      @NonNull LinearLayoutCompat effectSwitchLayout,
      @NonNull AppCompatImageView effectSwitchRightArrow,
      @NonNull AppCompatTextView effectSwitchTitle, @NonNull ImageView ivAdmin,
      @NonNull ImageView ivLock, @NonNull ImageView ivTheme, @NonNull View line1,
      @NonNull LinearLayoutCompat lockRoomItem,
      @NonNull LinearLayoutCompat memberLayoutSwitchLayout,
      @NonNull AppCompatTextView memberLayoutSwitchTitle, @NonNull SwitchButton memberSwitchBtn,
      @NonNull AppCompatTextView micLayout, @NonNull AppCompatImageView micLayoutRightArrow,
      @NonNull LinearLayoutCompat micLayoutSwitchLayout,
      @NonNull AppCompatTextView micLayoutSwitchTitle, @NonNull AppCompatTextView micModeDesc,
      @NonNull DotView micModeDot, @NonNull AppCompatImageView micModeRightArrow,
      @NonNull LinearLayoutCompat micModeSwitchLayout, @NonNull AppCompatTextView micModeTitle,
      @NonNull LinearLayoutCompat musicEntrance, @NonNull AppCompatImageView musicEntranceIcon,
      @NonNull AppCompatTextView musicEntranceText, @NonNull AppCompatTextView onMicModeDesc,
      @NonNull LinearLayoutCompat onMicModeLayout, @NonNull AppCompatImageView onMicModeRightArrow,
      @NonNull AppCompatTextView onMicModeTitle, @NonNull LinearLayoutCompat roomAdminItem,
      @NonNull GIFImageView roomCover, @NonNull AppCompatImageView roomCoverCameraIc,
      @NonNull ConstraintLayout roomCoverLayout, @NonNull ContentTitleBinding roomNameLayout,
      @NonNull ContentTitleBinding roomNoticeLayout, @NonNull AppCompatTextView roomSettingTitle,
      @NonNull DotView sensitiveWordDot, @NonNull LinearLayoutCompat sensitiveWordLayout,
      @NonNull AppCompatImageView sensitiveWordRightArrow,
      @NonNull AppCompatTextView sensitiveWordTitle, @NonNull AppCompatImageView superMicRightArrow,
      @NonNull LinearLayoutCompat superMicSwitchLayout,
      @NonNull AppCompatTextView superMicSwitchTitle,
      @NonNull MaxHeightScrollView svContent, @NonNull LinearLayoutCompat themeItem,
      @NonNull AppCompatTextView tvAdmin, @NonNull AppCompatTextView tvLock,
      @NonNull DotView welcomeMsgDot, @NonNull LinearLayoutCompat welcomeMsgLayout,
      @NonNull AppCompatImageView welcomeMsgRightArrow, @NonNull AppCompatTextView welcomeMsgTitle) {
    // Arguments are matched by position to the call in bind. Many neighbouring parameters share a
    // type, such as AppCompatTextView or LinearLayoutCompat, so swapping two would still compile
    // and silently bind the wrong view to a field.
    this.rootView = rootView;
    this.blackListLayout = blackListLayout;
    this.blackListRightArrow = blackListRightArrow;
    this.blackListTitle = blackListTitle;
    this.chatSwitchLayout = chatSwitchLayout;
    this.chatSwitchRightArrow = chatSwitchRightArrow;
    this.chatSwitchTitle = chatSwitchTitle;
    this.effectSwitchLayout = effectSwitchLayout;
    this.effectSwitchRightArrow = effectSwitchRightArrow;
    this.effectSwitchTitle = effectSwitchTitle;
    this.ivAdmin = ivAdmin;
    this.ivLock = ivLock;
    this.ivTheme = ivTheme;
    this.line1 = line1;
    this.lockRoomItem = lockRoomItem;
    this.memberLayoutSwitchLayout = memberLayoutSwitchLayout;
    this.memberLayoutSwitchTitle = memberLayoutSwitchTitle;
    this.memberSwitchBtn = memberSwitchBtn;
    this.micLayout = micLayout;
    this.micLayoutRightArrow = micLayoutRightArrow;
    this.micLayoutSwitchLayout = micLayoutSwitchLayout;
    this.micLayoutSwitchTitle = micLayoutSwitchTitle;
    this.micModeDesc = micModeDesc;
    this.micModeDot = micModeDot;
    this.micModeRightArrow = micModeRightArrow;
    this.micModeSwitchLayout = micModeSwitchLayout;
    this.micModeTitle = micModeTitle;
    this.musicEntrance = musicEntrance;
    this.musicEntranceIcon = musicEntranceIcon;
    this.musicEntranceText = musicEntranceText;
    this.onMicModeDesc = onMicModeDesc;
    this.onMicModeLayout = onMicModeLayout;
    this.onMicModeRightArrow = onMicModeRightArrow;
    this.onMicModeTitle = onMicModeTitle;
    this.roomAdminItem = roomAdminItem;
    this.roomCover = roomCover;
    this.roomCoverCameraIc = roomCoverCameraIc;
    this.roomCoverLayout = roomCoverLayout;
    // These two receive the nested bindings built in bind, not the raw views found by id.
    this.roomNameLayout = roomNameLayout;
    this.roomNoticeLayout = roomNoticeLayout;
    this.roomSettingTitle = roomSettingTitle;
    this.sensitiveWordDot = sensitiveWordDot;
    this.sensitiveWordLayout = sensitiveWordLayout;
    this.sensitiveWordRightArrow = sensitiveWordRightArrow;
    this.sensitiveWordTitle = sensitiveWordTitle;
    this.superMicRightArrow = superMicRightArrow;
    this.superMicSwitchLayout = superMicSwitchLayout;
    this.superMicSwitchTitle = superMicSwitchTitle;
    this.svContent = svContent;
    this.themeItem = themeItem;
    this.tvAdmin = tvAdmin;
    this.tvLock = tvLock;
    this.welcomeMsgDot = welcomeMsgDot;
    this.welcomeMsgLayout = welcomeMsgLayout;
    this.welcomeMsgRightArrow = welcomeMsgRightArrow;
    this.welcomeMsgTitle = welcomeMsgTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root with its
   * concrete class and need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every listed id must be present somewhere under rootView, because no child is optional. One
   * absent view fails the whole call instead of leaving a field null.
   */
  @NonNull
  public static RoomSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    // A labeled plain block, not a loop: break jumps past the return straight to the name lookup
    // below. The views declared inside go out of scope there, which is why only id is declared
    // before the block. Because lookups run in alphabetical field order, when several views are
    // missing only the alphabetically first is reported. The label shares its name with the String
    // local below, which is fine because labels and variables live in separate namespaces in Java.
    missingId: {
      // findChildViewById returns null when no view under rootView has this id. Its result is cast
      // to the declared type on assignment, so a view with the right id but another class throws
      // ClassCastException instead of breaking out.
      id = R.id.black_list_layout;
      LinearLayoutCompat blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      // Example: if black_list_layout is found but black_list_right_arrow is not, id holds
      // R.id.black_list_right_arrow when the break runs, and no later lookup is attempted.
      id = R.id.black_list_right_arrow;
      AppCompatImageView blackListRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (blackListRightArrow == null) {
        break missingId;
      }

      id = R.id.black_list_title;
      AppCompatTextView blackListTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackListTitle == null) {
        break missingId;
      }

      id = R.id.chat_switch_layout;
      LinearLayoutCompat chatSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chat_switch_right_arrow;
      AppCompatImageView chatSwitchRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitchRightArrow == null) {
        break missingId;
      }

      id = R.id.chat_switch_title;
      AppCompatTextView chatSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitchTitle == null) {
        break missingId;
      }

      id = R.id.effect_switch_layout;
      LinearLayoutCompat effectSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectSwitchLayout == null) {
        break missingId;
      }

      id = R.id.effect_switch_right_arrow;
      AppCompatImageView effectSwitchRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (effectSwitchRightArrow == null) {
        break missingId;
      }

      id = R.id.effect_switch_title;
      AppCompatTextView effectSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectSwitchTitle == null) {
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // The target type is View, so any class of view carrying this id passes; only absence fails
      // here.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lock_room_item;
      LinearLayoutCompat lockRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (lockRoomItem == null) {
        break missingId;
      }

      id = R.id.member_layout_switch_layout;
      LinearLayoutCompat memberLayoutSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayoutSwitchLayout == null) {
        break missingId;
      }

      id = R.id.member_layout_switch_title;
      AppCompatTextView memberLayoutSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberLayoutSwitchTitle == null) {
        break missingId;
      }

      id = R.id.member_switch_btn;
      SwitchButton memberSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      AppCompatTextView micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.mic_layout_right_arrow;
      AppCompatImageView micLayoutRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (micLayoutRightArrow == null) {
        break missingId;
      }

      id = R.id.mic_layout_switch_layout;
      LinearLayoutCompat micLayoutSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayoutSwitchLayout == null) {
        break missingId;
      }

      id = R.id.mic_layout_switch_title;
      AppCompatTextView micLayoutSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (micLayoutSwitchTitle == null) {
        break missingId;
      }

      id = R.id.mic_mode_desc;
      AppCompatTextView micModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (micModeDesc == null) {
        break missingId;
      }

      id = R.id.mic_mode_dot;
      DotView micModeDot = ViewBindings.findChildViewById(rootView, id);
      if (micModeDot == null) {
        break missingId;
      }

      id = R.id.mic_mode_right_arrow;
      AppCompatImageView micModeRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (micModeRightArrow == null) {
        break missingId;
      }

      id = R.id.mic_mode_switch_layout;
      LinearLayoutCompat micModeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (micModeSwitchLayout == null) {
        break missingId;
      }

      id = R.id.mic_mode_title;
      AppCompatTextView micModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (micModeTitle == null) {
        break missingId;
      }

      id = R.id.music_entrance;
      LinearLayoutCompat musicEntrance = ViewBindings.findChildViewById(rootView, id);
      if (musicEntrance == null) {
        break missingId;
      }

      id = R.id.music_entrance_icon;
      AppCompatImageView musicEntranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicEntranceIcon == null) {
        break missingId;
      }

      id = R.id.music_entrance_text;
      AppCompatTextView musicEntranceText = ViewBindings.findChildViewById(rootView, id);
      if (musicEntranceText == null) {
        break missingId;
      }

      id = R.id.on_mic_mode_desc;
      AppCompatTextView onMicModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (onMicModeDesc == null) {
        break missingId;
      }

      id = R.id.on_mic_mode_layout;
      LinearLayoutCompat onMicModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (onMicModeLayout == null) {
        break missingId;
      }

      id = R.id.on_mic_mode_right_arrow;
      AppCompatImageView onMicModeRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (onMicModeRightArrow == null) {
        break missingId;
      }

      id = R.id.on_mic_mode_title;
      AppCompatTextView onMicModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (onMicModeTitle == null) {
        break missingId;
      }

      id = R.id.room_admin_item;
      LinearLayoutCompat roomAdminItem = ViewBindings.findChildViewById(rootView, id);
      if (roomAdminItem == null) {
        break missingId;
      }

      id = R.id.room_cover;
      GIFImageView roomCover = ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.room_cover_camera_ic;
      AppCompatImageView roomCoverCameraIc = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverCameraIc == null) {
        break missingId;
      }

      id = R.id.room_cover_layout;
      ConstraintLayout roomCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverLayout == null) {
        break missingId;
      }

      // The target here is plain View because the result is only input to
      // ContentTitleBinding.bind. The null check must come first so that call never receives null.
      id = R.id.room_name_layout;
      View roomNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNameLayout == null) {
        break missingId;
      }
      // Runs before any later lookup, so anything ContentTitleBinding.bind throws reaches the
      // caller before a later missing id is checked.
      ContentTitleBinding bindingRoomNameLayout = ContentTitleBinding.bind(roomNameLayout);

      id = R.id.room_notice_layout;
      View roomNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNoticeLayout == null) {
        break missingId;
      }
      // Same pattern as the room name: the notice view gets its own ContentTitleBinding, which is
      // stored in place of the view itself.
      ContentTitleBinding bindingRoomNoticeLayout = ContentTitleBinding.bind(roomNoticeLayout);

      id = R.id.room_setting_title;
      AppCompatTextView roomSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomSettingTitle == null) {
        break missingId;
      }

      id = R.id.sensitive_word_dot;
      DotView sensitiveWordDot = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveWordDot == null) {
        break missingId;
      }

      id = R.id.sensitive_word_layout;
      LinearLayoutCompat sensitiveWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveWordLayout == null) {
        break missingId;
      }

      id = R.id.sensitive_word_right_arrow;
      AppCompatImageView sensitiveWordRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveWordRightArrow == null) {
        break missingId;
      }

      id = R.id.sensitive_word_title;
      AppCompatTextView sensitiveWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveWordTitle == null) {
        break missingId;
      }

      id = R.id.super_mic_right_arrow;
      AppCompatImageView superMicRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (superMicRightArrow == null) {
        break missingId;
      }

      id = R.id.super_mic_switch_layout;
      LinearLayoutCompat superMicSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (superMicSwitchLayout == null) {
        break missingId;
      }

      id = R.id.super_mic_switch_title;
      AppCompatTextView superMicSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (superMicSwitchTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MaxHeightScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.theme_item;
      LinearLayoutCompat themeItem = ViewBindings.findChildViewById(rootView, id);
      if (themeItem == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      AppCompatTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      AppCompatTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.welcome_msg_dot;
      DotView welcomeMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsgDot == null) {
        break missingId;
      }

      id = R.id.welcome_msg_layout;
      LinearLayoutCompat welcomeMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsgLayout == null) {
        break missingId;
      }

      id = R.id.welcome_msg_right_arrow;
      AppCompatImageView welcomeMsgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsgRightArrow == null) {
        break missingId;
      }

      // Last required lookup. Getting past this check means every id was found, and id is not read
      // again on the success path.
      id = R.id.welcome_msg_title;
      AppCompatTextView welcomeMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsgTitle == null) {
        break missingId;
      }

      // The cast makes ConstraintLayout a precondition on the root itself: any other root class
      // throws ClassCastException here, even after every child lookup has succeeded. The argument
      // order must match the constructor's parameter list exactly.
      return new RoomSettingsBinding((ConstraintLayout) rootView, blackListLayout,
          blackListRightArrow, blackListTitle, chatSwitchLayout, chatSwitchRightArrow,
          chatSwitchTitle, effectSwitchLayout, effectSwitchRightArrow, effectSwitchTitle, ivAdmin,
          ivLock, ivTheme, line1, lockRoomItem, memberLayoutSwitchLayout, memberLayoutSwitchTitle,
          memberSwitchBtn, micLayout, micLayoutRightArrow, micLayoutSwitchLayout,
          micLayoutSwitchTitle, micModeDesc, micModeDot, micModeRightArrow, micModeSwitchLayout,
          micModeTitle, musicEntrance, musicEntranceIcon, musicEntranceText, onMicModeDesc,
          onMicModeLayout, onMicModeRightArrow, onMicModeTitle, roomAdminItem, roomCover,
          roomCoverCameraIc, roomCoverLayout, bindingRoomNameLayout, bindingRoomNoticeLayout,
          roomSettingTitle, sensitiveWordDot, sensitiveWordLayout, sensitiveWordRightArrow,
          sensitiveWordTitle, superMicRightArrow, superMicSwitchLayout, superMicSwitchTitle,
          svContent, themeItem, tvAdmin, tvLock, welcomeMsgDot, welcomeMsgLayout,
          welcomeMsgRightArrow, welcomeMsgTitle);
    }
    // Reached only through a break, with id holding the child that was absent. getResourceName
    // turns the integer into the package:type/entry form, so a missing tv_lock appears as
    // <package>:id/tv_lock rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never hands back a partly bound object. The
    // message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: <package>:id/tv_lock", and a caller must catch NullPointerException to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
