package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.effect.WPVideoTextureView;
import com.lanlatix.weparty.store.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * 主题预览布局的Binding类
 * 包含不同类型的媒体展示视图（图片、视频、SVGA动画）
 */
public final class ThemePreviewBinding implements ViewBinding {
  /** 根布局容器 - 约束布局 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 关闭按钮视图 */
  @NonNull
  public final AppCompatImageView ivClose;

  /** 主题图片视图 */
  @NonNull
  public final NetworkImageView ivTheme;

  /** SVGA动画视图 */
  @NonNull
  public final WenextSvgaView svgaTheme;

  /** 视频纹理视图 */
  @NonNull
  public final WPVideoTextureView videoTheme;

  /** 视图容器 - 圆角容器 */
  @NonNull
  public final RoundConstraintLayout viewContainer;

  /** 遮罩视图 */
  @NonNull
  public final View viewMask;

  /**
   * 私有构造函数 - 通过工厂方法创建实例
   * @param rootView 根布局容器
   * @param ivClose 关闭按钮视图
   * @param ivTheme 主题图片视图
   * @param svgaTheme SVGA动画视图
   * @param videoTheme 视频纹理视图
   * @param viewContainer 视图容器
   * @param viewMask 遮罩视图
   */
  private ThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NetworkImageView ivTheme,
      @NonNull WenextSvgaView svgaTheme, @NonNull WPVideoTextureView videoTheme,
      @NonNull RoundConstraintLayout viewContainer, @NonNull View viewMask) {
    // Called only from bind after every lookup returned non-null.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTheme = ivTheme;
    this.svgaTheme = svgaTheme;
    this.videoTheme = videoTheme;
    this.viewContainer = viewContainer;
    this.viewMask = viewMask;
  }

  /**
   * 获取根布局实例
   * @return 根布局容器
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  /**
   * 从现有视图绑定创建实例
   * 这是主要的绑定方法，用于将视图与Binding类关联
   * @param rootView 要绑定的根视图
   * @return ThemePreviewBinding实例
   * @throws NullPointerException 当必需的子视图不存在时抛出
   */
  @NonNull
  public static ThemePreviewBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，缺失时用于报错
    int id;
    // A null lookup breaks out of this labeled block, skipping the return. id still holds the
    // failed id, so the message names the first missing view in lookup order, starting with
    // iv_close.
    missingId:
    {
      // 绑定关闭按钮视图
      id = R.id.iv_close;
      // A view with this id but of another class throws ClassCastException here, before the null
      // check.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // 绑定主题图片视图
      id = R.id.iv_theme;
      NetworkImageView ivTheme = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // 绑定SVGA动画视图
      id = R.id.svga_theme;
      WenextSvgaView svgaTheme = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaTheme == null) {
        break missingId;
      }

      // 绑定视频纹理视图
      id = R.id.video_theme;
      WPVideoTextureView videoTheme = (WPVideoTextureView) ViewBindings.findChildViewById(rootView, id);
      if (videoTheme == null) {
        break missingId;
      }

      // 绑定视图容器
      id = R.id.view_container;
      // Although RoundConstraintLayout is a container, it is looked up from rootView like
      // every other view. Views inside it are found through the same lookup.
      RoundConstraintLayout viewContainer =
          (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // 绑定遮罩视图
      id = R.id.view_mask;
      // There is no cast, so a view of any class with id view_mask satisfies this check.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回Binding实例
      return new ThemePreviewBinding((ConstraintLayout) rootView, ivClose, ivTheme, svgaTheme,
          videoTheme, viewContainer, viewMask);
    }
    // 绑定失败，抛出异常指出缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing id, in "package:id/name"
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
