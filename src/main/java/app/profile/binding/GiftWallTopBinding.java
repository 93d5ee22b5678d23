/*
 * Binds the views of layout_profile_gift_wall_top, whose root must be a ConstraintLayout, to four
 * typed fields. inflate attaches the root separately and hands it to bind. bind looks up cl_empty,
 * iv_empty, tv_empty and tv_title in that order, throwing a NullPointerException that names the
 * first missing id, or else building the binding with every field set.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.profile.R;

public final class GiftWallTopBinding implements ViewBinding {
 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final ConstraintLayout clEmpty;

 @NonNull
 public final ImageView ivEmpty;

 @NonNull
 public final AppCompatTextView tvEmpty;

 @NonNull
 public final BaseTextView tvTitle;

 private GiftWallTopBinding(@NonNull ConstraintLayout rootView,
     @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivEmpty,
     @NonNull AppCompatTextView tvEmpty, @NonNull BaseTextView tvTitle) {
  this.rootView = rootView;
  this.clEmpty = clEmpty;
  this.ivEmpty = ivEmpty;
  this.tvEmpty = tvEmpty;
  this.tvTitle = tvTitle;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static GiftWallTopBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays false so the returned view is the layout root, not the parent. A true
  // attachToParent needs a non-null parent for the addView call below.
  View root = inflater.inflate(R.layout.layout_profile_gift_wall_top, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }

 @NonNull
 public static GiftWallTopBinding bind(@NonNull View rootView) {
  int id;
  // A break skips the return and leaves id holding the id that was not found; if tv_empty and
  // tv_title are both absent, tv_empty is the one reported.
  missingId: {
   id = R.id.cl_empty;
   ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
   if (clEmpty == null) {
    break missingId;
   }

   id = R.id.iv_empty;
   ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
   if (ivEmpty == null) {
    break missingId;
   }

   id = R.id.tv_empty;
   AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
   if (tvEmpty == null) {
    break missingId;
   }

   id = R.id.tv_title;
   BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
   if (tvTitle == null) {
    break missingId;
   }

   // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
   return new GiftWallTopBinding((ConstraintLayout) rootView, clEmpty, ivEmpty, tvEmpty, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
