/*
 * Shows a like control with a background view and an icon that swaps between a not-liked and a
 * liked drawable. The drawables, the background and a liked animation path come from XML
 * attributes at construction or from a style through setStyle. The individual setters can replace
 * each of them later. Every change to an image or to the liked state goes through updateImage,
 * which hides the icon unless both drawables are set.
 */
package com.lanlatix.weparty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LikeButtonBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.R

/**
 * ConstraintLayout ：喜欢什么的按钮
 */
class LikeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * 直接通过 binding 向外提供内部的 view，这样可以直接通过 binding 控制内部 view 的属性
   */
  val binding = LikeButtonBinding.inflate(LayoutInflater.from(context), this)

  /**
   * 是否已喜欢
   */
  private var liked = false

  /**
   * 喜欢后的图片
   */
  @DrawableRes
  private var likedImage = 0

  /**
   * 喜欢前的图片
   */
  @DrawableRes
  private var likeImage = 0

  /**
   * 喜欢后的动画 path
   */
  private var likedAnimPath: String? = null


  /**
   * A value of 0 means no resource, so the icon shows only when both states have a drawable.
   */
  private fun updateImage() {
    if (likeImage == 0 || likedImage == 0) {
      binding.ivLike.setGone()
    } else {
      binding.ivLike.setVisible()
      if (liked) {
        binding.ivLike.setImageResource(likedImage)
      } else {
        binding.ivLike.setImageResource(likeImage)
      }
    }
  }

  /**
   * This runs after the fields above are initialised, so their defaults cannot overwrite the
   * values loaded here.
   */
  init {
    loadAttributes(attrs)
  }

  /**
   * Attributes missing from attrs are read as 0 or null and replace any earlier values.
   */
  fun loadAttributes(attrs: AttributeSet?) {
    //读取数据
    val ta = context.obtainStyledAttributes(attrs, R.styleable.LikeButton, 0, 0)
    val backgroundId = ta.getResourceId(R.styleable.LikeButton_like_background, 0)
    likeImage = ta.getResourceId(R.styleable.LikeButton_like_image, 0)
    likedImage = ta.getResourceId(R.styleable.LikeButton_liked_image, 0)
    likedAnimPath = ta.getString(R.styleable.LikeButton_liked_anim)
    setBgResource(backgroundId)
    updateImage()
    ta.recycle()
  }


  /**
   * Passing 0 removes the background of bgView.
   */
  fun setBgResource(@DrawableRes backgroundId: Int) {
    binding.bgView.setBackgroundResource(backgroundId)
  }

  /**
   * The icon stays hidden until a liked drawable is also set.
   */
  fun setLikeImage(@DrawableRes likeImage: Int) {
    this.likeImage = likeImage
    updateImage()
  }

  fun setLikeStatus(liked: Boolean) {
    this.liked = liked
    updateImage()
  }

  fun setLikedAnim(path: String) {
    likedAnimPath = path
  }

  fun setLikedImage(@DrawableRes likedImage: Int) {
    this.likedImage = likedImage
    updateImage()
  }

  /**
   * Reads the same attributes from a style resource instead of a layout. Any attribute the style
   * lacks resets that value to 0 or null.
   */
  fun setStyle(@StyleRes style: Int) {
    //读取数据
    val ta = context.obtainStyledAttributes(style, R.styleable.LikeButton)
    val backgroundId = ta.getResourceId(R.styleable.LikeButton_like_background, 0)
    likeImage = ta.getResourceId(R.styleable.LikeButton_like_image, 0)
    likedImage = ta.getResourceId(R.styleable.LikeButton_liked_image, 0)
    likedAnimPath = ta.getString(R.styleable.LikeButton_liked_anim)
    ta.recycle()
    setBgResource(backgroundId)
    updateImage()
  }
}
