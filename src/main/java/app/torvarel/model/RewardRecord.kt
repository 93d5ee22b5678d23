/*
 * Holds one RewardRecordData; data-class equality compares that wrapped value.
 */
package app.torvarel.model

data class RewardRecord(val data: RewardRecordData)
