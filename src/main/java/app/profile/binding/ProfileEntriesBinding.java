/*
 * Wraps a view tree the caller already has, whose root is a LinearLayoutCompat, and exposes the
 * root and four required child views as typed fields. There is no inflate method, so bind is the
 * only way in. bind looks up the medal, nobel, store and wallet IDs in that order and casts each
 * one. It returns a binding only when all four are found, and otherwise throws naming the first
 * absent ID.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanlatix.weparty.profile.R;

public final class ProfileEntriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutMedal;

  @NonNull
  public final LinearLayoutCompat layoutNobel;

  @NonNull
  public final LinearLayoutCompat layoutStore;

  @NonNull
  public final LinearLayoutCompat layoutWallet;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ProfileEntriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutMedal, @NonNull LinearLayoutCompat layoutNobel,
      @NonNull LinearLayoutCompat layoutStore, @NonNull LinearLayoutCompat layoutWallet) {
    this.rootView = rootView;
    this.layoutMedal = layoutMedal;
    this.layoutNobel = layoutNobel;
    this.layoutStore = layoutStore;
    this.layoutWallet = layoutWallet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEntriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_medal;
      LinearLayoutCompat layoutMedal = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutMedal == null) {
        break missingId;
      }

      id = R.id.layout_nobel;
      LinearLayoutCompat layoutNobel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutNobel == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayoutCompat layoutStore = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      LinearLayoutCompat layoutWallet = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even after all four children were found.
      return new ProfileEntriesBinding((LinearLayoutCompat) rootView, layoutMedal, layoutNobel,
          layoutStore, layoutWallet);
    }
    // getResourceName gives the full name, a package prefix followed by ":id/layout_store" for
    // example, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
