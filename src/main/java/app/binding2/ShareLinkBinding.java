/*
 * Binds a ConstraintLayout-rooted layout holding four child views, each exposed not as a View but
 * as a ShareViewBinding built from the view that was found. bind finds each child by id and binds
 * it right away before moving to the next, so the result nests four child bindings under one root.
 * Like the other bind methods, it reports the first missing id by resource name.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;

public final class ShareLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShareViewBinding copyLinkBtn;

  @NonNull
  public final ShareViewBinding facebookBtn;

  @NonNull
  public final ShareViewBinding moreBtn;

  @NonNull
  public final ShareViewBinding whatsappBtn;

  private ShareLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ShareViewBinding copyLinkBtn,
      @NonNull ShareViewBinding facebookBtn, @NonNull ShareViewBinding moreBtn,
      @NonNull ShareViewBinding whatsappBtn) {
    this.rootView = rootView;
    this.copyLinkBtn = copyLinkBtn;
    this.facebookBtn = facebookBtn;
    this.moreBtn = moreBtn;
    this.whatsappBtn = whatsappBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup is typed as plain View because the stored field is the nested binding, not the
      // view itself.
      View copyLinkBtn = ViewBindings.findChildViewById(rootView, id = R.id.copy_link_btn);
      if (copyLinkBtn == null) {
        break missingId;
      }
      // Runs before the next id is checked, so any exception thrown by this call surfaces ahead of
      // a missing facebook_btn, more_btn or whatsapp_btn.
      ShareViewBinding bindingCopyLinkBtn = ShareViewBinding.bind(copyLinkBtn);

      View facebookBtn = ViewBindings.findChildViewById(rootView, id = R.id.facebook_btn);
      if (facebookBtn == null) {
        break missingId;
      }
      ShareViewBinding bindingFacebookBtn = ShareViewBinding.bind(facebookBtn);

      View moreBtn = ViewBindings.findChildViewById(rootView, id = R.id.more_btn);
      if (moreBtn == null) {
        break missingId;
      }
      ShareViewBinding bindingMoreBtn = ShareViewBinding.bind(moreBtn);

      View whatsappBtn = ViewBindings.findChildViewById(rootView, id = R.id.whatsapp_btn);
      if (whatsappBtn == null) {
        break missingId;
      }
      ShareViewBinding bindingWhatsappBtn = ShareViewBinding.bind(whatsappBtn);

      // The four nested bindings are passed in lookup order to match the constructor, and the cast
      // requires a ConstraintLayout root.
      return new ShareLinkBinding((ConstraintLayout) rootView, bindingCopyLinkBtn,
          bindingFacebookBtn, bindingMoreBtn, bindingWhatsappBtn);
    }
    // id names the first child root that was not found. Nested bindings built before it are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
