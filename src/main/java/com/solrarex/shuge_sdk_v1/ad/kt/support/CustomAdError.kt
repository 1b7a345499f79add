package com.solrarex.shuge_sdk_v1.ad.kt.support

/**
 * 广告加载或展示失败的原因
 */
class CustomAdError(val message: String)
