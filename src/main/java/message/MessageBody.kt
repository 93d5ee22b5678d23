/*
 * Models a chat message body that Gson deserializes, and turns it into preview text. The numeric
 * type picks the preview. Most types map to a fixed string resource, type 2 shows the raw content,
 * and type 0 goes through getLocalizedContent, which picks a translation from translateMap by the
 * current language code. For structured messages, content itself holds JSON. Five lazily parsed
 * properties decode it into their model types on first read, each using its own TypeToken
 * subclass.
 */
package message

import android.util.Log
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.message.data.CPMessageSubType
import com.lanlatix.weparty.module.message.data.FamilyMessageSubType
import com.lanlatix.weparty.module.message.datasource.FamilyContent
import com.lanlatix.weparty.module.message.datasource.GameInviteContent
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class MessageBody(
    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @GsonNullable
    @SerializedName("urlDesc")
    var urlDesc: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("subtype")
    var subType: Int? = null,

    @GsonNullable
    @SerializedName("translateMap")
    var translateMap: Map<String, String>? = null,

    @GsonNullable
    @SerializedName("showTranslate")
    var showTranslate: Boolean? = null,

    @GsonNullable
    @SerializedName("autoTranslate")
    var autoTranslate: Boolean? = null,
) {
    /**
     * Builds a body with only type set. Every other field, content included, stays null, so the
     * lazy properties return null until content is assigned.
     */
    companion object Factory {
        fun fromType(type: Int): MessageBody = MessageBody(type = type)

    }

    // 以下内容在首次读取时从 content 的 JSON 解析并缓存，解析失败时下次读取会重新解析
    var extraContent: ExtraContent? = null
        get() {
            // Gson returns null for null content instead of throwing, so a body without content
            // also leaves the field null, and the field is checked again on every read.
            if (field == null) {
                field = try {
                    gson().fromJson<ExtraContent>(content, ExtraContentType().type)
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    // Parse errors are logged and swallowed, so callers see null for malformed
                    // JSON.
                    null
                }
            }
            return field
        }
        /**
         * The private setter leaves the cache writable only by the getter. These properties sit
         * outside the data-class constructor, so equals, hashCode and copy ignore them, and a copy
         * parses again.
         */
        private set

    /**
     * Uses the same cache-on-first-success pattern as extraContent. All five properties read the
     * same content string, each into its own model.
     */
    var gameInviteContent: GameInviteContent? = null
        get() {
            if (field == null) {
                field = try {
                    gson().fromJson<GameInviteContent>(content, GameInviteContentType().type)
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            return field
        }
        private set

    var cpContent: CpContent? = null
        get() {
            if (field == null) {
                field = try {
                    gson().fromJson<CpContent>(content, CpContentType().type)
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            return field
        }
        private set

    var weddingContent: WeddingInvitationContent? = null
        get() {
            if (field == null) {
                field = try {
                    gson().fromJson<WeddingInvitationContent>(content, WeddingContentType().type)
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            return field
        }
        private set

    var familyContent: FamilyContent? = null
        get() {
            if (field == null) {
                field = try {
                    gson().fromJson<FamilyContent>(content, FamilyContentType().type)
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            return field
        }
        private set

    /**
     * Picks preview text by type, and a null or unlisted type falls to message_unknown. Types 7
     * and 8 branch again on subType, where only MARRIAGE_PROPOSAL, WEDDING_INVITATION and
     * MESSAGE_INVIRE_FAMILY get their own strings.
     */
    fun getDisplayText(): CharSequence {
        return when (type) {
            2 -> {
                content.orEmpty()
            }

            3 -> {
                ResourceUtils.getString(R.string.message_image)
            }

            0 -> {
                // Example: type 0, showTranslate null, autoTranslate true, translateMap {"en":
                // "Hi"} and content "Hola" give "Hi" when the language code is en and "Hola"
                // otherwise. orEmpty turns a null result into "".
                getLocalizedContent().orEmpty()
            }

            1 -> {
                ResourceUtils.getString(R.string.message_followed_you)
            }

            9 -> {
                ResourceUtils.getString(R.string.message_invite_group)
            }

            4 -> {
                ResourceUtils.getString(R.string.message_video)
            }

            7 -> {
                when (CPMessageSubType.fromType(subType)) {
                    CPMessageSubType.MARRIAGE_PROPOSAL -> ResourceUtils.getString(R.string.message_marriage_proposal)
                    CPMessageSubType.WEDDING_INVITATION -> ResourceUtils.getString(R.string.message_wedding_invitation)
                    else -> ResourceUtils.getString(R.string.message_unknown)
                }
            }
            8 ->{
                when (FamilyMessageSubType.fromType(subType)) {
                    FamilyMessageSubType.MESSAGE_INVIRE_FAMILY -> ResourceUtils.getString(R.string.message_invite_to_join_family)
                    else -> ResourceUtils.getString(R.string.message_unknown)
                }
            }
            11 ->{
                ResourceUtils.getString(R.string.message_room_game_invitation)
            }
            else -> {
                ResourceUtils.getString(R.string.message_unknown)
            }
        }
    }
    /**
     * 根据自动翻译设置获取本地化的内容
     * 如果自动翻译开启,且当前语言在翻译映射中存在对应内容,则返回翻译后的内容
     * 如果自动翻译关闭,直接返回原始content
     * @return 本地化后的内容
     */
    fun getLocalizedContent(): String? {
        // The first two branches do the same lookup and differ only in their conditions. An
        // explicit showTranslate false therefore overrides autoTranslate true and yields content.
        return when {
            // 判断是否显示翻译 - true(开); null(由 autoTranslate 决定); false(关)
            showTranslate == true -> {
                // 获取当前语言代码并尝试获取翻译
                translateMap?.get(LanguageManagerHolder.getInstance()?.languageCode)
                    ?: content // 如果找不到对应语言的翻译则使用原文
            }
            // showTranslate 未设置且开启自动翻译
            autoTranslate == true && showTranslate==null-> {
                // 获取当前语言代码并尝试获取翻译
                translateMap?.get(LanguageManagerHolder.getInstance()?.languageCode)
                    ?: content // 如果找不到对应语言的翻译则使用原文
            }
            else -> content // 未开启自动翻译直接使用原文
        }
    }

    /**
     * Subclassing TypeToken captures the target type for the Gson fromJson(String, Type) call in
     * the matching property.
     */
    class ExtraContentType : TypeToken<ExtraContent>()

    class GameInviteContentType : TypeToken<GameInviteContent>()

    class CpContentType : TypeToken<CpContent>()

    class WeddingContentType : TypeToken<WeddingInvitationContent>()

    class FamilyContentType : TypeToken<FamilyContent>()
}
