/*
 * Converts three sources of goods data into the single GoodInfo model: store listings, goods a
 * user owns, and backpack entries. Each extension resolves StoreGoodType.fromType(goodsType) and
 * branches on the category. Most of the differences lie in which URL becomes the displayed url and
 * which becomes dynamicResourceUrl. Those URLs come from fallback chains that take the first
 * non-empty candidate. The three functions share no state and need no call order. Store listings
 * alone carry goldCoins, and backpack entries alone carry type and num.
 */
package com.lanlatix.weparty.module.store.data

import app.goods.UserGoodsInfo
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.weparty.module.backpack.UserPackageInfo

/**
 * Maps a store listing. Only this mapping passes goldCoins, and only its ring branch reads the
 * title and description from parseRingDesc by language.
 */
fun StoreGoodsInfo.toGoodInfo(): GoodInfo {
    return when (StoreGoodType.fromType(goodsType)) {
        StoreGoodType.RING -> {
            // The title is looked up with the current language code, using "" when there is no
            // language manager or code. A null anywhere along the chain yields an empty name.
            val name = parseRingDesc?.title?.getString(LanguageManagerHolder.getInstance()?.languageCode ?: "") ?: ""
            // The description passes the language code without the "" default, and a null result
            // leaves desc null.
            val describe = parseRingDesc?.desc?.getString(LanguageManagerHolder.getInstance()?.languageCode)
            // bgColor defaults to white "#ffffff" when extraConfig or its bgColor is null.
            GoodInfo(url = previewUrl, goodsType = goodsType, name = name, desc = describe, goldCoins = goldCoins, level = level, bgColor = extraConfig?.bgColor ?: "#ffffff")
        }

        // There is no preview fallback here. For example, newDynamicResourceUrl null and
        // dynamicResourceUrl "" give a null dynamicResourceUrl.
        StoreGoodType.ENTRY_EFFECTS -> {
            // An empty or null new dynamic URL falls back to the dynamic URL, as for owned goods.
            GoodInfo(url = previewUrl,
                goodsType = goodsType,
                name = goodsName,
                desc = goodsDesc,
                goldCoins = goldCoins,
                level = level,
                validPeriod = validPeriod,
                dynamicResourceUrl = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() },
                newAnimType = newAnimType)
        }

        // The chain ends with previewUrl, so new = "" and dynamic = "" yield previewUrl as the
        // dynamic resource.
        StoreGoodType.THEME -> {
            GoodInfo(url = previewUrl,
                goodsType = goodsType,
                name = goodsName,
                desc = goodsDesc,
                goldCoins = goldCoins,
                level = level,
                validPeriod = validPeriod,
                dynamicResourceUrl = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: previewUrl)
        }

        StoreGoodType.INFORMATION_CARD -> {
            // The preview stays the displayed url, while resUrl goes to resourceEffect together
            // with the whole extraConfig.
            GoodInfo(url = previewUrl, goodsType = goodsType, name = goodsName, desc = goodsDesc, goldCoins = goldCoins, level = level, extraConfig = extraConfig, resourceEffect = resUrl, validPeriod = validPeriod)
        }

        StoreGoodType.MIC_VOICE_PRINT -> {
            // First non-empty of the new dynamic, dynamic and resource URLs, else the preview
            GoodInfo(url = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: resUrl.takeIf { it.isNotEmpty() } ?: previewUrl,
                goodsType = goodsType,
                name = goodsName,
                desc = goodsDesc,
                goldCoins = goldCoins,
                level = level,
                validPeriod = validPeriod)
        }

        StoreGoodType.FRAME -> {
            // Uses the same chain as the voice print. For example, new null, dynamic "" and resUrl
            // "x" give "x".
            GoodInfo(url = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: resUrl.takeIf { it.isNotEmpty() } ?: previewUrl,
                goodsType = goodsType,
                name = goodsName,
                desc = goodsDesc,
                goldCoins = goldCoins,
                level = level,
                validPeriod = validPeriod)
        }

        StoreGoodType.CHAT_BUBBLE -> {
            // resUrl is shown as is, with no fallback to the preview even when it is empty.
            GoodInfo(url = resUrl,
                goodsType = goodsType,
                name = goodsName,
                desc = goodsDesc,
                goldCoins = goldCoins,
                level = level,
                validPeriod = validPeriod)
        }

        else -> {
            // Every type not matched above shows the preview and sets no dynamic URL.
            GoodInfo(url = previewUrl,
                goodsType = goodsType,
                name = goodsName,
                desc = goodsDesc,
                goldCoins = goldCoins,
                level = level,
                validPeriod = validPeriod)
        }
    }
}

/**
 * Mirrors the store mapping with these changes: expireTime becomes validPeriod, and the good's own
 * url field takes the role of resUrl. No goldCoins are set, and the ring name and description come
 * straight from goodsName and goodsDesc without a language lookup.
 */
fun UserGoodsInfo.toGoodInfo(): GoodInfo {
    return when (StoreGoodType.fromType(goodsType)) {
        StoreGoodType.RING -> {
            GoodInfo(goodsType = goodsType, url = previewUrl, name = goodsName, desc = goodsDesc, level = level, bgColor = extraConfig?.bgColor ?: "#ffffff")
        }

        StoreGoodType.ENTRY_EFFECTS -> {
            // If both dynamic URLs are empty the result is null, just as for store listings.
            GoodInfo(goodsType = goodsType,
                url = previewUrl,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = expireTime,
                dynamicResourceUrl = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() },
                newAnimType = newAnimType)
        }

        StoreGoodType.THEME -> {
            // The last fallback is previewUrl, so an owned theme with no dynamic URLs still has a
            // resource.
            GoodInfo(goodsType = goodsType,
                url = previewUrl,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = expireTime,
                dynamicResourceUrl = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: previewUrl)
        }

        StoreGoodType.INFORMATION_CARD -> {
            // The own url field becomes resourceEffect, while the preview remains the displayed
            // url.
            GoodInfo(goodsType = goodsType, url = previewUrl, name = goodsName, desc = goodsDesc, level = level, validPeriod = expireTime, resourceEffect = url, extraConfig = extraConfig)
        }

        StoreGoodType.MIC_VOICE_PRINT -> {
            // The order is new dynamic, then dynamic, then own url, then preview. Only an empty
            // own url reaches the preview.
            GoodInfo(goodsType = goodsType,
                url = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: url.takeIf { it.isNotEmpty() } ?: previewUrl,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = expireTime)
        }

        StoreGoodType.FRAME -> {
            GoodInfo(goodsType = goodsType,
                url = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: url.takeIf { it.isNotEmpty() } ?: previewUrl,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = expireTime)
        }

        StoreGoodType.CHAT_BUBBLE -> {
            // url is used unchanged for the bubble, with no fallback.
            GoodInfo(goodsType = goodsType,
                url = url,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = expireTime)
        }

        else -> {
            GoodInfo(goodsType = goodsType, url = previewUrl, name = goodsName, desc = goodsDesc, level = level, validPeriod = expireTime)
        }
    }
}

/**
 * Maps a backpack entry. img plays the preview role, value becomes validPeriod, and type and num
 * are carried over. goodsType is defaulted to -1 in the theme, information card, chat bubble and
 * other branches, but passed as is in the ring, entry effect, voice print and frame branches.
 */
fun UserPackageInfo.toGoodInfo(): GoodInfo {
    return when (StoreGoodType.fromType(goodsType)) {
        StoreGoodType.RING -> {
            GoodInfo(type = type, url = img, name = goodsName, desc = goodsDesc, level = level, goodsType = goodsType, num = num, bgColor = extraConfig?.bgColor ?: "#ffffff")
        }

        StoreGoodType.ENTRY_EFFECTS -> {
            // Uses the same dynamic URL chain as the other mappings, with no img fallback, so it
            // can be null.
            GoodInfo(type = type,
                goodsType = goodsType,
                url = img,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num,
                dynamicResourceUrl = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() },
                newAnimType = newAnimType)
        }

        StoreGoodType.THEME -> {
            // Theme resources fall back to img when both dynamic URLs are empty.
            GoodInfo(type = type,
                goodsType = goodsType ?: -1,
                url = img,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num,
                dynamicResourceUrl = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: img)
        }

        StoreGoodType.INFORMATION_CARD -> {
            // resourceEffect and extraConfig are passed through unchanged for the card.
            GoodInfo(type = type,
                goodsType = goodsType ?: -1,
                url = img,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num,
                resourceEffect = resourceEffect,
                extraConfig = extraConfig)
        }

        StoreGoodType.MIC_VOICE_PRINT -> {
            // A null resourceEffect is treated as empty, and ifEmpty then picks img. For example,
            // new null, dynamic "" and resourceEffect null give img.
            GoodInfo(type = type,
                goodsType = goodsType,
                url = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: (resourceEffect ?: "").ifEmpty { img },
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num)
        }

        StoreGoodType.FRAME -> {
            // Follows the same chain as the voice print, so an entry with only img still has a
            // displayable url.
            GoodInfo(type = type,
                goodsType = goodsType,
                url = newDynamicResourceUrl.takeIf { !it.isNullOrEmpty() } ?: dynamicResourceUrl.takeIf { it.isNotEmpty() } ?: (resourceEffect ?: "").ifEmpty { img },
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num)
        }

        StoreGoodType.CHAT_BUBBLE -> {
            // A null resourceEffect becomes "" here, with no img fallback, unlike the frame
            // branch.
            GoodInfo(type = type,
                goodsType = goodsType ?: -1,
                url = resourceEffect ?: "",
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num)
        }

        else -> {
            // Unmatched types show img and carry the count and validity period only.
            GoodInfo(type = type,
                goodsType = goodsType ?: -1,
                url = img,
                name = goodsName,
                desc = goodsDesc,
                level = level,
                validPeriod = value,
                num = num)
        }
    }
}
