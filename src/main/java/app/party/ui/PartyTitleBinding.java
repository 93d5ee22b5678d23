/*
 * Binds the item_party_title layout's two required children, the svgaOnline view and a title text
 * view, to typed fields. inflate creates the layout and delegates to bind, and bind can also wrap
 * a tree inflated elsewhere. A missing child stops binding with a NullPointerException that names
 * its resource id. A root that is not a ConstraintLayout fails at the cast.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class PartyTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView svgaOnline;

  @NonNull
  public final AppCompatTextView partyTitle;

  private PartyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView svgaOnline, @NonNull AppCompatTextView partyTitle) {
    this.rootView = rootView;
    this.svgaOnline = svgaOnline;
    this.partyTitle = partyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false, so the root joins the parent
    // only through the addView below.
    View root = inflater.inflate(R.layout.item_party_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.svga_online;
      WenextSvgaView svgaOnline = ViewBindings.findChildViewById(rootView, id);
      if (svgaOnline == null) {
        break missingId;
      }

      // partyTitle is read from tv_party_title; the id and field names differ, so search by the id
      // when tracing this view in the layout.
      id = R.id.tv_party_title;
      AppCompatTextView partyTitle = ViewBindings.findChildViewById(rootView, id);
      if (partyTitle == null) {
        break missingId;
      }

      return new PartyTitleBinding((ConstraintLayout) rootView, svgaOnline, partyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
