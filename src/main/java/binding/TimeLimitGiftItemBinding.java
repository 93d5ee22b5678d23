/*
 * Binds a ConstraintLayout root inflated from R.layout.item_time_limit_gift to four
 * AppCompatTextViews and one NetworkImageView. inflate creates the tree and hands it to bind. bind
 * finds each child by ID in a fixed order and stops with an exception at the first one that is
 * missing. All fields are final and set only in the private constructor.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.gift.R;

/** Holds the views of item_time_limit_gift: a time-limited gift's cell of the gift panel. */
public final class TimeLimitGiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final AppCompatTextView expText;

  @NonNull
  public final NetworkImageView icon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  private TimeLimitGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countdownText, @NonNull AppCompatTextView expText,
      @NonNull NetworkImageView icon, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.expText = expText;
    this.icon = icon;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLimitGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only gives it layout params. Attaching happens
    // below on request, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_time_limit_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLimitGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single exit to the throw. Because id is reassigned
    // before each lookup, it always names the ID being searched for when a break happens.
    missingId: {
      id = R.id.countdown_text;
      AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.exp_text;
      AppCompatTextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      // Example: if icon is missing, countdown_text and exp_text were found, so id equals
      // R.id.icon and the exception names it.
      id = R.id.icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TimeLimitGiftItemBinding((ConstraintLayout) rootView, countdownText, expText, icon,
          nameText, priceText);
    }
    // getResourceName produces the package:type/entry name used in the message. If the ID is not a
    // known resource, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
