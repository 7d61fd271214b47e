/*
 * Holds one charge option and turns its raw numeric and string fields into display text: price and
 * discount strings, an amount head and unit split from the name, bonus tips and VIP day counts.
 * Most getters read only the object's own fields. The unit, tips and coin labels pull localized
 * strings from the application context. isBestOffer parses the info JSON on every call, and the
 * property block at the end re-exposes several getters as Kotlin properties.
 */
package com.veldelia.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.TextUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import json.JsonUtils
import v7.AmountFormatter
import kotlinx.parcelize.Parcelize
import java.util.Locale

@SuppressLint("ParcelCreator")
@Parcelize
data class CoinChargeData(
    var id:Int = 0, // 充值项id
    val name:String = "",//充值项名
    var value:Float = 0f,//金币数量
    var price:Float = 0f,//价格
    var discount_rate:Float = 0f,//折扣
    var original_price:Float = 0f,//原价
    var extra_value:Float=0f,
    private var tip: String = "",
    var account_type: Int = 0, //是否是vip type = 9
    var currency: String = "", //货币
    var give_vip: String = "", // VIP赠送时长
    var group_id: String = "", // 首冲 GROUP_FIRST = 1
    var orderId: String = "",
    var name_amount: String = "", // 兑换名称
    var name_title: String = "", // 兑换时间单位
    var google_prod_id: String = "",
    var info: String = "",
) : Parcelable {

    /**
     * A rate counts as a discount only when it is strictly between 0 and 1; 0 means no discount,
     * and values of 1 or more are ignored.
     */
    fun showDiscount(): Boolean {
        return  (discount_rate != 0f && discount_rate < 1f)
    }

    fun getDiscountStr(): String {
        if (showDiscount()) {
            // The rate is shown as a percentage, so 0.8 becomes 80 before formatting and then
            // "80%".
            val disCountShow = discount_rate * 100
            return AmountFormatter.format(disCountShow) + "%"
        } else {
            return ""
        }
    }

    fun getOriginalPrice(): String {
        // With neither an original price nor a rate there is nothing to show; this check also
        // keeps the division below from dividing by zero.
        if (original_price == 0f && discount_rate == 0f) return ""
        // Price 8 and rate 0.8 give 10 before formatting.
        if (original_price == 0f) {
            // 没有原价时按折扣反推
            return AmountFormatter.format(price / discount_rate)
        } else {
            // An explicit original price is printed with Float.toString rather than the formatter,
            // so 10f shows as "10.0".
            return original_price.toString()
        }
    }

    fun getPriceString(): String {
        // Unlike getConvertPrice there is no empty check here, so an empty currency still yields a
        // leading space.
        return currency + " " + AmountFormatter.format(price)
    }

    fun getConvertPrice(): String {
        // Returns empty unless there is both a currency and a non-zero price; the price is printed
        // with Float.toString, giving text such as "USD 4.99".
        if (!TextUtils.isEmpty(currency) && (price != 0f)) {
            return "${currency} ${price}"
        } else {
            return ""
        }
    }

    fun getConvertOriginalPrice(): String {
        // getOriginalPrice is called twice: once to test for emptiness and once to build the text.
        if (!TextUtils.isEmpty(currency) && !TextUtils.isEmpty(getOriginalPrice())) {
            return "${currency} ${getOriginalPrice()}"
        } else {
            return ""
        }

    }

    fun getChargeValue(): String {
        return AmountFormatter.format(value)
    }

    fun getConvertHead(): String {
        return if (TextUtils.isEmpty(name_amount)) {
            if (TextUtils.isEmpty(name)) {
                ""
            } else {
                // The head is the text before the first space, so "100 Coins" gives "100"; a name
                // without a space gives an empty head.
                if (name.contains(" ")) {
                    val nameConverts = name.split(" ".toRegex())
                    if (nameConverts.isNotEmpty()) {
                        nameConverts[0]
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
        } else {
            name_amount
        }
    }

    fun getConvertUnit(): String {
        return if (TextUtils.isEmpty(name_title)) {
            if (TextUtils.isEmpty(name)) {
                ""
            } else {
                if (name.contains(" ")) {
                    val nameConverts = name.split(Regex(" "))
                    // The unit is the second space-separated token, so "100 Coins" gives "Coins";
                    // with two spaces in a row the second token is empty.
                    if (nameConverts.isNotEmpty() && nameConverts.size > 1) {
                        nameConverts[1]
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
        } else {
            // Known English unit words, matched case-insensitively, are swapped for localized
            // strings; any other value is returned unchanged.
            when (name_title.lowercase(Locale.ROOT)) {
                "years" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_years)
                }
                "year" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_year)
                }
                "days" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_days)
                }
                "day" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_day)
                }
                "weeks" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_weeks)
                }
                "week" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_week)
                }
                "months" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_months)
                }
                "month" -> {
                    UyaloApplication.getApp().getString(R.string.uyalo_string_month)
                }
                else -> name_title
            }
        }

    }

    fun isVip(): Boolean {
        return account_type == 9
    }

    fun getTips(): String {
        // Only a positive bonus value produces a tip; the formatted amount fills the resource's
        // format argument.
        return if (extra_value <= 0) {
            ""
        } else {
            UyaloApplication.getApp().getString(R.string.uyalo_string_plus_count2, AmountFormatter.format(extra_value))
        }
    }

    fun getConvertUnitString(): String {
        // Uses the same account_type 9 check as isVip: those items use the parsed unit, and all
        // others get a fixed coins label.
        return if (account_type == 9) {
            getConvertUnit()
        } else {
            UyaloApplication.getApp().getString(R.string.uyalo_string_coins)
        }
    }

    fun getVipDays(): String {
        // give_vip must be empty or an integer string; it is divided by 24 with integer division,
        // so "72" gives "3" and "30" gives "1".
        return if (TextUtils.isEmpty(give_vip)) {
            give_vip
        } else {
            (give_vip.toInt() / 24).toString()
        }
    }

    fun isBestOffer(): Boolean {
        return if (TextUtils.isEmpty(info)) {
            false
        } else {
            // The info JSON is parsed again on each call, including each read of the isBestOffer
            // property.
            val chargeInfo = JsonUtils.fromJson<ChargeInfo>(info, ChargeInfo::class.java)
            chargeInfo.best_discount
        }
    }

    // Property forms of the getters above, for Kotlin callers.
    val tips: String @JvmName("tips") get() = getTips()
    val discountStr: String @JvmName("discountStr") get() = getDiscountStr()
    val convertPrice: String @JvmName("convertPrice") get() = getConvertPrice()
    val chargeValue: String @JvmName("chargeValue") get() = getChargeValue()
    val convertHead: String @JvmName("convertHead") get() = getConvertHead()
    val convertUnit: String @JvmName("convertUnit") get() = getConvertUnit()
    /**
     * These JvmName values keep the property getters from clashing on the JVM with the same-named
     * functions above.
     */
    val isVip: Boolean @JvmName("isVipProperty") get() = isVip()
    val isBestOffer: Boolean @JvmName("isBestOfferProperty") get() = isBestOffer()

    companion object {
        // Value of group_id that marks a first-charge item, as the group_id field comment notes.
        const val GROUP_FIRST = "1"
    }
}
