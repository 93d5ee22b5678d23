/*
 * Holds one shared TranslateManager, created on first access; Java reaches it through
 * TranslateManagerKt.
 */
@file:JvmName("TranslateManagerKt")

package com.lanlatix.weparty.module.language

val translateManager : TranslateManager by lazy {
    TranslateManager()
}
