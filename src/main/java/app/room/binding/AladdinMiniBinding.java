/*
 * Wraps the views of one layout so callers reach the lamp image and the coin text as fields, not
 * by id lookups. inflate adds the layout's views straight into the given parent and then binds
 * that parent, so the parent itself becomes the root. bind finds each child by id and fails at
 * once if one is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Binding of layout_aladdin_mini.xml, merged into AladdinMiniView: the lamp and its coins to take.
 */
public final class AladdinMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAladdinMini;

  @NonNull
  public final TextView coinsTv;

  private AladdinMiniBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAladdinMini, @NonNull TextView coinsTv) {
    this.rootView = rootView;
    this.ivAladdinMini = ivAladdinMini;
    this.coinsTv = coinsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AladdinMiniBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to parent, so parent must be non-null and must
    // be a ConstraintLayout, because bind casts its argument to that type.
    inflater.inflate(R.layout.layout_aladdin_mini, parent);
    return bind(parent);
  }

  @NonNull
  public static AladdinMiniBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break leaves it naming the first view found
    // missing, in lookup order.
    missingId: {
      id = R.id.iv_aladdin_mini;
      ImageView ivAladdinMini = ViewBindings.findChildViewById(rootView, id);
      if (ivAladdinMini == null) {
        break missingId;
      }

      id = R.id.coins_tv;
      TextView coinsTv = ViewBindings.findChildViewById(rootView, id);
      if (coinsTv == null) {
        break missingId;
      }

      return new AladdinMiniBinding((ConstraintLayout) rootView, ivAladdinMini, coinsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
