package purple.night.videopriva.bean

import kotlinx.serialization.Serializable

@Serializable
data class ParamOrderStr(
    val storeCode: String = "",
    val storeName: String = "",
    val amount: Double = 0.0
)

/**
 * The order string handed to the Alipay pay call.
 */
@Serializable
data class OrderStr(
    val orderStr: String = ""
)
