/*
 * Single-field request object carrying a non-null string id.
 */
package cn.org.dalrifen.module_mine.message

import androidx.annotation.Keep

@Keep
class ExchangePrizeInfoBody (
    var  id: String
)
