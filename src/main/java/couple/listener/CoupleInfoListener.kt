/*
 * Delivers a loaded CoupleTypeData to the host through one callback.
 */
package couple.listener

import com.lanlatix.weparty.couple.data.CoupleTypeData

interface CoupleInfoListener {
    fun onCoupleInfo(data: CoupleTypeData)
}
