/*
 * Ties a title text and a description text under a ConstraintLayout root to fields. Both inflate
 * overloads end in bind, which looks the two ids up in order and throws a NullPointerException
 * naming the first one absent. The root is private and reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

public final class RankGiftersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGiftersTitle;

  @NonNull
  public final AppCompatTextView tvGiftersDesc;

  private RankGiftersBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvGiftersTitle, @NonNull AppCompatTextView tvGiftersDesc) {
    this.rootView = rootView;
    this.tvGiftersTitle = tvGiftersTitle;
    this.tvGiftersDesc = tvGiftersDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankGiftersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankGiftersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_rank_topgifiters_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankGiftersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw; id then holds the id that failed, e.g.
    // R.id.tv_gifters_desc when only the title was found.
    missingId: {
      id = R.id.tv_gifters_title;
      // The typed local casts the lookup result, so a view of another type throws a
      // ClassCastException here.
      AppCompatTextView tvGiftersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftersTitle == null) {
        break missingId;
      }

      id = R.id.tv_gifters_desc;
      AppCompatTextView tvGiftersDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftersDesc == null) {
        break missingId;
      }

      // Reached only when both texts were found; the root must be a ConstraintLayout.
      return new RankGiftersBinding((ConstraintLayout) rootView, tvGiftersTitle, tvGiftersDesc);
    }
    // The message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
