/*
 * Holds typed references to the views of the activity_edit_profile layout, whose root must be a
 * ScrollView. Both inflate overloads end in bind. bind looks up each required child id in a fixed
 * order and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once,
 * so a binding reflects the view tree only as it was at bind time. Callers keep the binding and
 * reach views through its fields and getRoot.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.profile.R;

public final class EditProfileBinding implements ViewBinding {
 /**
  * The layout root, returned by getRoot. bind casts the view it is given to ScrollView, so a
  * layout with any other root type fails with a ClassCastException there.
  */
 @NonNull
 public final ScrollView rootView;

 @NonNull
 public final AppCompatTextView addBioNumText;

 @NonNull
 public final BaseTextView addBioTitle;

 @NonNull
 public final EditText etAddBio;

 @NonNull
 public final AvatarView ivAvatar;

 @NonNull
 public final BaseTextView birthdayTitle;

 @NonNull
 public final ImageView birthRightArrow;

 @NonNull
 public final ConstraintLayout clAvatarCover;

 @NonNull
 public final ConstraintLayout birthdayLayout;

 @NonNull
 public final ConstraintLayout constellationLayout;

 @NonNull
 public final ConstraintLayout nameLayout;

 @NonNull
 public final AppCompatTextView constellationText;

 @NonNull
 public final ImageView constellationRightArrow;

 @NonNull
 public final AppCompatTextView constellationTitle;

 @NonNull
 public final EditText etName;

 @NonNull
 public final AppCompatTextView editNameNumText;

 @NonNull
 public final ImageView editNameIcon;

 @NonNull
 public final AppCompatTextView longPressTipText;

 @NonNull
 public final BaseTextView nickNameTitle;

 @NonNull
 public final RecyclerView photoRecyclerView;

 @NonNull
 public final BaseTextView photoTitle;

 @NonNull
 public final BaseTextView saveText;

 @NonNull
 public final CommonTopBar topBar;

 @NonNull
 public final AppCompatTextView birthdayText;

 /**
  * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
  * non-null. Many parameters share a type: four ConstraintLayout, six AppCompatTextView, five
  * BaseTextView, three ImageView and two EditText. A swapped argument in the call from bind would
  * therefore still compile but tie a field to the wrong view.
  */
 private EditProfileBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView addBioNumText,
     @NonNull BaseTextView addBioTitle, @NonNull EditText etAddBio,
     @NonNull AvatarView ivAvatar,
     @NonNull BaseTextView birthdayTitle, @NonNull ImageView birthRightArrow,
     @NonNull ConstraintLayout clAvatarCover, @NonNull ConstraintLayout birthdayLayout,
     @NonNull ConstraintLayout constellationLayout, @NonNull ConstraintLayout nameLayout,
     @NonNull AppCompatTextView constellationText, @NonNull ImageView constellationRightArrow,
     @NonNull AppCompatTextView constellationTitle, @NonNull EditText etName,
     @NonNull AppCompatTextView editNameNumText, @NonNull ImageView editNameIcon,
     @NonNull AppCompatTextView longPressTipText,
     @NonNull BaseTextView nickNameTitle, @NonNull RecyclerView photoRecyclerView,
     @NonNull BaseTextView photoTitle, @NonNull BaseTextView saveText,
     @NonNull CommonTopBar topBar, @NonNull AppCompatTextView birthdayText) {
  // Assignments only; no view is checked here, because all checks were done in bind before the
  // call.
  this.rootView = rootView;
  this.addBioNumText = addBioNumText;
  this.addBioTitle = addBioTitle;
  this.etAddBio = etAddBio;
  this.ivAvatar = ivAvatar;
  this.birthdayTitle = birthdayTitle;
  this.birthRightArrow = birthRightArrow;
  this.clAvatarCover = clAvatarCover;
  this.birthdayLayout = birthdayLayout;
  this.constellationLayout = constellationLayout;
  this.nameLayout = nameLayout;
  this.constellationText = constellationText;
  this.constellationRightArrow = constellationRightArrow;
  this.constellationTitle = constellationTitle;
  this.etName = etName;
  this.editNameNumText = editNameNumText;
  this.editNameIcon = editNameIcon;
  this.longPressTipText = longPressTipText;
  this.nickNameTitle = nickNameTitle;
  this.photoRecyclerView = photoRecyclerView;
  this.photoTitle = photoTitle;
  this.saveText = saveText;
  this.topBar = topBar;
  this.birthdayText = birthdayText;
 }

 /**
  * Satisfies ViewBinding with the narrower ScrollView return type, so callers need no cast.
  */
 @Override
 @NonNull
 public ScrollView getRoot() {
  return rootView;
 }

 @NonNull
 public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent and no attach, so the inflated root gets no layout params from a parent;
  // use the three-argument form when a parent is available.
  return inflate(inflater, null, false);
 }

 @NonNull
 public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed so the root gets layout params from it, but attach is always false here.
  // If inflate attached, it would return the parent instead of the layout root, and bind would
  // then search the wrong view.
  View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
  // A true attachToParent needs a non-null parent, because addView is called on it directly.
  if (attachToParent) {
   parent.addView(root);
  }
  // bind runs on the same root whether or not it was attached, so the returned binding is the same
  // either way.
  return bind(root);
 }

 @NonNull
 public static EditProfileBinding bind(@NonNull View rootView) {
  // Holds the id of the lookup in progress; after a break it is the id that was not found and
  // feeds the error message below.
  int id;
  // Each break leaves this labeled block, skips the return and falls through to the error path.
  // Ids are checked in alphabetical order of their resource names, so when several are missing,
  // the first in that order is reported, for example et_name before tv_save.
  missingId: {
   id = R.id.add_bio_title;
   // findChildViewById searches only the children of rootView, so each id must belong to a
   // descendant of the root. Assigning to the typed local throws ClassCastException if the view
   // found is of another class.
   BaseTextView addBioTitle = ViewBindings.findChildViewById(rootView, id);
   if (addBioTitle == null) {
    break missingId;
   }

   id = R.id.birthday_title;
   BaseTextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
   if (birthdayTitle == null) {
    break missingId;
   }

   id = R.id.cl_avatar_cover;
   ConstraintLayout clAvatarCover = ViewBindings.findChildViewById(rootView, id);
   if (clAvatarCover == null) {
    break missingId;
   }

   id = R.id.cl_birthDay;
   ConstraintLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
   if (birthdayLayout == null) {
    break missingId;
   }

   id = R.id.cl_constellation;
   ConstraintLayout constellationLayout = ViewBindings.findChildViewById(rootView, id);
   if (constellationLayout == null) {
    break missingId;
   }

   id = R.id.cl_name;
   ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
   if (nameLayout == null) {
    break missingId;
   }

   id = R.id.constellation_title;
   AppCompatTextView constellationTitle = ViewBindings.findChildViewById(rootView, id);
   if (constellationTitle == null) {
    break missingId;
   }

   id = R.id.et_add_bio;
   EditText etAddBio = ViewBindings.findChildViewById(rootView, id);
   if (etAddBio == null) {
    break missingId;
   }

   id = R.id.et_name;
   EditText etName = ViewBindings.findChildViewById(rootView, id);
   if (etName == null) {
    break missingId;
   }

   // The id iv_avatar is bound to ivAvatar.
   id = R.id.iv_avatar;
   AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
   if (ivAvatar == null) {
    break missingId;
   }

   id = R.id.iv_birth_right_arrow;
   ImageView birthRightArrow = ViewBindings.findChildViewById(rootView, id);
   if (birthRightArrow == null) {
    break missingId;
   }

   id = R.id.iv_constellation_right_arrow;
   ImageView constellationRightArrow = ViewBindings.findChildViewById(rootView, id);
   if (constellationRightArrow == null) {
    break missingId;
   }

   // The id iv_edit_name is bound to editNameIcon, so a search by field name will not find
   // it.
   id = R.id.iv_edit_name;
   ImageView editNameIcon = ViewBindings.findChildViewById(rootView, id);
   if (editNameIcon == null) {
    break missingId;
   }

   id = R.id.long_press_tip_tv;
   AppCompatTextView longPressTipText = ViewBindings.findChildViewById(rootView, id);
   if (longPressTipText == null) {
    break missingId;
   }

   id = R.id.nick_name_title;
   BaseTextView nickNameTitle = ViewBindings.findChildViewById(rootView, id);
   if (nickNameTitle == null) {
    break missingId;
   }

   id = R.id.photo_rv;
   RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
   if (photoRecyclerView == null) {
    break missingId;
   }

   id = R.id.photo_title;
   BaseTextView photoTitle = ViewBindings.findChildViewById(rootView, id);
   if (photoTitle == null) {
    break missingId;
   }

   id = R.id.top_bar;
   CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
   if (topBar == null) {
    break missingId;
   }

   id = R.id.tv_add_bio_num;
   AppCompatTextView addBioNumText = ViewBindings.findChildViewById(rootView, id);
   if (addBioNumText == null) {
    break missingId;
   }

   id = R.id.tv_birthday;
   AppCompatTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
   if (birthdayText == null) {
    break missingId;
   }

   id = R.id.tv_constellation;
   AppCompatTextView constellationText = ViewBindings.findChildViewById(rootView, id);
   if (constellationText == null) {
    break missingId;
   }

   id = R.id.tv_edit_name_num;
   AppCompatTextView editNameNumText = ViewBindings.findChildViewById(rootView, id);
   if (editNameNumText == null) {
    break missingId;
   }

   id = R.id.tv_save;
   BaseTextView saveText = ViewBindings.findChildViewById(rootView, id);
   if (saveText == null) {
    break missingId;
   }

   // The arguments follow the constructor's parameter order, not the lookup order above. The cast
   // to ScrollView is where a layout with another root type fails.
   return new EditProfileBinding((ScrollView) rootView, addBioNumText, addBioTitle, etAddBio,
           ivAvatar, birthdayTitle, birthRightArrow, clAvatarCover, birthdayLayout, constellationLayout,
           nameLayout, constellationText, constellationRightArrow, constellationTitle, etName,
           editNameNumText, editNameIcon, longPressTipText, nickNameTitle, photoRecyclerView,
           photoTitle, saveText, topBar, birthdayText);
  }
  // getResourceName turns the saved id into its package:type/name form for the message, and it
  // needs the id to be a known resource.
  String missingId = rootView.getResources().getResourceName(id);
  // A missing view surfaces as NullPointerException rather than a layout-specific exception type.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
