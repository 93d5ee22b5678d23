/*
 * Copies the intent's report extras onto the activity's fields. Each field keeps its current value
 * when its extra is absent or, for the serializable ones, of another type. With no intent nothing
 * changes.
 */
package com.lanlatix.weparty.zalrirel.report

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType

class UploadReportEvidenceActivity_IBinder : TargetBinder {
	override fun inject(target: Any) {
		// The target must be an UploadReportEvidenceActivity; any other object makes this cast
		// throw.
		val realTarget = target as UploadReportEvidenceActivity
		val intent = realTarget.intent ?: return
		realTarget.reportUid = intent.getLongExtra("extra_uid", realTarget.reportUid)
		realTarget.reportFrom = intent.getSerializableExtra("extra_report_from") as? ReportFrom ?: realTarget.reportFrom
		realTarget.partnerInfo = intent.getIntExtra("extra_report_reason", realTarget.partnerInfo)
		realTarget.coupleUserInfo = intent.getSerializableExtra("extra_report_type") as? ReportType ?: realTarget.coupleUserInfo
	}
}
