/*
 * Ties a background network image, a congratulation text and five UserCardView children under a
 * ConstraintLayout root to fields. Both inflate overloads end in bind, which looks up the seven
 * ids one by one in a fixed order and throws a NullPointerException naming the first one absent,
 * so no binding exists with a missing card. The root is private and reached through getRoot.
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
import com.lanlatix.weparty.rank.weight.UserCardView;

public final class RankTop5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView nivTopBg;

  @NonNull
  public final AppCompatTextView tvCongrats;

  @NonNull
  public final UserCardView ucvUserTop1;

  @NonNull
  public final UserCardView ucvUserTop2;

  @NonNull
  public final UserCardView ucvUserTop3;

  @NonNull
  public final UserCardView ucvUserTop4;

  @NonNull
  public final UserCardView ucvUserTop5;

  private RankTop5Binding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView nivTopBg, @NonNull AppCompatTextView tvCongrats, @NonNull UserCardView ucvUserTop1, @NonNull UserCardView ucvUserTop2, @NonNull UserCardView ucvUserTop3, @NonNull UserCardView ucvUserTop4, @NonNull UserCardView ucvUserTop5) {
    this.rootView = rootView;
    this.nivTopBg = nivTopBg;
    this.tvCongrats = tvCongrats;
    this.ucvUserTop1 = ucvUserTop1;
    this.ucvUserTop2 = ucvUserTop2;
    this.ucvUserTop3 = ucvUserTop3;
    this.ucvUserTop4 = ucvUserTop4;
    this.ucvUserTop5 = ucvUserTop5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTop5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTop5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attaching is done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.rank_top_five_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTop5Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id set to the id just tried; e.g. if cards 1 to 3
    // are found and ucv_user_top_4 is not, that id is named and card 5 is never looked up.
    missingId: {
      id = R.id.niv_top_bg;
      // The typed local casts the lookup result, so a view of another type throws a
      // ClassCastException here.
      NetworkImageView nivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (nivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_congrats;
      AppCompatTextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }

      // Cards are matched by id, not by position in the layout: ucv_user_top_1 fills ucvUserTop1,
      // and so on up to 5.
      id = R.id.ucv_user_top_1;
      UserCardView ucvUserTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ucvUserTop1 == null) {
        break missingId;
      }

      id = R.id.ucv_user_top_2;
      UserCardView ucvUserTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ucvUserTop2 == null) {
        break missingId;
      }

      id = R.id.ucv_user_top_3;
      UserCardView ucvUserTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ucvUserTop3 == null) {
        break missingId;
      }

      id = R.id.ucv_user_top_4;
      UserCardView ucvUserTop4 = ViewBindings.findChildViewById(rootView, id);
      if (ucvUserTop4 == null) {
        break missingId;
      }

      id = R.id.ucv_user_top_5;
      UserCardView ucvUserTop5 = ViewBindings.findChildViewById(rootView, id);
      if (ucvUserTop5 == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new RankTop5Binding((ConstraintLayout) rootView, nivTopBg, tvCongrats, ucvUserTop1, ucvUserTop2, ucvUserTop3, ucvUserTop4, ucvUserTop5);
    }
    // Only the one id left in id is named, even if later ones are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
