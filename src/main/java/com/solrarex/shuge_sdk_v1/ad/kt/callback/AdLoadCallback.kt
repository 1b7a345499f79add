package com.solrarex.shuge_sdk_v1.ad.kt.callback

/**
 * 广告加载回调
 *
 * @className: com.solrarex.shuge_sdk_v1.ad.kt.callback.AdLoadCallback
 */
interface AdLoadCallback {

    /**
     * 广告加载成功
     */
    fun onLoaded() {}

    /**
     * 广告加载失败
     */
    fun onFailedTodLoad() {}
}
