/*
 * Binds the profile's more-info layout, which holds a FamilyInfoView, an arrow icon, a family text
 * and an included empty-guide layout. The included layout is wrapped in its own JoinGuideBinding.
 * inflate inflates the layout and delegates to bind. bind finds each child by id, builds the
 * nested binding as soon as its view is found, and throws on the first missing id, naming it.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.module.family.view.FamilyInfoView;
import com.lanlatix.weparty.profile.R;

public final class ProfileMoreInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FamilyInfoView familyInfoView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * This field holds a whole nested binding rather than a single view, so its children are reached
   * through emptyGuide.
   */
  @NonNull
  public final JoinGuideBinding emptyGuide;

  @NonNull
  public final AppCompatTextView familyText;

  private ProfileMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FamilyInfoView familyInfoView, @NonNull AppCompatImageView arrowIcon,
      @NonNull JoinGuideBinding emptyGuide, @NonNull AppCompatTextView familyText) {
    this.rootView = rootView;
    this.familyInfoView = familyInfoView;
    this.arrowIcon = arrowIcon;
    this.emptyGuide = emptyGuide;
    this.familyText = familyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order family_info_view, iv_arrow, layout_profile_family_empty_guide,
    // tv_family. A null at any step breaks out with id still holding that step's id.
    missingId: {
      id = R.id.family_info_view;
      FamilyInfoView familyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (familyInfoView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.layout_profile_family_empty_guide;
      // The included layout is first found as a plain View under its include id and only then
      // handed to the nested binding.
      View emptyGuide = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuide == null) {
        break missingId;
      }
      // JoinGuideBinding.bind runs before tv_family is looked up. Anything it throws propagates
      // from here, and this method's own missing-id message is not produced in that case.
      JoinGuideBinding binding_emptyGuide = JoinGuideBinding.bind(emptyGuide);

      id = R.id.tv_family;
      AppCompatTextView familyText = ViewBindings.findChildViewById(rootView, id);
      if (familyText == null) {
        break missingId;
      }

      // The stored emptyGuide is the nested binding object, not the included view found under
      // layout_profile_family_empty_guide.
      return new ProfileMoreInfoBinding((ConstraintLayout) rootView, familyInfoView, arrowIcon,
          binding_emptyGuide, familyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
