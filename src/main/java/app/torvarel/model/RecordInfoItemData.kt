/*
 * SingletonBase subtype wrapping one RewardRecord; equality follows the wrapped record.
 */
package app.torvarel.model

data class RecordInfoItemData(val record: RewardRecord) : SingletonBase()
