/*
 * Binds the item_party_add_cover layout: inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind, which looks up the single required iv_add view and wraps it
 * together with the root. A missing iv_add ends in a NullPointerException naming the id, and a
 * root that is not a ConstraintLayout fails at the cast.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.party.R;

public final class PartyAddCoverBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  private PartyAddCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyAddCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument overload exists; pass a null parent with attachToParent false to
    // inflate detached, and a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_party_add_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyAddCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new PartyAddCoverBinding((ConstraintLayout) rootView, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
