/*
 * Ties the exclusive label layout to a pair of heart icons and a label text view held in final
 * fields. inflate builds the tree from R.layout.layout_exclusive_label, attaches it to the parent
 * only when asked, and then binds it. bind can also be called directly on a tree inflated
 * elsewhere. If any of the three IDs is missing, bind throws a NullPointerException carrying that
 * ID's resource name.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.store.R;

/**
 * 专属标签布局Binding类
 * 包含左右心形图标和标签文本
 */
public final class ExclusiveLabelBinding implements ViewBinding {
  /** 根布局容器 - 约束布局 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 左侧心形图标 */
  @NonNull
  public final AppCompatImageView ivHeartLeft;

  /** 右侧心形图标 */
  @NonNull
  public final AppCompatImageView ivHeartRight;

  /** 专属标签文本 */
  @NonNull
  public final AppCompatTextView tvExclusiveLabel;

  /**
   * 私有构造函数 - 通过工厂方法创建实例
   * @param rootView 根布局容器
   * @param ivHeartLeft 左侧心形图标
   * @param ivHeartRight 右侧心形图标
   * @param tvExclusiveLabel 专属标签文本
   */
  private ExclusiveLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeartLeft, @NonNull AppCompatImageView ivHeartRight,
      @NonNull AppCompatTextView tvExclusiveLabel) {
    this.rootView = rootView;
    this.ivHeartLeft = ivHeartLeft;
    this.ivHeartRight = ivHeartRight;
    this.tvExclusiveLabel = tvExclusiveLabel;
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
   * @return ExclusiveLabelBinding实例
   * @throws NullPointerException 当必需的子视图不存在时抛出
   */
  @NonNull
  public static ExclusiveLabelBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，缺失时用于报错
    int id;
    // All three lookups share this exit; a break skips construction, so no partly filled binding
    // is ever returned.
    missingId:
    {
      // 绑定左侧心形图标
      id = R.id.iv_heart_left;
      // The hearts are checked left first, so a layout lacking both reports iv_heart_left. A found
      // view of another class fails the cast with ClassCastException.
      AppCompatImageView ivHeartLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLeft == null) {
        break missingId;
      }

      // 绑定右侧心形图标
      id = R.id.iv_heart_right;
      AppCompatImageView ivHeartRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRight == null) {
        break missingId;
      }

      // 绑定专属标签文本
      id = R.id.tv_exclusive_label;
      AppCompatTextView tvExclusiveLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveLabel == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回Binding实例
      return new ExclusiveLabelBinding((ConstraintLayout) rootView, ivHeartLeft, ivHeartRight,
          tvExclusiveLabel);
    }
    // 绑定失败，抛出异常指出缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 从布局资源ID创建并绑定视图的静态工厂方法
   * @param inflater 布局填充器
   * @param root 可选的父视图容器
   * @param attachToRoot 是否将视图添加到父容器中
   * @return ExclusiveLabelBinding实例
   */
  @NonNull
  public static ExclusiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // 使用布局填充器创建视图
    View rootView = inflater.inflate(R.layout.layout_exclusive_label, root, false);
    // 如果需要，将视图添加到父容器中
    if (attachToRoot) {
      // Because inflation used attachToRoot false, the view is added here instead, and only with a
      // non-null root. bind then runs on the same view whether or not it was attached.
      root.addView(rootView);
    }
    // 绑定并返回Binding实例
    return bind(rootView);
  }
}
