/*
 * Holds typed references to an inflated layout whose root is a LinearLayout with two text views
 * below it. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up each child by id and either returns a binding or throws, naming the first id it could
 * not find.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.room.R;

public final class AdminRuleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself to LinearLayout instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvPeople;

  private AdminRuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvPeople) {
    this.rootView = rootView;
    this.content = content;
    this.tvCoin = tvCoin;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout params and the addView below does the attaching. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.room_item_admin_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_people;
      AppCompatTextView tvPeople = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      return new AdminRuleBinding((LinearLayout) rootView, content, tvCoin, tvPeople);
    }
    // Reached only through a break, so id still holds the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
