/*
 * Binds one store item row: fourteen child views are looked up under a rounded root and kept in
 * typed final fields. They are an avatar, an expand view, two buttons, a background container and
 * image, an effect preview, an SVGA level view and six text views. bind searches for them in
 * declaration order, casts each to its widget class and builds the instance through the private
 * constructor. The first ID that cannot be found aborts the whole bind with a NullPointerException
 * carrying that ID's resource name. Nothing here inflates a layout, so callers must supply an
 * already inflated root whose top view is a RoundConstraintLayout.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.store.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * 商品项布局Binding类
 * 包含头像、操作按钮、背景、特效预览、等级图标及各文本视图
 */
public final class CpStoreItemBinding implements ViewBinding {
  /** 根布局容器 - 圆角约束布局 */
  @NonNull
  public final RoundConstraintLayout rootView;

  /** 头像视图 */
  @NonNull
  public final AvatarView avatar;

  /** 展开按钮视图 */
  @NonNull
  public final View btnExpand;

  /** 左侧按钮 */
  @NonNull
  public final CommonButton buttonLeft;

  /** 右侧按钮 */
  @NonNull
  public final CommonButton buttonRight;

  /** 背景容器 */
  @NonNull
  public final ConstraintLayout clBg;

  /** 背景图片视图 */
  @NonNull
  public final AppCompatImageView ivBackground;

  /** 特效预览视图 */
  @NonNull
  public final EffectPreviewView ivEffect;

  /** 等级图标视图（SVGA动画） */
  @NonNull
  public final WenextSvgaView ivLevel;

  /** CP专属标签 */
  @NonNull
  public final BaseTextView tvCpOnly;

  /** 描述文本视图 */
  @NonNull
  public final BaseTextView tvDesc;

  /** 名称文本视图 */
  @NonNull
  public final BaseTextView tvName;

  /** 数量文本视图 */
  @NonNull
  public final BaseTextView tvNum;

  /** 价格文本视图 */
  @NonNull
  public final BaseTextView tvPrice;

  /** 剩余时间文本视图 */
  @NonNull
  public final BaseTextView tvRemainTime;

  /**
   * 私有构造函数 - 通过工厂方法创建实例
   * @param rootView 根布局容器
   * @param avatar 头像视图
   * @param btnExpand 展开按钮视图
   * @param buttonLeft 左侧按钮
   * @param buttonRight 右侧按钮
   * @param clBg 背景容器
   * @param ivBackground 背景图片视图
   * @param ivEffect 特效预览视图
   * @param ivLevel 等级图标视图
   * @param tvCpOnly CP专属标签
   * @param tvDesc 描述文本视图
   * @param tvName 名称文本视图
   * @param tvNum 数量文本视图
   * @param tvPrice 价格文本视图
   * @param tvRemainTime 剩余时间文本视图
   */
  private CpStoreItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull View btnExpand, @NonNull CommonButton buttonLeft,
      @NonNull CommonButton buttonRight, @NonNull ConstraintLayout clBg,
      @NonNull AppCompatImageView ivBackground, @NonNull EffectPreviewView ivEffect,
      @NonNull WenextSvgaView ivLevel, @NonNull BaseTextView tvCpOnly,
      @NonNull BaseTextView tvDesc, @NonNull BaseTextView tvName, @NonNull BaseTextView tvNum,
      @NonNull BaseTextView tvPrice, @NonNull BaseTextView tvRemainTime) {
    // All fifteen references, root included, are fixed at construction, so a caller who wants
    // different views must bind again rather than change this object.
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnExpand = btnExpand;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.clBg = clBg;
    this.ivBackground = ivBackground;
    this.ivEffect = ivEffect;
    this.ivLevel = ivLevel;
    this.tvCpOnly = tvCpOnly;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRemainTime = tvRemainTime;
  }

  /**
   * 获取根布局实例
   * @return 根布局容器
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the root already typed as RoundConstraintLayout, so callers need no cast; it is the
    // very object that was passed to bind.
    return rootView;
  }

  /**
   * 从现有视图绑定创建实例
   * 这是主要的绑定方法，用于将视图与Binding类关联
   * @param rootView 要绑定的根视图
   * @return CpStoreItemBinding实例
   * @throws NullPointerException 当必需的子视图不存在时抛出
   */
  @NonNull
  public static CpStoreItemBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，缺失时用于报错
    int id;
    // Every lookup below breaks out of this label on null. Reaching the end of the block means all
    // fourteen views were found, and any break lands on the error path with id naming the failed
    // view.
    missingId:
    {
      // 绑定头像视图
      id = R.id.avatar;
      // The order of these lookups only decides which ID the error reports. With avatar present
      // but btn_expand and tv_price both missing, the checks stop at btn_expand and tv_price is
      // never examined.
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // 绑定展开按钮视图
      id = R.id.btn_expand;
      // btnExpand is kept as a plain View, so any widget class under btn_expand is accepted here.
      // The other lookups cast, and they throw ClassCastException when the found view is of
      // another type.
      View btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // 绑定左侧按钮
      id = R.id.button_left;
      CommonButton buttonLeft = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      // 绑定右侧按钮
      id = R.id.button_right;
      CommonButton buttonRight = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      // 绑定背景容器
      id = R.id.cl_bg;
      // cl_bg is bound as a ConstraintLayout of its own, yet it is still searched from rootView
      // like the rest, so any views placed inside it are found by the same lookups without going
      // through clBg.
      ConstraintLayout clBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // 绑定背景图片视图
      id = R.id.iv_background;
      AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // 绑定特效预览视图
      id = R.id.iv_effect;
      EffectPreviewView ivEffect = (EffectPreviewView) ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      // 绑定等级图标视图
      id = R.id.iv_level;
      // ivLevel and ivEffect are only located and stored here; starting their animations or
      // previews is left to whoever holds the binding.
      WenextSvgaView ivLevel = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // 绑定CP专属标签
      id = R.id.tv_cp_only;
      BaseTextView tvCpOnly = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCpOnly == null) {
        break missingId;
      }

      // 绑定描述文本视图
      id = R.id.tv_desc;
      BaseTextView tvDesc = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // 绑定名称文本视图
      id = R.id.tv_name;
      BaseTextView tvName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // 绑定数量文本视图
      id = R.id.tv_num;
      BaseTextView tvNum = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // 绑定价格文本视图
      id = R.id.tv_price;
      BaseTextView tvPrice = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // 绑定剩余时间文本视图
      id = R.id.tv_remain_time;
      // tv_remain_time is the last check. Once it passes, rootView itself is cast to
      // RoundConstraintLayout, which throws ClassCastException for any other root type.
      BaseTextView tvRemainTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回Binding实例
      return new CpStoreItemBinding((RoundConstraintLayout) rootView, avatar, btnExpand,
          buttonLeft, buttonRight, clBg, ivBackground, ivEffect, ivLevel, tvCpOnly, tvDesc,
          tvName, tvNum, tvPrice, tvRemainTime);
    }
    // 绑定失败，抛出异常指出缺失的视图ID
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example one ending in
    // id/tv_remain_time when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
