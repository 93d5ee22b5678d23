package com.lanlatix.frame.locale.country

/**
 * Each constant's region string equals its own name.
 */
enum class Region(val region: String) {
    EG("EG"), //埃及
    IN("IN"), //印度
    TR("TR"), //土耳其
    TH("TH"), //泰国
    RU("RU"), //俄罗斯
    RU2("RU2"),
    CN("CN"), //中国
    CNA("CNA");

    companion object {

    }
}
