/*
 * The actions a translate menu row can report back to its caller.
 */
package com.lanlatix.weparty.module.language.dialog

enum class TranslateOperatorType {
    COPY,
    TRANSLATE,
    SHOW_ORIGIN,
    MOMENT_DELETE,
    MOMENT_REPORT,
}
