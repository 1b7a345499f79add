// Stand-in for the analytics (TA) service behind ShugeSdk.ta*: records and logs each event on the device.
package com.solrarex.shuge_sdk_v1.ta

import android.util.Log
import org.json.JSONObject

object Analytics {
    data class Event(val name: String, val properties: JSONObject)

    private val recorded = mutableListOf<Event>()
    private var superProperties = JSONObject()
    private var accountId: String? = null

    /** 用户属性 */
    var userProperties = JSONObject()
        private set

    /** 已记录事件的快照 */
    val events: List<Event>
        get() = synchronized(this) { recorded.toList() }

    @Synchronized
    fun clear() {
        recorded.clear()
        superProperties = JSONObject()
        userProperties = JSONObject()
        accountId = null
    }

    @Synchronized
    fun login(accountId: String) {
        this.accountId = accountId
    }

    @Synchronized
    fun superSet(properties: JSONObject) = putAll(superProperties, properties)

    @Synchronized
    fun userSet(properties: JSONObject) = putAll(userProperties, properties)

    /** 已设置过的属性不会被覆盖 */
    @Synchronized
    fun userSetOnce(properties: JSONObject) {
        properties.keys().forEach { if (!userProperties.has(it)) userProperties.put(it, properties.get(it)) }
    }

    /** 事件属性 = 此前设置的公共属性 + 事件自身属性 */
    @Synchronized
    fun track(event: String, properties: JSONObject) {
        val all = putAll(JSONObject(superProperties.toString()), properties)
        recorded.add(Event(event, all))
        Log.i("Analytics", "track $event account=$accountId $all")
    }

    private fun putAll(target: JSONObject, source: JSONObject) = target.apply {
        source.keys().forEach { put(it, source.get(it)) }
    }
}
