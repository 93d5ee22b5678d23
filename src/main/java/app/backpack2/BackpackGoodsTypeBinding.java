/*
 * Binds the fragment_select_backpack_goods_type layout, whose root is a RoundConstraintLayout, to
 * typed references for a QMUIFloatLayout and a bottom view. The one-argument inflate delegates
 * with no parent and no attachment. The three-argument inflate creates the view and optionally
 * attaches it. Both end in bind, which checks the two children in order and throws for the first
 * one absent.
 */
package app.backpack2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class BackpackGoodsTypeBinding implements ViewBinding {
     @NonNull
     public final RoundConstraintLayout root;

     @NonNull
     public final QMUIFloatLayout goodsTypeList;

     @NonNull
     public final View bottomView;

  private BackpackGoodsTypeBinding(@NonNull RoundConstraintLayout root,
      @NonNull QMUIFloatLayout goodsTypeList, @NonNull View bottomView) {
    this.root = root;
    this.goodsTypeList = goodsTypeList;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackpackGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and passing false
    // keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackpackGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_backpack_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the RoundConstraintLayout root; the cast happens only after both
   * children are found.
   */
  @NonNull
  public static BackpackGoodsTypeBinding bind(@NonNull View rootView) {
     int id;
    // Each lookup stores its ID in id first, so a break leaves the ID of the first absent child.
    // For example, if rv_goods_type is found but view_bottom is not, id holds R.id.view_bottom.
    missingId: {
      id = R.id.rv_goods_type;
      QMUIFloatLayout goodsTypeList = ViewBindings.findChildViewById(rootView, R.id.rv_goods_type);
      if (goodsTypeList == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
      if (bottomView == null) {
        break missingId;
      }

      return new BackpackGoodsTypeBinding((RoundConstraintLayout) rootView, goodsTypeList,
          bottomView);
    }
    // Reached only through a break; the resolved resource name of the failed ID becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
