/*
 * Shows a gender icon with an optional age, using a background chosen by gender. Callers pass
 * either a UserInfo or a raw gender code plus a birthday in epoch milliseconds. Both overloads map
 * the code through Gender.fromValue and turn the birthday into whole years with calculateAge.
 * applyGender then sets the background and icon and shows or hides the age. The show_age XML
 * attribute is read once at construction, and a later change to showAge only takes effect on the
 * next apply call.
 */
package com.lanlatix.weparty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.GenderAgeBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import java.util.Calendar

/**
 * ConstraintLayout ：通用的性别年龄显示控件
 */
class GenderAgeView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {

  /**
   * Declared before the init block, so its default is set first and the XML value read in init is
   * not overwritten.
   */
  var showAge = true

  /**
   * 直接通过 binding 向外提供内部的 view，这样可以直接通过 binding 控制内部 view 的属性
   */
  val binding = GenderAgeBinding.inflate(LayoutInflater.from(context), this)

  init {
    //读取数据
    val ta = context.obtainStyledAttributes(attrs, R.styleable.GenderAgeView, 0, 0)
    showAge = ta.getBoolean(R.styleable.GenderAgeView_show_age, showAge)
    ta.recycle()

    // The minimum size keeps the badge visible even when the age is hidden and the padding is
    // zero.
    setMinWidth(16.dpToPx())
    setMinHeight(16.dpToPx())
  }

  /**
   * Returns whole years between the birthday and now in the device's default time zone.
   */
  fun calculateAge(birthday: Long): Int {
    // A missing or non-positive birthday yields 0, which applyGender treats as "no age" and hides.
    if (birthday <= 0) {
      return 0
    }
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    val currentYear = calendar.get(Calendar.YEAR)

    val birthCalendar = Calendar.getInstance()
    birthCalendar.timeInMillis = birthday


    val birthYear = birthCalendar.get(Calendar.YEAR)

    val age = currentYear - birthYear

    // 今年的生日还没到时少算一岁
    birthCalendar.set(Calendar.YEAR, currentYear)
    // Someone born in June 24 calendar years ago, checked in March, gets 24 from the year
    // difference and then 23 here.
    return if (calendar.before(birthCalendar)) {
      age - 1
    } else {
      age
    }
  }


  /**
   * Any other Gender value leaves the previous background and icon unchanged.
   */
  fun applyGender(gender: Gender, age: Int) {
    when (gender) {
      Gender.MALE -> {
        setBackgroundResource(R.drawable.profile_new_gender_male_bg)
        binding.ivGender.setImageResource(R.drawable.common_gender_text_male_ic)
      }
      Gender.FEMALE -> {
        setBackgroundResource(R.drawable.profile_new_gender_female_bg)
        binding.ivGender.setImageResource(R.drawable.common_gender_text_female_ic)
      }
      Gender.NO_INIT -> {
        setBackgroundResource(R.drawable.profile_new_gender_no_bg)
        binding.ivGender.setImageResource(R.drawable.common_gender_text_unknow_ic)
      }
      else -> {
      }
    }
    // The age appears only when enabled and positive; horizontal spacing_xs padding is added only
    // then, so a lone icon sits without side padding.
    if (showAge && age > 0) {
      binding.tvAge.setVisible()
      binding.tvAge.text = age.toString()
      binding.root.setPadding(ResourceUtils.getDimension(com.lanlatix.frame.style.R.dimen.spacing_xs).toInt(),0,ResourceUtils.getDimension(com.lanlatix.frame.style.R.dimen.spacing_xs).toInt(),0)
    } else {
      binding.tvAge.setGone()
      binding.root.setPadding(0,0,0,0)
    }
  }

  fun setGenderAge(info: UserInfo) {
    val gender = Gender.fromValue(info.gender)
    val age = calculateAge(info.birthday)
    applyGender(gender, age)
  }


  fun setGenderAge(gender: Int, birthday: Long) {
    val gn = Gender.fromValue(gender)
    val age = calculateAge(birthday)
    applyGender(gn, age)
  }

}
