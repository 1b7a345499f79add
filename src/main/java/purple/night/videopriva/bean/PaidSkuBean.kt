package purple.night.videopriva.bean

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys as written; defaults let absent keys decode.
 */
@Serializable
data class PaidSkuBean(
    var sku_ab: String = "",
    var products: List<Product> = emptyList()
) {
    @Serializable
    data class Product(
        var id: Int = 0,
        var tag: Int? = null,
        var amount: Double = 0.0,
        var cycle: Int = 0,
        var storeName: String? = null
    )
}
