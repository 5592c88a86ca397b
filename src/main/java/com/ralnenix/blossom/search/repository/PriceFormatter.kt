/*
 * Contract that turns an optional currency code and cent amount into text.
 */
package com.ralnenix.blossom.search.repository

interface PriceFormatter {
    fun format(currencyCode: String?, amountInCents: Int?, withPrefix: Boolean): String
}
