/*
 * Declares a banner source in which each banner type maps to its own observable list; loadBanners
 * takes the types to fetch.
 */
package banner.repository

import androidx.lifecycle.LiveData
import banner.model.BannerInfo
import com.lanlatix.weparty.module.operation.banner.data.BannerType

interface BannerRepository {

    fun getBanners(): Map<BannerType, LiveData<List<BannerInfo>>>

    fun loadBanners(typeList: List<BannerType>)
}
