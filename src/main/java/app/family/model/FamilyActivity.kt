/*
 * Holds a family's activity count as a tab UI state, with an all-zero default instance.
 */
package app.family.model

//任务栏具体信息
data class FamilyActivity(
    val activityNum:Int,
    val familyId:Long
):FamilyUiState(){
    companion object {
        fun createDefault(): FamilyActivity {
            return FamilyActivity(
                familyId = 0,
                activityNum = 0,
            )
        }

    }
}
