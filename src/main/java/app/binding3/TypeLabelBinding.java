/*
 * Binds a type label layout made of an icon and a marquee text view under a ConstraintLayout root.
 * bind finds the icon first, then the text, and either returns a binding holding both or throws
 * NullPointerException naming the first ID it could not find.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.MarqueeTextView;
import com.lanlatix.weparty.store.R;

/**
 * 类型标签布局Binding类
 * 包含类型图标和文字标签
 */
public final class TypeLabelBinding implements ViewBinding {
  /** 根布局容器 - 约束布局 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 类型图标视图 */
  @NonNull
  public final AppCompatImageView ivType;

  /** 类型文本视图 - 跑马灯文本 */
  @NonNull
  public final MarqueeTextView tvType;

  /**
   * 私有构造函数 - 通过工厂方法创建实例
   * @param rootView 根布局容器
   * @param ivType 类型图标视图
   * @param tvType 类型文本视图
   */
  private TypeLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull MarqueeTextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvType = tvType;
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
   * @return TypeLabelBinding实例
   * @throws NullPointerException 当必需的子视图不存在时抛出
   */
  @NonNull
  public static TypeLabelBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，缺失时用于报错
    int id;
    missingId:
    {
      // 绑定类型图标视图
      id = R.id.iv_type;
      // A missing iv_type stops binding at once, so tv_type is looked up only when the icon is
      // present.
      AppCompatImageView ivType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // 绑定类型文本视图
      id = R.id.tv_type;
      MarqueeTextView tvType = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回Binding实例
      return new TypeLabelBinding((ConstraintLayout) rootView, ivType, tvType);
    }
    // 绑定失败，抛出异常指出缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // With iv_type found but tv_type absent, id holds R.id.tv_type and the message ends in
    // id/tv_type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
