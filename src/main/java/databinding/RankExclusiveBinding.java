/*
 * Ties a title text, a description text and a nameplate image under a ConstraintLayout root to
 * fields. Both inflate overloads end in bind, which looks the three ids up in order and throws a
 * NullPointerException naming the first one absent. The root is private and reached through
 * getRoot.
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
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

public final class RankExclusiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExclusiveTitle;

  @NonNull
  public final AppCompatTextView tvExclusiveDesc;

  @NonNull
  public final NetworkImageView ivNameplate;

  private RankExclusiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvExclusiveTitle, @NonNull AppCompatTextView tvExclusiveDesc, @NonNull NetworkImageView ivNameplate) {
    this.rootView = rootView;
    this.tvExclusiveTitle = tvExclusiveTitle;
    this.tvExclusiveDesc = tvExclusiveDesc;
    this.ivNameplate = ivNameplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attaching is done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_topparty_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankExclusiveBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the id just tried;
    // e.g. with title and description found but no nameplate, id is R.id.iv_nameplate.
    missingId: {
      id = R.id.tv_exclusive_title;
      // Assigning the generic lookup to a typed local casts it, so a view of the wrong type throws
      // a ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_desc;
      AppCompatTextView tvExclusiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveDesc == null) {
        break missingId;
      }

      id = R.id.iv_nameplate;
      NetworkImageView ivNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivNameplate == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new RankExclusiveBinding((ConstraintLayout) rootView, tvExclusiveTitle, tvExclusiveDesc, ivNameplate);
    }
    // Only the single id left in id is named, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
