/*
 * Binds a ConstraintLayout root that contains a DotView, two image views, a RecyclerView of
 * members and a member text view. bind resolves these five children in declaration order. At the
 * first null lookup it breaks out of the labelled block, so the exception can name the id still
 * stored in id. When all five are found it casts the root and builds the holder, which getRoot
 * exposes.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.room.R;

public final class MemberListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final AppCompatTextView tvMember;

  /**
   * Reachable only from bind, which passes non-null views in the same order as the fields.
   */
  private MemberListBinding(@NonNull ConstraintLayout rootView, @NonNull DotView dotView,
      @NonNull AppCompatImageView ivApply, @NonNull AppCompatImageView ivSearch,
      @NonNull RecyclerView memberList, @NonNull AppCompatTextView tvMember) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.ivApply = ivApply;
    this.ivSearch = ivSearch;
    this.memberList = memberList;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so on break id equals the lookup that failed; for
    // example, a missing member_list leaves id at R.id.member_list.
    missingId: {
      id = R.id.dot_view;
      DotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      AppCompatImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root; any other root
      // type fails here with ClassCastException.
      return new MemberListBinding((ConstraintLayout) rootView, dotView, ivApply, ivSearch,
          memberList, tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
