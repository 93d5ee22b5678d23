/*
 * Wraps the family page header and exposes six typed child views, two of them family-specific view
 * classes. Both inflate methods build the tree from R.layout.item_family_info and pass it to bind.
 * bind looks up the children in a fixed order (cover, name, tag, member count, declaration, medal
 * list) and stops at the first one it cannot find. The binding is built only when all six exist
 * and the root is a ConstraintLayout. Fields are final and exposed directly, while the root is
 * reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.family.view.FamilyMedalListView;
import com.lanlatix.weparty.family.view.FamilyTagView;

/**
 * Holds the views of item_family_info: the family page's header, its cover, name, tag, member count, declaration and medals.
 */
public final class ItemFamilyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView coverIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final FamilyTagView familyTagView;

  @NonNull
  public final AppCompatTextView memberNumTv;

  @NonNull
  public final AppCompatTextView declarationTv;

  @NonNull
  public final FamilyMedalListView medalListView;

  private ItemFamilyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView coverIv, @NonNull AppCompatTextView nameTv, @NonNull FamilyTagView familyTagView, @NonNull AppCompatTextView memberNumTv, @NonNull AppCompatTextView declarationTv, @NonNull FamilyMedalListView medalListView) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.nameTv = nameTv;
    this.familyTagView = familyTagView;
    this.memberNumTv = memberNumTv;
    this.declarationTv = declarationTv;
    this.medalListView = medalListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the header comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater and attaching happens by hand next, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyInfoBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Before each lookup, id is set to the view being searched, and a null result breaks out of
    // this block to the throw below.
    missingId: {
      id = R.id.cover_iv;
      // The explicit cast fails with ClassCastException if a view with this id has another class.
      // That happens before the null check runs.
      NetworkImageView coverIv = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.family_tag_view;
      // Like the medal list below, this lookup expects the custom view class itself in the layout.
      // A plain view with this id does not pass the cast.
      FamilyTagView familyTagView = (FamilyTagView) ViewBindings.findChildViewById(rootView, id);
      if (familyTagView == null) {
        break missingId;
      }

      id = R.id.member_num_tv;
      AppCompatTextView memberNumTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberNumTv == null) {
        break missingId;
      }

      id = R.id.declaration_tv;
      AppCompatTextView declarationTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (declarationTv == null) {
        break missingId;
      }

      id = R.id.medal_list_view;
      FamilyMedalListView medalListView = (FamilyMedalListView) ViewBindings.findChildViewById(rootView, id);
      if (medalListView == null) {
        break missingId;
      }

      // Arguments go in the same order as the lookups. The root cast to ConstraintLayout is the
      // last check.
      return new ItemFamilyInfoBinding((ConstraintLayout) rootView, coverIv, nameTv, familyTagView, memberNumTv, declarationTv, medalListView);
    }
    // For example, if member_num_tv is the first missing view, id still holds R.id.member_num_tv
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
