/*
 * Assembles the top-three block from three nested bindings: a Top1RankBinding for first place and
 * two Top23RankBinding instances for second and third, which share one row type. bind looks up
 * each slot and binds it before moving to the next, so errors surface in slot order. Callers fill
 * each place through its nested binding's fields.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** The top three families of a family rank list: the first above, the second and third side by side. */
public final class FamilyTop3RankBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final Top1RankBinding top1;

  @NonNull
  public final Top23RankBinding top2;

  @NonNull
  public final Top23RankBinding top3;

  private FamilyTop3RankBinding(@NonNull android.widget.LinearLayout rootView, @NonNull Top1RankBinding top1, @NonNull Top23RankBinding top2, @NonNull Top23RankBinding top3) {
    this.rootView = rootView;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTop3RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_top3_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTop3RankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top1;
      View top1View = ViewBindings.findChildViewById(rootView, id);
      if (top1View == null) {
        break missingId;
      }
      // The nested bind runs before top2 is even looked up. For example, if the first slot lacks
      // its svga_frame, Top1RankBinding.bind throws naming svga_frame, and top2 and top3 are never
      // checked.
      Top1RankBinding top1 = Top1RankBinding.bind(top1View);
      id = R.id.top2;
      View top2View = ViewBindings.findChildViewById(rootView, id);
      if (top2View == null) {
        break missingId;
      }
      // top2 and top3 both go through Top23RankBinding.bind, so the two slots must carry the same
      // inner ids.
      Top23RankBinding top2 = Top23RankBinding.bind(top2View);
      id = R.id.top3;
      View top3View = ViewBindings.findChildViewById(rootView, id);
      if (top3View == null) {
        break missingId;
      }
      Top23RankBinding top3 = Top23RankBinding.bind(top3View);
      // The block's top view must be a LinearLayout; it stays private, reachable only through
      // getRoot().
      return new FamilyTop3RankBinding((android.widget.LinearLayout) rootView, top1, top2, top3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
