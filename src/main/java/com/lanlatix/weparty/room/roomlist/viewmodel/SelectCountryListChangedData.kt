package com.lanlatix.weparty.room.roomlist.viewmodel

/**
 * Country List 的数据变更
 */
data class SelectCountryListChangedData(
    val countryCodeList: List<String>,
    val selectedCountryCode: String
)
