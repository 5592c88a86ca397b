/*
 * Turns remote search suggestions into UI-ready sections, and handles search history and shortcuts
 * by passing calls to local and remote data sources. suggestionsFor makes one remote call per
 * collection. It drops sections that have no items or are of an unhandled kind, filters out
 * entries that lack the required text, and maps the rest into SearchItem subtypes, with prices
 * formatted through PriceFormatter. History reads and writes go straight to the local source, and
 * each saved entry is titled from the item's display text. Shortcuts merge every contributor's
 * flow into one flat list.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.history.SearchHistoryItem
import com.ralnenix.blossom.search.repository.data.suggestions.model.Section
import com.ralnenix.blossom.search.ui.SearchItem

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError

import es.bonprix.bonprix.R

import com.ralnenix.blossom.search.ui.Price
import com.ralnenix.blossom.search.ui.SearchSuggestion
import com.ralnenix.blossom.search.ui.SearchSuggestionSection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state beyond its injected collaborators, so every call reads from or writes to one of
 * the data sources.
 */
class SearchRepositoryImpl(
    private val remoteDataSource: SearchRemoteDataSource,
    private val priceFormatter: PriceFormatter,
    private val localDataSource: SearchLocalDataSource,
    private val shortcutContributors: List<SearchShortcutContributor>,
) : SearchRepository {

    /**
     * Clearing and reading history are plain pass-throughs to the local source, with no mapping or
     * caching here.
     */
    override suspend fun deleteHistory() {
        localDataSource.clearSearchHistory()
    }

    override fun getHistory() = localDataSource.searchHistory()

    /**
     * combine waits until each contributor flow has emitted at least once, then emits the full
     * list again whenever any of them changes. flatten joins the lists in contributor order, so
     * contributors giving [a] and [b, c] yield [a, b, c].
     */
    override val shortcuts =
        shortcutContributors
            // all contributors share the same sort key, so the stable sort keeps their given order
            .sortedBy { 0 }
            .map { it.shortcuts }
            .let { flows -> combine(flows) { shortcuts -> shortcuts.toList() } }
            .map { it.flatten() }

    override suspend fun saveItemToHistory(item: SearchItem) {
        // The history title is the item's visible text: the name for categories and products, and
        // the label for keywords.
        val title = when (item) {
            is SearchItem.Category -> item.name
            is SearchItem.Keyword -> item.label
            is SearchItem.Product -> item.name
        }

        localDataSource.saveSearchHistoryItem(
            SearchHistoryItem(title, item)
        )
    }

    /**
     * The flow is cold, so each collection starts a fresh remote request and emits once: either
     * the mapped Success or the remote error wrapped again.
     */
    override fun suggestionsFor(query: String): Flow<Either<OGKitError, SearchSuggestion>> = flow {
        val result = remoteDataSource.suggestionsFor(query)

        if (result is Either.Success) {
            emit(
                Either.Success(
                    SearchSuggestion(
                        sections = result.value.sections.mapNotNull sections@{ section ->
                            section.items ?: return@sections null

                            // A section whose items list is null has already returned null above,
                            // so mapNotNull drops it. The when then chooses the mapping by section
                            // kind, and any other kind is dropped too.
                            when (section) {
                                is Section.Categories -> {
                                    val categories = section.items!!

                                    SearchSuggestionSection(
                                        sectionHeaderLabelResource = R.string.search_header_categories,
                                        items = categories
                                            .filter {
                                                // Only entries whose url and name both pass the
                                                // check are kept, and the non-null assertions in the
                                                // map below depend on that.
                                                listOf(
                                                    it.url,
                                                    it.name
                                                )
                                                    .checkNotNullOrBlank()
                                            }
                                            .map {
                                                // parent falls back to an empty string when the
                                                // remote leaves it out.
                                                SearchItem.Category(
                                                    url = it.url!!,
                                                    name = it.name!!,
                                                    parent = it.parent.orEmpty()
                                                )
                                            }
                                    )
                                }
                                is Section.Keywords -> {
                                    val keywords = section.items!!

                                    // Keyword sections pass no header label resource, unlike
                                    // categories and products.
                                    SearchSuggestionSection(
                                        items = keywords
                                            .filter {
                                                // Uses the same rule as categories, with label
                                                // checked in place of name.
                                                listOf(
                                                    it.url,
                                                    it.label
                                                )
                                                    .checkNotNullOrBlank()
                                            }
                                            .map {
                                                SearchItem.Keyword(
                                                    url = it.url!!,
                                                    label = it.label!!,
                                                    category = it.category.orEmpty()
                                                )
                                            }
                                    )
                                }
                                is Section.Products -> {
                                    val products = section.items!!

                                    SearchSuggestionSection(
                                        sectionHeaderLabelResource = R.string.search_header_products,
                                        items = products
                                            .filter {
                                                listOf(
                                                    it.url,
                                                    it.name
                                                )
                                                    .checkNotNullOrBlank()
                                            }
                                            .map {
                                                // The optional fields brand and image default to
                                                // empty strings. A missing price becomes a Price
                                                // whose amount is an empty string.
                                                SearchItem.Product(
                                                    url = it.url!!,
                                                    name = it.name!!,
                                                    brand = it.brand.orEmpty(),
                                                    imageUrl = it.image.orEmpty(),
                                                    price = it.price?.run {
                                                        // value is passed as amountInCents. A null
                                                        // priceRange counts as false, so a prefix is
                                                        // requested only when the remote explicitly flags a
                                                        // range.
                                                        val formattedPrice = priceFormatter.format(
                                                            amountInCents = value,
                                                            currencyCode = currency,
                                                            withPrefix = priceRange ?: false
                                                        )

                                                        // discounted defaults to false when the remote omits
                                                        // it.
                                                        Price(
                                                            amount = formattedPrice,
                                                            discounted = discounted ?: false
                                                        )
                                                    } ?: Price(
                                                        amount = ""
                                                    )
                                                )
                                            }
                                    )
                                }
                                else -> null
                            }
                        }
                    )
                )
            )
        }

        // An Error result is wrapped again with the same error value, so collectors receive the
        // remote failure unchanged.
        if (result is Either.Error) {
            emit(Either.Error(result.value))
        }
    }
}

/**
 * Lets the filters above call the check as an extension on a list of optional strings, handing the
 * whole list to SearchRepositoryKt.
 */
private fun List<String?>.checkNotNullOrBlank() = SearchRepositoryKt.checkNotNullOrBlank(this)
