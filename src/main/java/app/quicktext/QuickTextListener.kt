package app.quicktext

import app.zalvovo.model.QuickText

/** Told the quick text whose row was tapped. */
interface QuickTextListener {
    fun onQuickTextClick(quickText: QuickText)
}
