/*
 * Sealed base type that closes the set of language-switch list items.
 */
package com.lanlatix.weparty.module.language.dialog

sealed class LanguageSwitchBase
