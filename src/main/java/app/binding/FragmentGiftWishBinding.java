/*
 * Gives the gift wish fragment its title, wish list and send button as fields. bind finds all
 * three under a root inflated elsewhere and refuses a root that lacks any of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.operation.R;

/** The views of fragment_gift_wish: the title, the wished gifts and the set or send button. */
public final class FragmentGiftWishBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvGiftWish;

  @NonNull
  public final TextView btnSend;

  private FragmentGiftWishBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvGiftWish, @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvGiftWish = rvGiftWish;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWishBinding bind(@NonNull View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    // Nothing here sets an adapter or a layout manager on this RecyclerView.
    RecyclerView rvGiftWish = ViewBindings.findChildViewById(rootView, R.id.rv_gift_wish);
    TextView btnSend = ViewBindings.findChildViewById(rootView, R.id.btn_send);
    // One missing id throws a NullPointerException naming the layout, before the private
    // constructor builds the binding.
    if (tvTitle == null || rvGiftWish == null || btnSend == null) {
      throw new NullPointerException("Missing required view in fragment_gift_wish");
    }
    return new FragmentGiftWishBinding(rootView, tvTitle, rvGiftWish, btnSend);
  }
}
