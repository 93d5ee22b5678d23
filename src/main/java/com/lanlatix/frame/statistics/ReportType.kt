package com.lanlatix.frame.statistics

/** The backends a statistics event is sent to. */
enum class ReportType {
    WENEXT, FIREBASE, FACEBOOK, APPFLY
}
