/*
 * Formats a cent amount as currency text in the tenant's locale, optionally preceded by a
 * localised prefix and a space; incomplete input yields an empty string.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import java.text.NumberFormat
import java.util.Currency

class SearchSuggestionPriceFormatter(private val tenantRepository: TenantRepository, private val l10n: OGL10n) : PriceFormatter {
    override fun format(currencyCode: String?, amountInCents: Int?, withPrefix: Boolean): String {
        // A null currency, a blank currency or a null amount each return an empty string.
        if (currencyCode != null && currencyCode.isNotBlank() && amountInCents != null) {
            val formatter = NumberFormat.getCurrencyInstance(tenantRepository.tenant.getLocale())
            // Currency.getInstance throws IllegalArgumentException for an unrecognised code.
            formatter.currency = Currency.getInstance(currencyCode)
            val prefix = if (withPrefix) l10n.search.string("search.suggestions.price.prefix") + " " else ""

            // The amount is delivered in cents
            val formattedPrice = formatter.format(amountInCents / 100.0) ?: ""
            return if (formattedPrice.isNotBlank()) "${prefix}${formattedPrice}" else ""
        }
        return ""
    }
}
