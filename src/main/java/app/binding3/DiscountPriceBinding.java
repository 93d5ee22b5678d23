/*
 * Connects the discount price item layout to typed fields: a duration, a gold-coin amount, an off
 * label, an off layout container and a percentage text. inflate creates the view tree from
 * R.layout.item_id_discount_price, optionally adds it to a parent, and then hands it to bind, so
 * inflating and binding always happen together. bind alone serves trees already inflated
 * elsewhere. If any of the five IDs is missing under the root, binding stops with a
 * NullPointerException that names it.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.store.R;

/**
 * ID折扣价格项布局Binding类
 * 包含时长、金币、折扣等文本视图
 */
public final class DiscountPriceBinding implements ViewBinding {
  /** 根布局容器 - 约束布局 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 时长文本视图 */
  @NonNull
  public final AppCompatTextView duration;

  /** 金币文本视图 */
  @NonNull
  public final AppCompatTextView goldCoins;

  /** 折扣文本视图 */
  @NonNull
  public final AppCompatTextView off;

  /** 折扣布局容器 */
  @NonNull
  public final ConstraintLayout offLayout;

  /** 折扣百分比文本视图 */
  @NonNull
  public final AppCompatTextView offPercent;

  /**
   * 私有构造函数 - 通过工厂方法创建实例
   * @param rootView 根布局容器
   * @param duration 时长文本视图
   * @param goldCoins 金币文本视图
   * @param off 折扣文本视图
   * @param offLayout 折扣布局容器
   * @param offPercent 折扣百分比文本视图
   */
  private DiscountPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView goldCoins,
      @NonNull AppCompatTextView off, @NonNull ConstraintLayout offLayout,
      @NonNull AppCompatTextView offPercent) {
    this.rootView = rootView;
    this.duration = duration;
    this.goldCoins = goldCoins;
    this.off = off;
    this.offLayout = offLayout;
    this.offPercent = offPercent;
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
   * @return DiscountPriceBinding实例
   * @throws NullPointerException 当必需的子视图不存在时抛出
   */
  @NonNull
  public static DiscountPriceBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，缺失时用于报错
    int id;
    // A break from any lookup jumps past the return to the error path, leaving id set to the
    // failed view's ID.
    missingId:
    {
      // 绑定时长文本视图
      id = R.id.duration;
      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // 绑定金币文本视图
      id = R.id.gold_coins;
      AppCompatTextView goldCoins = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldCoins == null) {
        break missingId;
      }

      // 绑定折扣文本视图
      id = R.id.off;
      AppCompatTextView off = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      // 绑定折扣布局容器
      id = R.id.off_layout;
      // off_layout is a container, yet it is searched from rootView like the others, so off and
      // off_percent are found whether or not they sit inside it.
      ConstraintLayout offLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (offLayout == null) {
        break missingId;
      }

      // 绑定折扣百分比文本视图
      id = R.id.off_percent;
      AppCompatTextView offPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (offPercent == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回Binding实例
      return new DiscountPriceBinding((ConstraintLayout) rootView, duration, goldCoins, off,
          offLayout, offPercent);
    }
    // 绑定失败，抛出异常指出缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // If only gold_coins is missing, duration passes, id becomes R.id.gold_coins, the break fires
    // and the message ends in id/gold_coins; later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 从布局资源ID创建并绑定视图的静态工厂方法
   * @param inflater 布局填充器
   * @param root 可选的父视图容器
   * @param attachToRoot 是否将视图添加到父容器中
   * @return DiscountPriceBinding实例
   */
  @NonNull
  public static DiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // 使用布局填充器创建视图
    View rootView = inflater.inflate(R.layout.item_id_discount_price, root, false);
    // 如果需要，将视图添加到父容器中
    if (attachToRoot) {
      // The inflate call above always passes false, so the view receives layout params derived
      // from root but is not attached to it yet. The view is added here only on request, which
      // means attachToRoot true needs a non-null root, since addView is called on it. Binding runs
      // after attaching, so a failing bind leaves the view already added.
      root.addView(rootView);
    }
    // 绑定并返回Binding实例
    return bind(rootView);
  }
}
