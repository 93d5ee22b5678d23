/*
 * Holds typed references to the views of the activity_edit_party layout, so callers reach them as
 * fields instead of looking them up by id. Creation runs one way: an inflate overload builds the
 * view tree from the layout resource, optionally adds it to a parent, and passes it to bind. Bind
 * looks up each required id under the root in a fixed order. When all are found, bind hands them
 * to the private constructor; otherwise the first missing id stops the lookup and is reported by
 * resource name in a NullPointerException. An instance holds nothing beyond these final
 * references.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.commonui.widget.tags.TagsLayout;
import com.lanlatix.weparty.party.R;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Instances come only from bind, since the constructor is private, so every field is set and
 * non-null for the life of the object.
 */
public final class EditPartyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; a root of any other type fails with a
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final ConstraintLayout clActivityDescTitle;

  @NonNull
  public final ConstraintLayout clActivityThemeTitle;

  @NonNull
  public final ConstraintLayout clActivityTypeTitle;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clOnlyEditOnce;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final AppCompatTextView durationTitle;

  @NonNull
  public final AppCompatEditText etActivityDesc;

  @NonNull
  public final AppCompatEditText etActivityTheme;

  @NonNull
  public final FrameLayout flActivityType;

  @NonNull
  public final AppCompatImageView ivDurationRightArrow;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final AppCompatImageView ivStartTimeRightArrow;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatTextView officialActivityTipTv;

  @NonNull
  public final AppCompatTextView startTimeTitle;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvActivityDescTitle;

  @NonNull
  public final AppCompatTextView tvActivityThemeTitle;

  @NonNull
  public final AppCompatTextView tvActivityTypeTitle;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEditDescNum;

  @NonNull
  public final AppCompatTextView tvEditThemeNum;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final AnimView animView;

  /**
   * Stores each reference as given, with no checks of its own; the non-null guarantee comes from
   * bind, which calls this only after every lookup has returned a view.
   */
  private EditPartyBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnNext,
      @NonNull ConstraintLayout clActivityDescTitle,
      @NonNull ConstraintLayout clActivityThemeTitle,
      @NonNull ConstraintLayout clActivityTypeTitle, @NonNull ConstraintLayout clDuration,
      @NonNull ConstraintLayout clOnlyEditOnce, @NonNull ConstraintLayout clStartTime,
      @NonNull AppCompatTextView durationTitle, @NonNull AppCompatEditText etActivityDesc,
      @NonNull AppCompatEditText etActivityTheme, @NonNull FrameLayout flActivityType,
      @NonNull AppCompatImageView ivDurationRightArrow, @NonNull AppCompatImageView ivRemind,
      @NonNull AppCompatImageView ivStartTimeRightArrow, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull AppCompatTextView officialActivityTipTv,
      @NonNull AppCompatTextView startTimeTitle, @NonNull TagsLayout tagsLayout,
      @NonNull CommonTopBar topBar, @NonNull AppCompatTextView tvActivityDescTitle,
      @NonNull AppCompatTextView tvActivityThemeTitle,
      @NonNull AppCompatTextView tvActivityTypeTitle, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvEditDescNum, @NonNull AppCompatTextView tvEditThemeNum,
      @NonNull AppCompatTextView tvStartTime, @NonNull View viewSpace,
      @NonNull AnimView animView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clActivityDescTitle = clActivityDescTitle;
    this.clActivityThemeTitle = clActivityThemeTitle;
    this.clActivityTypeTitle = clActivityTypeTitle;
    this.clDuration = clDuration;
    this.clOnlyEditOnce = clOnlyEditOnce;
    this.clStartTime = clStartTime;
    this.durationTitle = durationTitle;
    this.etActivityDesc = etActivityDesc;
    this.etActivityTheme = etActivityTheme;
    this.flActivityType = flActivityType;
    this.ivDurationRightArrow = ivDurationRightArrow;
    this.ivRemind = ivRemind;
    this.ivStartTimeRightArrow = ivStartTimeRightArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.officialActivityTipTv = officialActivityTipTv;
    this.startTimeTitle = startTimeTitle;
    this.tagsLayout = tagsLayout;
    this.topBar = topBar;
    this.tvActivityDescTitle = tvActivityDescTitle;
    this.tvActivityThemeTitle = tvActivityThemeTitle;
    this.tvActivityTypeTitle = tvActivityTypeTitle;
    this.tvDuration = tvDuration;
    this.tvEditDescNum = tvEditDescNum;
    this.tvEditThemeNum = tvEditThemeNum;
    this.tvStartTime = tvStartTime;
    this.viewSpace = viewSpace;
    this.animView = animView;
  }

  /**
   * Returns the root handed to bind, unchanged, so it is the one view to attach or display for the
   * whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it or set it as content itself.
   */
  @NonNull
  public static EditPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it; the root is then added
    // by hand only when requested.
    View root = inflater.inflate(R.layout.activity_edit_party, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking a required id throws from bind at this point, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, for example a view already inflated as
   * part of a larger layout; the tree must contain every id listed below, and its root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static EditPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that
    // failed; for instance, if btn_next exists but cl_activity_desc_title does not, id holds
    // cl_activity_desc_title when control reaches the throw.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one in
      // this sequence is reported.
      id = R.id.btn_next;
      CommonButton btnNext = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_activity_desc_title;
      ConstraintLayout clActivityDescTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clActivityDescTitle == null) {
        break missingId;
      }

      id = R.id.cl_activity_theme_title;
      ConstraintLayout clActivityThemeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clActivityThemeTitle == null) {
        break missingId;
      }

      id = R.id.cl_activity_type_title;
      ConstraintLayout clActivityTypeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clActivityTypeTitle == null) {
        break missingId;
      }

      id = R.id.cl_duration;
      ConstraintLayout clDuration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.cl_only_edit_once;
      ConstraintLayout clOnlyEditOnce = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clOnlyEditOnce == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.duration_title;
      AppCompatTextView durationTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.et_activity_desc;
      AppCompatEditText etActivityDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etActivityDesc == null) {
        break missingId;
      }

      id = R.id.et_activity_theme;
      AppCompatEditText etActivityTheme = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etActivityTheme == null) {
        break missingId;
      }

      id = R.id.fl_activity_type;
      FrameLayout flActivityType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flActivityType == null) {
        break missingId;
      }

      id = R.id.iv_duration_right_arrow;
      AppCompatImageView ivDurationRightArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDurationRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      AppCompatImageView ivRemind = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.iv_start_time_right_arrow;
      AppCompatImageView ivStartTimeRightArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStartTimeRightArrow == null) {
        break missingId;
      }

      // The four line views and viewSpace are typed as plain View, so a view of any class with
      // these ids satisfies the lookup; for the typed lookups, a view of another class fails with
      // a ClassCastException at the assignment rather than being reported as missing.
      id = R.id.line1;
      View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.official_activity_tip_tv;
      AppCompatTextView officialActivityTipTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (officialActivityTipTv == null) {
        break missingId;
      }

      id = R.id.start_time_title;
      AppCompatTextView startTimeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsLayout tagsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc_title;
      AppCompatTextView tvActivityDescTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_theme_title;
      AppCompatTextView tvActivityThemeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActivityThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_type_title;
      AppCompatTextView tvActivityTypeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit_desc_num;
      AppCompatTextView tvEditDescNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEditDescNum == null) {
        break missingId;
      }

      id = R.id.tv_edit_theme_num;
      AppCompatTextView tvEditThemeNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEditThemeNum == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // This id does not follow the field name: the view with id wp becomes the animView field.
      id = R.id.wp;
      AnimView animView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed; the root itself is never looked up by id, only
      // cast.
      return new EditPartyBinding((ConstraintLayout) rootView, btnNext, clActivityDescTitle,
          clActivityThemeTitle, clActivityTypeTitle, clDuration, clOnlyEditOnce, clStartTime,
          durationTitle, etActivityDesc, etActivityTheme, flActivityType, ivDurationRightArrow,
          ivRemind, ivStartTimeRightArrow, line1, line2, line3, line4, officialActivityTipTv,
          startTimeTitle, tagsLayout, topBar, tvActivityDescTitle, tvActivityThemeTitle,
          tvActivityTypeTitle, tvDuration, tvEditDescNum, tvEditThemeNum, tvStartTime, viewSpace,
          animView);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so
    // the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
