package purple.night.videopriva.feature.subscription

import java.math.BigDecimal

/**
 * A product's membership period: `flag` is the product's `cycle` value; `days` is 0 for PERMANENT.
 */
enum class MemberType(val flag: Int, val desc: String, val days: Int) {
    WEEK(1, "周会员", 7),
    MONTH(2, "月会员", 30),
    SEASON(3, "季会员", 90),
    YEAR(4, "年会员", 365),
    PERMANENT(5, "终身会员", 0),
}

/** A price without trailing zeros: 19.90 → "19.9", 30.0 → "30". */
fun Double.formatWithoutZero(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
