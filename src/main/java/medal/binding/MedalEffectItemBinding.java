/*
 * Binds the item_medals_wall layout, which holds a medal effect preview, an add image and a delete
 * view. inflate adds the layout directly into the given parent and then binds the parent itself,
 * so rootView is that parent rather than a newly created root. bind throws when any of the three
 * child ids is missing.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.medal.R;

/**
 * 勋章墙勋章ItemView
 */
public final class MedalEffectItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EffectPreviewView medalEffectView;

  @NonNull
  public final AppCompatImageView viewAdd;

  @NonNull
  public final View viewDel;

  private MedalEffectItemBinding(@NonNull View rootView,
      @NonNull EffectPreviewView medalEffectView, @NonNull AppCompatImageView viewAdd,
      @NonNull View viewDel) {
    this.rootView = rootView;
    this.medalEffectView = medalEffectView;
    this.viewAdd = viewAdd;
    this.viewDel = viewDel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalEffectItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.medal_effect_view;
      EffectPreviewView medalEffectView = ViewBindings.findChildViewById(rootView, id);
      if (medalEffectView == null) {
        break missingId;
      }

      id = R.id.view_add;
      AppCompatImageView viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_del;
      View viewDel = ViewBindings.findChildViewById(rootView, id);
      if (viewDel == null) {
        break missingId;
      }

      // rootView is used as passed in, with no cast, so any View type is accepted as the root.
      return new MedalEffectItemBinding(rootView, medalEffectView, viewAdd, viewDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MedalEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent, before inflate
    // could attach anything.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, and not
    // a separate root, is handed to bind.
    inflater.inflate(R.layout.item_medals_wall, parent);
    return MedalEffectItemBinding.bind(parent);
  }
}
