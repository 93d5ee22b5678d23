/*
 * Wraps an inflated purchase-success view tree so callers reach its button, two images and three
 * text views through typed final fields instead of repeated lookups. bind is the only way to
 * create an instance: it finds each child by ID under the given root, casts it, and passes all of
 * them to the private constructor, or it throws NullPointerException naming the first ID it could
 * not find. The instance holds no other state, and getRoot hands back the same root view that was
 * bound.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.store.R;

/**
 * 购买成功布局Binding类
 * 包含成功图标、提示文本、立即使用按钮和关闭按钮
 */
public final class BuySuccessBinding implements ViewBinding {
  /** 根布局容器 - 约束布局 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 立即使用按钮 */
  @NonNull
  public final CommonButton btnUseNow;

  /** 关闭按钮视图 */
  @NonNull
  public final ImageView ivClose;

  /** 成功图标视图 */
  @NonNull
  public final ImageView ivSuccess;

  /** 购买成功文本视图 */
  @NonNull
  public final AppCompatTextView tvBuySuccess;

  /** 立即使用文本视图 */
  @NonNull
  public final AppCompatTextView tvBuyUseNow;

  /** 使用说明文本视图 */
  @NonNull
  public final AppCompatTextView tvUseDesc;

  /**
   * 私有构造函数 - 通过工厂方法创建实例
   * @param rootView 根布局容器
   * @param btnUseNow 立即使用按钮
   * @param ivClose 关闭按钮视图
   * @param ivSuccess 成功图标视图
   * @param tvBuySuccess 购买成功文本视图
   * @param tvBuyUseNow 立即使用文本视图
   * @param tvUseDesc 使用说明文本视图
   */
  private BuySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnUseNow,
      @NonNull ImageView ivClose, @NonNull ImageView ivSuccess,
      @NonNull AppCompatTextView tvBuySuccess, @NonNull AppCompatTextView tvBuyUseNow,
      @NonNull AppCompatTextView tvUseDesc) {
    // Fields are assigned once here and never reassigned, so a binding always refers to the views
    // found during its single bind call.
    this.rootView = rootView;
    this.btnUseNow = btnUseNow;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.tvBuySuccess = tvBuySuccess;
    this.tvBuyUseNow = tvBuyUseNow;
    this.tvUseDesc = tvUseDesc;
  }

  /**
   * 获取根布局实例
   * @return 根布局容器
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 从现有视图绑定创建实例
   * 这是主要的绑定方法，用于将视图与Binding类关联
   * @param rootView 要绑定的根视图
   * @return BuySuccessBinding实例
   * @throws NullPointerException 当必需的子视图不存在时抛出
   */
  @NonNull
  public static BuySuccessBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，缺失时用于报错
    int id;
    // The labeled block gives every lookup one shared exit: any break skips the return and falls
    // through to the error path, with id still holding the ID that failed.
    missingId:
    {
      // 绑定立即使用按钮
      id = R.id.btn_use_now;
      // Lookups run in this fixed order and stop at the first null, so if both iv_close and
      // tv_use_desc are absent, only iv_close is reported. A view that exists but has another type
      // fails this cast with ClassCastException rather than the NullPointerException below.
      CommonButton btnUseNow = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow == null) {
        break missingId;
      }

      // 绑定关闭按钮视图
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // 绑定成功图标视图
      id = R.id.iv_success;
      ImageView ivSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // 绑定购买成功文本视图
      id = R.id.tv_buy_success;
      AppCompatTextView tvBuySuccess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuySuccess == null) {
        break missingId;
      }

      // 绑定立即使用文本视图
      id = R.id.tv_buy_use_now;
      AppCompatTextView tvBuyUseNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyUseNow == null) {
        break missingId;
      }

      // 绑定使用说明文本视图
      id = R.id.tv_use_desc;
      AppCompatTextView tvUseDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseDesc == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回Binding实例
      return new BuySuccessBinding((ConstraintLayout) rootView, btnUseNow, ivClose, ivSuccess,
          tvBuySuccess, tvBuyUseNow, tvUseDesc);
    }
    // 绑定失败，抛出异常指出缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing iv_close
    // yields a message ending in id/iv_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
