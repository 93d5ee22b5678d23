package com.lanlatix.weparty.zalrirel.report

/**
 * The report dialog of a private chat ("/im_report", the peer in "extra_uid"): the reasons and the
 * report of [SelectReportReasonFragment], in the scene "other".
 */
class SelectReportChatFragment : SelectReportReasonFragment()
