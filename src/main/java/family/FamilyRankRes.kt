/*
 * Gson response holding a ranking list and an optional single entry read from familyRankInfo, plus
 * a helper that turns rank entries into display items. buildRankItems takes the pair returned by
 * splitAtIndex. It wraps the first part in one FamilyTopRankItem and appends each entry of the
 * second part on its own. It copies the showDiamond and showCountryFlag arguments onto every item
 * it adds.
 */
package family

import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

import app.rank.model.FamilyTopRankItem
import app.rank.model.RankItem
import app.ui.utils.splitAtIndex

/**
 * 家族排行榜列表 rsp
 */
data class FamilyRankRes(
    @SerializedName("rankInfoList")
    val rankList: List<FamilyRankInfo>,

    @SerializedName("familyRankInfo")
    @GsonNullable
    val myFamilyRank: FamilyRankInfo?
) {

    /**
     * 构建对应的排行榜列表数据
     * @param type 请求排行榜的类型值
     * @param list 需要进行处理的排行榜数据列表
     * @param splitIndex 列表分割索引值，对于分割索引之前的数据会种植为一个特殊的项目，也就是特殊的家族排行榜列表项，其它的使用默认家族项数据
     * @param showDiamond 家族排行榜总积分是否使用钻石积分图标
     * @param showCountryFlag 是否显示国家国旗
     */
    fun buildRankItems(
        type: Int,
        list: List<FamilyRankInfo>,
        splitIndex: Int = 3,
        showDiamond: Boolean = false,
        showCountryFlag: Boolean = false
    ): List<RankItem> {
        return ArrayList<RankItem>().apply {
            list.splitAtIndex(splitIndex).apply {
                // No top item is added when the first part is empty, so the result then holds only
                // the second part's entries.
                if (this.first.isNotEmpty()) {
                    FamilyTopRankItem(type, this.first).apply {
                        this.showDiamond = showDiamond
                        this.showCountryFlag = showCountryFlag
                    }.let { add(it) }
                }
                // Each remaining FamilyRankInfo is changed in place and added as itself, so it
                // must be a RankItem, and the flags also change on the entries of the list that
                // was passed in.
                this.second.forEach { rankInfo -> add(rankInfo.apply {
                this.showDiamond = showDiamond
                this.showCountryFlag = showCountryFlag
                }) }
            }
        }
    }

    override fun toString(): String {
        return "FamilyRankRes(rankList=$rankList, myFamilyRank=$myFamilyRank)"
    }
}
