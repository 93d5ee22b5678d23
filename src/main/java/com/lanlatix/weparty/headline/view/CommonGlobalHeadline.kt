/*
 * Shows a global broadcast headline whose text, colours and button all come from server data.
 * `bind` accepts only the common global broadcast uri and passes the nested notify to
 * `bindBroadcast`. `bindBroadcast` fills the background, the avatar and the styled title. It then
 * builds the content line by swapping `{key}` placeholders in a localized template for styled,
 * localized fragments. Last, it sets up an optional action button whose colours are parsed from
 * JSON gradient strings. Both localizers read the current language from
 * `App.instance.languageManager` and fall back to the English or default value.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import anchor.message.model.ButtonGradientColor
import app.room.notify.BroadcastDataStyle
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.RoomBroadcastNotify
import app.ui.utils.setHorizontalGradient
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.ext.SpannableExt.applySpan as setSpan
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.module.anchor.data.AnchorMsgBtnAction
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.BroadcastDataType
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import com.google.gson.reflect.TypeToken
import databinding.HeadlineCommonBinding

class CommonGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {

    @JvmField
    val binding = HeadlineCommonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns the template used for the content line, not the title. ZH reads `content` and AR
     * reads `contentAr`, and each falls back to `contentEn` when empty. Any other language reads
     * `contentEn` directly.
     */
    fun getLocalizedTitle(notify: RoomBroadcastNotify): String {
        val language = App.instance.languageManager.getLanguage()
        return when (language) {
            Language.ZH -> notify.content.ifEmpty { notify.contentEn }
            Language.AR -> notify.contentAr.ifEmpty { notify.contentEn }
            else -> notify.contentEn
        }
    }

    /**
     * Notifies with any other uri are ignored, so the view keeps whatever it showed before.
     */
    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri == RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY.uri) {
            bindBroadcast(notify.commonGlobalRoomBroadcastNotify)
        }
    }


    fun bindBroadcast(notify: RoomBroadcastNotify?) {
        // A null notify leaves every view untouched.
        notify ?: return
        binding.svgaBg.setUrl(notify.backgroundUrl)

        binding.ivAvatar.setImageUrl(notify.userInfo.url)
        // The title is styled only when its data type is text; otherwise `tvTitle` keeps its
        // earlier text and colour. The colour must be a string `Color.parseColor` accepts, such as
        // `#RRGGBB`.
        if(notify.title.dataType == BroadcastDataType.Text.type) {
            val color = Color.parseColor(notify.title.color)
            val title = getLocalizedContent(notify.title)
            val bold = notify.title.bold == 1
            binding.tvTitle.setTextColor(color)
            binding.tvTitle.text = title
            // The typeface is only ever set to bold here; a non-bold title leaves the current
            // typeface as it is.
            if (bold) {
                binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
            }
        }

        val dataMap = notify.replaceHolderData
        val spannableString = SpannableStringBuilder(getLocalizedTitle(notify))
        // each "{key}" placeholder is replaced by its localized, styled text
        dataMap?.forEach {
            val keyStr = "{${it.key}}"
            // Only the first occurrence of each key is found, and the search runs on text already
            // changed by earlier keys. Keys absent from the template are skipped.
            val startPos = spannableString.indexOf(keyStr)
            if(startPos != -1) {
                // Values of non-text type leave their placeholder text in place.
                if(it.value.dataType == BroadcastDataType.Text.type) {
                    val color = Color.parseColor(it.value.color)
                    val content = getLocalizedContent(it.value)
                    val bold = it.value.bold == 1
                    // Example: the template "Congrats {user}" with key user = "Ann" gives startPos
                    // 9, replaces 9..15 with "Ann", and spans 9..12.
                    spannableString.replace(startPos, startPos + keyStr.length, content)
                    // The span end uses `content.length`, not the key length, because the
                    // replacement changed the text length. INCLUSIVE_EXCLUSIVE extends the span to
                    // text inserted at its start but not at its end.
                    setSpan(spannableString, ForegroundColorSpan(color), startPos, startPos + content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    if(bold) {
                        setSpan(spannableString, StyleSpan(Typeface.BOLD), startPos, startPos + content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        binding.tvContent.text = spannableString

        binding.ivRightIcon.setImageUrl(notify.activityIconUrl)

        // With no button the view is hidden; this branch is the only place its visibility is set.
        if (notify.button == null) {
            binding.btnPlay.visibility = View.GONE
        } else {
            val button = notify.button
            var textGradient: String? = null
            var buttonGradientColor: ButtonGradientColor? = null

            // A parse failure is logged and leaves `buttonGradientColor` null, which skips the
            // text-colour step below. Gson also returns null for a null JSON string.
            try {
                textGradient = button.textGradient
                buttonGradientColor = gson().fromJson<ButtonGradientColor>(textGradient, object : TypeToken<ButtonGradientColor?>() {}.getType())
            } catch (e: java.lang.Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:${e}")
            }

            val backgroundGradient = button.backgroundGradient
            // Parsed the same way as the text gradient; on failure the expression yields null and
            // the button keeps its current background.
            val buttonBackgroundGradientColor =
                try {
                    gson().fromJson<ButtonGradientColor>(backgroundGradient, object :
                        TypeToken<ButtonGradientColor?>() {}.type)
                } catch (e: java.lang.Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:${e}")
                    null
                }

            if(buttonBackgroundGradientColor != null) {
                val endColosHex: String? = buttonBackgroundGradientColor.endColor
                val startColosHex: String? = buttonBackgroundGradientColor.startColor
                // The background is replaced only when both colours are present. It becomes a
                // dithered horizontal gradient rectangle with no corner radius.
                if (startColosHex != null && endColosHex != null) {
                    val drawable = DrawableBuilder().rectangle().linearGradient()
                        .gradientDither(true).horizontal()
                        .startColor(Color.parseColor(startColosHex))
                        .endColor(Color.parseColor(endColosHex)).cornerRadius(0).build()
                    binding.btnPlay.background = drawable
                }
            }

            if(buttonGradientColor != null) {
                val endColorHex = buttonGradientColor.endColor
                val startColorHex = buttonGradientColor.startColor
                // Both colours give a horizontal gradient with stops at 0 and 1. A start colour
                // alone gives a solid text colour. An end colour alone changes nothing.
                if (startColorHex != null && endColorHex != null) {
                    binding.btnPlay.setHorizontalGradient(listOf(Color.parseColor(startColorHex), Color.parseColor(endColorHex)), listOf(0f, 1f))
                } else if (startColorHex != null) {
                    binding.btnPlay.setTextColor(Color.parseColor(startColorHex))
                }
            }
            binding.btnPlay.text = button.buttonText
            binding.btnPlay.setOnClickListener {
                // Only the Deeplink action does anything; it hands the button URL to the listener
                // under the key "extra_deeplink". Other action types make the click a no-op.
                val type = AnchorMsgBtnAction.fromAction(button.actionType)
                if(type == AnchorMsgBtnAction.Deeplink) {
                    headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY, Bundle().apply {
                        putString("extra_deeplink", button.buttonActionUrl)
                    })
                }
            }
        }
    }

    /**
     * AR and ZH read their own values, and every other language reads `dataValue`. A null or empty
     * result falls back to `dataValue`; for example, ZH with `dataValueZh` "" returns `dataValue`.
     */
    fun getLocalizedContent(titleStyle: BroadcastDataStyle): String {
        val language = App.instance.languageManager.getLanguage()
        var ret = when (language) {
            Language.AR -> {
                titleStyle.dataValueAr
            }
            Language.ZH -> {
                titleStyle.dataValueZh
            }
            else -> {
                titleStyle.dataValue
            }
        }
        if(ret.isNullOrEmpty()) {
            ret = titleStyle.dataValue
        }
        return ret
    }
}
