package bettingitem

import com.lanlatix.weparty.module.norvovo.data.PKInfoData
import com.lanlatix.weparty.module.norvovo.data.PkPackageInfo

/** An item of the betting PK's lists: a PK card or a package bet in it. */
interface BetItem

/** A package bet by one side of a PK. */
data class PackageItem(val ownerPackage: PkPackageInfo) : BetItem

/** A PK that runs: both sides, their scores and the time left (NorvoVoAdapter). */
data class HeadlineOpListener(val pkInfo: PKInfoData) : BetItem

/** An open PK that waits for a challenger (PkChallengeAdapter). */
data class PkChallengeItem(val pkInfo: PKInfoData) : BetItem

/** An ended PK and its result (NorvoVoResultAdapter). */
data class Resource2(val pkInfo: PKInfoData) : BetItem
