/*
 * Holds one user's profile as Gson reads it through the SerializedName keys, and carries it
 * between Android components as a Parcelable. A hand-written writeToParcel and a matching
 * UserInfoCreator handle the parcel, so both must agree on every field, its order and its presence
 * flag. A record can be partial: isFull and attrSet show which groups of UserAttr fields are
 * loaded, isCacheValid checks whether those groups cover a request, and updateWithUserAttr copies
 * the requested groups from a fresher record into this one. As a RoomDiffItem, its list-diff
 * content check is handed to UserInfoComparator, and companion factories build the official record
 * and partial records.
 */
package com.lanlatix.weparty.module.profile.data

import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * Data class equality and hashCode cover every constructor parameter, including isFull and
 * attrSet, so two records of the same user with different loaded groups are unequal under ==.
 */
data class UserInfo(
  @SerializedName("uid")
  val uid: Long,

  @SerializedName("name")
  var name: String,

  @SerializedName("url")
  var url: String,

  @SerializedName("birthday")
  var birthday: Long,

  @SerializedName("gender")
  var gender: Int = Gender.NO_INIT.gender,

  @SerializedName("extraInfo")
  val extraInfo: Map<String, String>? = null,

  @SerializedName("profile")
  var profile: String? = "",

  @SerializedName("country")
  var country: String? = "",

  @SerializedName("flag")
  var flag: String? = "",

  @SerializedName("photoWall")
  var photoWall: String? = "",

  @SerializedName("isNew")
  var isNew: Boolean = false,

  @SerializedName("role")
  var role: Int = UserRole.NORMAL.role,

  @SerializedName("level")
  var level: Int = 0,

  @SerializedName("vipLevel")
  var vipLevel: Int = 0,

  @SerializedName("svipLevel")
  var sVipLevel: Int = 0, // 当前等级

  @GsonNullable
  @SerializedName("userSvipConfigInfo")
  val userSvipConfigInfo: UserSvipConfigInfo? = null,

  @GsonNullable
  @SerializedName("goodIdInfo")
  var goodIdInfo: GoodIdInfo? = null,

  @SerializedName("showNewTag")
  var showNewTag: Boolean = false,

  @SerializedName("highPotential")
  var highPotential: Boolean = false,

  @SerializedName("currencySeller")
  var currencySeller: Boolean = false,

  @GsonNullable
  @SerializedName("registerTs")
  var registerTs: Long? = null,

  @GsonNullable
  @SerializedName("familyInfo")
  var familyInfo: UserFamilyInfo? = null,

  @GsonNullable
  @SerializedName("accountType")
  var accountType: Int? = null,

  @GsonNullable
  @SerializedName("constellation")
  var constellation: Int? = null,

  @GsonNullable
  @SerializedName("isBanned")
  var isBanned: Boolean = false,

  @GsonNullable
  @SerializedName("medals")
  var medalIds: List<Long>? = null,

  @GsonNullable
  @SerializedName("tagIds")
  var tagIds: List<Long>? = null,

  @GsonNullable
  @SerializedName("medalLevels")
  var medalLevels: Map<Long, Int>? = null,

  @GsonNullable
  @SerializedName("personalCover")
  var personalCover: String? = null,

  @GsonNullable
  @SerializedName("region")
  var region: String? = null,

  @GsonNullable
  @SerializedName("agreeUsingCoinToUpload")
  var agreeUsingCoinToUpload: Int? = null,

  @SerializedName("isFamilyOwner")
  val isFamilyOwner: Boolean = false,

  @SerializedName("isFollow")
  val isFollow: Boolean = false,

  var isFull: Boolean = true,
  var attrSet: Set<UserAttr>? = null
) : Parcelable, RoomDiffItem {

  // Gives the good id when goodIdInfo is set, otherwise uid; for example, uid 1001 with null
  // goodIdInfo yields 1001.
  val goodIdOrSid: Long
    get() {
      goodIdInfo?.let {
        return it.goodId
      }
      return uid
    }

  fun gifUploadValid(): Boolean {
    // True from the type value of SVIPLevel.FIVE upward, so the result depends on that enum's
    // numbering.
    return sVipLevel >= SVIPLevel.FIVE.type
  }

  // A null or empty attribute set counts as valid, as does a complete one.
  fun isCacheValid(set: Set<UserAttr>?): Boolean {
    if (attrSet.isNullOrEmpty()) return true
    // A set as large as the whole UserAttr enum must hold every constant, because a Set cannot
    // repeat one.
    if (attrSet?.size == UserAttr.entries.size) return true
    // Otherwise the cache serves a request only if it already holds every requested attribute, and
    // a null request returns false here; with cached {Basic, Vip}, the request {Basic} is valid
    // and {Basic, Country} is not.
    if (set != null && attrSet?.containsAll(set) == true) return true
    return false
  }

  // Inside this method attrSet means the parameter, and the stored set is reached only as
  // this.attrSet, so keep the two apart when editing.
  fun updateWithUserAttr(userInfo: UserInfo, attrSet: Set<UserAttr>) {
    val set = LinkedHashSet<UserAttr>()
    this.attrSet?.let {
      set.addAll(it)
      set.addAll(attrSet)
    }
    this.attrSet = set
    // Copies only the groups named in the parameter from userInfo; uid, extraInfo and fields
    // listed under no branch keep their current values, and attributes without a branch fall to
    // else and copy nothing.
    for (attr in attrSet) {
      when (attr) {
        UserAttr.Basic -> {
          name = userInfo.name
          url = userInfo.url
          birthday = userInfo.birthday
          gender = userInfo.gender
          role = userInfo.role
          level = userInfo.level
          registerTs = userInfo.registerTs
          photoWall = userInfo.photoWall
          profile = userInfo.profile
        }
        UserAttr.Country -> {
          flag = userInfo.flag
          country = userInfo.country
          region = userInfo.region
        }
        UserAttr.Vip -> {
          vipLevel = userInfo.vipLevel
        }
        UserAttr.GoodId -> {
          goodIdInfo = userInfo.goodIdInfo
        }
        UserAttr.New -> {
          showNewTag = userInfo.showNewTag
        }
        UserAttr.HighPotential -> {
          highPotential = userInfo.highPotential
        }
        UserAttr.CurrencySeller -> {
          currencySeller = userInfo.currencySeller
        }
        else -> {}
      }
    }
  }

  val isOfficial: Boolean
    get() = role == UserRole.OFFICIAL.role

  fun isNormalAccount(): Boolean {
    // Only accountType 1 counts, so a null accountType returns false.
    return this.accountType == 1
  }

  // A missing userSvipConfigInfo gives false, as does any chatBubble value other than 1;
  // micDynamicEnable below follows the same rule.
  fun chatBubbleEnable(): Boolean {
    return userSvipConfigInfo?.chatBubble == 1
  }

  fun micDynamicEnable(): Boolean {
    return userSvipConfigInfo?.micDynamic == 1
  }

  override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
    // Items of another RoomDiffItem type never match, and same-type items are compared by
    // UserInfoComparator rather than by data class equality.
    if (newItem !is UserInfo) return false
    return UserInfoComparator.areContentsTheSame(this, newItem)
  }

  override fun describeContents() = 0

  // Each nullable value is preceded by an int flag, 0 for null and 1 for present, and each
  // collection also by its size. createFromParcel reads in this exact order, so a field added,
  // removed or moved here must change there at the same place, or every later read is shifted.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(uid)
    out.writeString(name)
    out.writeString(url)
    out.writeLong(birthday)
    out.writeInt(gender)
    if (extraInfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Entries are written as key then value after the count, so the reader knows how many pairs
      // to read.
      out.writeInt(extraInfo.size)
      extraInfo.forEach {
        out.writeString(it.key)
        out.writeString(it.value)
      }
    }
    out.writeString(profile)
    out.writeString(country)
    out.writeString(flag)
    out.writeString(photoWall)
    // Booleans travel as ints 0 or 1, and the reader takes any nonzero value as true.
    out.writeInt(if (isNew) 1 else 0)
    out.writeInt(role)
    out.writeInt(level)
    out.writeInt(vipLevel)
    out.writeInt(sVipLevel)
    if (userSvipConfigInfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The nested object writes its own fields inline right after the flag, and the reader
      // rebuilds it with that type's CREATOR at the same point.
      userSvipConfigInfo.writeToParcel(out, flags)
    }
    if (goodIdInfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      goodIdInfo?.writeToParcel(out, flags)
    }
    out.writeInt(if (showNewTag) 1 else 0)
    out.writeInt(if (highPotential) 1 else 0)
    out.writeInt(if (currencySeller) 1 else 0)
    if (registerTs == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(registerTs!!)
    }
    if (familyInfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      familyInfo?.writeToParcel(out, flags)
    }
    if (accountType == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(accountType ?: 0)
    }
    if (constellation == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(constellation ?: 0)
    }
    out.writeInt(if (isBanned) 1 else 0)

    if (medalIds == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      val list = medalIds ?: return
      out.writeInt(list.size)
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        out.writeLong(iterator.next())
      }
    }
    if (tagIds == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      val list = tagIds ?: return
      out.writeInt(list.size)
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        out.writeLong(iterator.next())
      }
    }
    if (medalLevels == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      val map = medalLevels ?: return
      out.writeInt(map.size)
      val iterator = map.entries.iterator()
      while (iterator.hasNext()) {
        val nextEntry = iterator.next()
        // Each entry takes a long key then an int value, matching the reads of readLong and
        // readInt in createFromParcel.
        out.writeLong(nextEntry.key)
        out.writeInt(nextEntry.value)
      }
    }
    out.writeString(personalCover)
    out.writeString(region)
    if (agreeUsingCoinToUpload == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(agreeUsingCoinToUpload ?: 0)
    }
    out.writeInt(if (isFamilyOwner) 1 else 0)
    out.writeInt(if (isFollow) 1 else 0)
    // isFull and attrSet go into the parcel as well, so a partial record is still partial after
    // being read back.
    out.writeInt(if (isFull) 1 else 0)

    if (attrSet == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      val list = attrSet ?: return
      out.writeInt(list.size)
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        // Attributes are stored by enum constant name and read back with UserAttr.valueOf, which
        // throws if the name is not a constant of UserAttr.
        out.writeString(iterator.next().name)
      }
    }
  }

  class UserInfoCreator : Parcelable.Creator<UserInfo> {

    override fun newArray(size: Int): Array<UserInfo?> {
      return arrayOfNulls(size)
    }

    // Reads the fields back in the order writeToParcel wrote them.
    override fun createFromParcel(parcel: Parcel): UserInfo {
      val uid = parcel.readLong()
      // name and url are non-null properties, so a null string here makes !! throw
      // NullPointerException.
      val name = parcel.readString()!!
      val url = parcel.readString()!!
      val birthday = parcel.readLong()
      val gender = parcel.readInt()
      val extraInfo: LinkedHashMap<String?, String?>?
      if (parcel.readInt() == 0) {
        extraInfo = null
      } else {
        val size = parcel.readInt()
        // Keys and values are read as nullable strings, and the map is cast to Map<String, String>
        // unchecked when the object is built.
        extraInfo = LinkedHashMap(size)
        for (i in 0 until size) {
          extraInfo[parcel.readString()] = parcel.readString()
        }
      }
      val profile = parcel.readString()
      val country = parcel.readString()
      val flag = parcel.readString()
      val photoWall = parcel.readString()
      val isNew = parcel.readInt() != 0
      val role = parcel.readInt()
      val level = parcel.readInt()
      val vipLevel = parcel.readInt()
      val sVipLevel = parcel.readInt()
      // Each flag is read before its value, mirroring writeToParcel; a 0 flag yields null and
      // reads nothing more for that field.
      val userSvipConfigInfo =
        if (parcel.readInt() == 0) null else UserSvipConfigInfo.CREATOR.createFromParcel(parcel)
      val goodIdInfo = if (parcel.readInt() == 0) null else GoodIdInfo.CREATOR.createFromParcel(parcel)
      val showNewTag = parcel.readInt() != 0
      val highPotential = parcel.readInt() != 0
      val currencySeller = parcel.readInt() != 0
      val registerTs = if (parcel.readInt() == 0) null else parcel.readLong()
      val familyInfo = if (parcel.readInt() == 0) null else UserFamilyInfo.CREATOR.createFromParcel(parcel)
      val accountType = if (parcel.readInt() == 0) null else parcel.readInt()
      val constellation = if (parcel.readInt() == 0) null else parcel.readInt()
      val isBanned = parcel.readInt() != 0
      val medalIds: ArrayList<Long>?
      if (parcel.readInt() == 0) {
        medalIds = null
      } else {
        val size = parcel.readInt()
        medalIds = ArrayList(size)
        for (i in 0 until size) {
          medalIds.add(parcel.readLong())
        }
      }
      val tagIds: ArrayList<Long>?
      if (parcel.readInt() == 0) {
        tagIds = null
      } else {
        val size = parcel.readInt()
        tagIds = ArrayList(size)
        for (i in 0 until size) {
          tagIds.add(parcel.readLong())
        }
      }
      val medalLevels: LinkedHashMap<Long, Int>?
      if (parcel.readInt() == 0) {
        medalLevels = null
      } else {
        val size = parcel.readInt()
        medalLevels = LinkedHashMap(size)
        for (i in 0 until size) {
          medalLevels[parcel.readLong()] = parcel.readInt()
        }
      }
      val personalCover = parcel.readString()
      val region = parcel.readString()
      val agreeUsingCoinToUpload = if (parcel.readInt() == 0) null else parcel.readInt()
      val isFamilyOwner = parcel.readInt() != 0
      val isFollow = parcel.readInt() != 0
      val isFull = parcel.readInt() != 0
      val attrSet: LinkedHashSet<UserAttr>?
      if (parcel.readInt() == 0) {
        attrSet = null
      } else {
        val size = parcel.readInt()
        attrSet = LinkedHashSet(size)
        for (i in 0 until size) {
          attrSet.add(UserAttr.valueOf(parcel.readString()!!))
        }
      }
      // Arguments go by position, so their order must follow the constructor's parameter order;
      // neighbouring parameters of the same type, such as the Boolean run, could be swapped
      // without a compile error.
      @Suppress("UNCHECKED_CAST")
      return UserInfo(
        uid, name, url, birthday, gender, extraInfo as Map<String, String>?, profile, country, flag,
        photoWall, isNew, role, level, vipLevel, sVipLevel, userSvipConfigInfo, goodIdInfo, showNewTag,
        highPotential, currencySeller, registerTs, familyInfo, accountType, constellation, isBanned,
        medalIds, tagIds, medalLevels, personalCover, region, agreeUsingCoinToUpload, isFamilyOwner,
        isFollow, isFull, attrSet
      )
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()

    /**
     * Builds a record with uid 0 and role OFFICIAL, so isOfficial returns true for it; isFull
     * keeps its default true.
     */
    fun createOfficial(): UserInfo {
      return UserInfo(
        uid = 0L,
        name = "",
        url = "FunGo",
        birthday = 0L,
        gender = Gender.FEMALE.gender,
        role = UserRole.OFFICIAL.role
      )
    }

    /**
     * Builds a record with only uid and url filled and isFull false; attrSet stays null, so
     * isCacheValid returns true for it.
     */
    fun createWithUrl(uid: Long, url: String): UserInfo {
      return UserInfo(
        uid = uid,
        name = "",
        url = url,
        birthday = 0L,
        gender = Gender.FEMALE.gender,
        isFull = false
      )
    }

    /** A partial record of a user known only by uid and name (an empty place on a board: uid 0). */
    fun create(uid: Long, name: String): UserInfo {
      // Leaves gender, role and every other field at the constructor defaults, and sets isFull
      // false to mark the record as partial.
      return UserInfo(uid = uid, name = name, url = "", birthday = 0L, isFull = false)
    }
  }
}
