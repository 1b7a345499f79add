/*
 * Wraps the eCPM string given at construction, which getECPM returns.
 */
package com.solrarex.shuge_sdk_v1.ad.kt.support

/**
 * 已展示广告的信息；eCPM 为该次展示的收益
 */
class CustomAdInfo(private val ecpm: String) {
    fun getECPM(): String = ecpm
}
