/*
 * Groups nameplates into three Gson-mapped lists: nameplates, all received and not received. Each
 * list is nullable and defaults to null.
 */
package com.lanlatix.weparty.module.nameplate.model

import com.google.gson.annotations.SerializedName

data class NameplateInfo(
    @SerializedName("nameplates")
    val nameplates: List<Nameplate>? = null,
    @SerializedName("allReceivedNameplates")
    val allReceivedNameplates: List<Nameplate>? = null,
    @SerializedName("notReceivedNameplates")
    val notReceivedNameplates: List<Nameplate>? = null
)
