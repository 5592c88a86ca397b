/*
 * Bundles many small, unrelated function bodies behind one Function1, with the immutable classId
 * picking which body invoke runs. Branch 0 registers Koin definitions into a Module. Other
 * branches build a Regex, look inside an Apollo normalized cache, or configure Ktor client logging
 * and content negotiation. The rest read fields from product variants, or turn a domain Product
 * into lens objects and lenses into LoadingComponent.State.Done content. Branches share no mutable
 * state, but each one casts p1 to a fixed type, so a caller must pass exactly that type or get a
 * ClassCastException.
 */
package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.nativeui.api.ApolloClientFactory
import com.ralnenix.appkit.nativeui.api.ApolloProviderImpl
import com.ralnenix.appkit.nativeui.api.ApolloRepositoryImpl
import com.ralnenix.appkit.nativeui.api.LocalRecentlyViewedRepository
import com.ralnenix.appkit.nativeui.api.NativeApiProviderImpl
import com.ralnenix.appkit.nativeui.api.ProductLoaderImpl
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.api.RateLimiter
import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepository
import com.ralnenix.appkit.nativeui.api.lascana.LascanaBasketApiImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaHttpClientProviderImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaWishlistApiImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.creator.AddToBasketSuccessScreenCreator
import com.ralnenix.appkit.nativeui.creator.ProductReviewsScreenCreator
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductDetailScreenCreator
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl
import com.ralnenix.appkit.nativeui.tracking.lascana.LascanaNativeTracking
import io.ktor.serialization.kotlinx.json.json
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.qualifier

/**
 * Shared lambda bodies; [classId] selects which one runs.
 */
class NativeModuleLambda(private val classId: kotlin.Int) : kotlin.Function1<Any, Any?> {
    /**
     * Returns Unit from branches that only configure something, null from branches 5, 21 and 26
     * when nothing fits, and a built value otherwise.
     */
    override fun invoke(p1: Any): Any? {
        when (classId) {
            0 -> {
                // The cast makes the Module the receiver, so the DSL calls below register into the
                // module the caller passed in.
                val module = p1 as Module
                with(module) {
                    // singleOf keeps one instance per Koin container, while factoryOf builds a new
                    // one on every get. In both cases constructor parameters are resolved from the
                    // container when the definition is first requested.
                    singleOf(::OGNativeConfigProvider)

                    factoryOf(::ApolloProviderImpl)
                    factoryOf(::ApolloClientFactory)
                    // Scoped by the OGNativeConfig type qualifier, so each scope instance gets its
                    // own Apollo client. It comes from an ApolloClientFactory that is itself
                    // created fresh, because the factory is a factoryOf definition.
                    scope(qualifier<OGNativeConfig>()) {
                        scoped { get<ApolloClientFactory>().apolloClient }
                    }

                    // Registered as a single, so every dependent receives the same RateLimiter
                    // object rather than a private copy.
                    singleOf(::RateLimiter)

                    // A new ApolloRepositoryImpl is built for each injection point.
                    factoryOf(::ApolloRepositoryImpl)

                    // The Lascana HTTP client provider and the APIs below are singles, so all
                    // consumers share one instance of each.
                    singleOf(::LascanaHttpClientProviderImpl)
                    singleOf(::LascanaWishlistApiImpl)
                    singleOf(::LascanaBasketApiImpl)
                    singleOf(::LascanaNativeApiImpl)
                    singleOf(::NativeApiProviderImpl)

                    singleOf(::LascanaNativeTracking)
                    singleOf(::NativeTrackingProviderImpl)

                    // Parser, loader and screens repository are singles shared by every screen
                    // creator that depends on them.
                    singleOf(::ProductIdsFromUrlParser)
                    singleOf(::ProductLoaderImpl)
                    singleOf(::ProductScreensRepository)

                    // Screen creators are factories, so each request gets a fresh creator with no
                    // state left over from a previous screen.
                    factoryOf(::ProductDetailScreenCreator)
                    factoryOf(::ProductReviewsScreenCreator)
                    factoryOf(::AddToBasketSuccessScreenCreator)

                    singleOf(::WishlistRepositoryImpl)
                    singleOf(::LocalRecentlyViewedRepository)
                    singleOf(::DynamicYieldRepository)
                    singleOf(::RecommendationsRepositoryImpl)

                    // Koin resolves definitions lazily at get time, so the order of registration
                    // here does not affect which constructor arguments OGNative receives.
                    singleOf(::OGNative)
                }
                // The module lambda's own result is Unit; the effect is the registrations made
                // above.
                return kotlin.Unit
            }

            1 -> {
                val pattern = p1 as kotlin.String
                // An invalid pattern string makes the Regex constructor throw
                // PatternSyntaxException, so this branch does not return normally for bad input.
                return kotlin.text.Regex(pattern)
            }

            2 -> {
                val normalizedCache = p1 as com.apollographql.apollo.cache.normalized.api.NormalizedCache
                var cache: com.apollographql.apollo.cache.normalized.api.NormalizedCache? = normalizedCache

                // Walk the cache chain down to the first memory cache.
                while (cache != null && cache !is com.apollographql.apollo.cache.normalized.api.MemoryCache) {
                    // nextCache becoming null ends the walk, so a chain with no MemoryCache leaves
                    // cache null.
                    cache = cache.nextCache
                }

                val memoryCache = cache as? com.apollographql.apollo.cache.normalized.api.MemoryCache
                // Falls back to -1 when no MemoryCache was found or its lruCache is null. For a
                // chain whose first entry is not a MemoryCache but whose second is, the second
                // entry's lruCache.programId is returned.
                return memoryCache?.lruCache?.programId ?: -1
            }

            3 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return kotlin.Unit
            }

            4 -> {
                val entry = p1 as kotlin.collections.Map.Entry<*, *>
                // Formats one map entry as key=value, for example an entry ("size", 38) becomes
                // "size=38". A null key or value prints as the text null.
                return "${entry.key}=${entry.value}"
            }

            5 -> {
                val inputSize = p1 as kotlin.String
                // Returns the first entry of usSizes, in list order, that inputSize starts with,
                // or null if none does. When one entry is a prefix of another, whichever comes
                // first in the list wins.
                return com.ralnenix.appkit.nativeui.api.lascana.DimensionValueNameComparator.usSizes.firstOrNull {
                    inputSize.startsWith(it)
                }
            }

            6 -> {
                val config = p1 as io.ktor.client.plugins.logging.LoggingConfig
                // Routes Ktor client logging through LascanaHttpLogger at INFO level.
                config.logger = com.ralnenix.appkit.nativeui.api.lascana.LascanaHttpLogger()
                config.level = io.ktor.client.plugins.logging.LogLevel.INFO
                return kotlin.Unit
            }

            7 -> {
                val config = p1 as io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
                // Registers lenientJson as the JSON converter for content negotiation, so response
                // bodies are decoded with its settings.
                config.json(com.ralnenix.appkit.base.lenientJson)
                return kotlin.Unit
            }

            8 -> {
                val variant = p1 as com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Variant
                // Returns 1 only when stockStatus equals -1 and returns -1 for every other status.
                // Used as an ascending sort key, this places variants with stockStatus -1 after
                // all others.
                return if (variant.variantInfo.availabilityFields.stock.stockStatus == -1) 1 else -1
            }

            9 -> {
                val variant = p1 as com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Variant
                // Reads the variant's price through the nested completePrice and priceFields
                // objects.
                return variant.variantInfo.completePrice.price.priceFields.price
            }

            10 -> {
                val labelValue = p1 as com.ralnenix.appkit.nativeui.api.lascana.ModelMapping.VariantLabelValue
                return labelValue.value
            }

            11 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return kotlin.Unit
            }

            12 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return kotlin.Unit
            }

            13 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                // Copies the fields that the add-to-basket confirmation needs; brandName is null
                // when the product has no brand.
                return com.ralnenix.appkit.nativeui.creator.AddedProductLens(
                    id = product.id,
                    shortTitle = product.shortTitle,
                    brandName = product.brand?.name,
                    fusedDimensions = product.fusedDimensions,
                    individualDimensions = product.individualDimensions,
                    price = product.price,
                    images = product.images,
                    voucherSpec = product.voucherSpec
                )
            }

            14 -> {
                val lens = p1 as com.ralnenix.appkit.nativeui.creator.AddedProductLens
                // For voucher products the individual dimensions are used, with COLOR removed.
                // Otherwise the fused dimensions are used unchanged.
                val dimensions = if (lens.voucherSpec != null) lens.individualDimensions.filter { it.type != com.ralnenix.appkit.nativeui.model.domain.Dimension.DimensionType.COLOR }
                else lens.fusedDimensions

                // For each dimension, keeps the first value whose productId equals the lens id,
                // and drops dimensions with no such value. Example: Size with values 38 (product
                // A) and 40 (product B), and lens id B, yields one entry, Size = 40.
                val selectedDimensionValues = dimensions.flatMap { dimension ->
                    val selectedValue = dimension.values.firstOrNull { it.productId == lens.id }
                    if (selectedValue != null)
                        listOf(com.ralnenix.appkit.nativeui.model.ui.AddedProduct.Content.SelectedDimensionValue(dimension.name, selectedValue.text))
                    else
                        emptyList()
                }

                // Always returns Done. When the image list is empty, a placeholder Image whose
                // fields are both "no image provided" is used.
                return com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done(
                    com.ralnenix.appkit.nativeui.model.ui.AddedProduct.Content(
                        productId = lens.id,
                        brandName = lens.brandName,
                        shortTitle = lens.shortTitle,
                        selectedDimensionValues = selectedDimensionValues,
                        price = lens.price,
                        image = lens.images.firstOrNull()
                            ?: com.ralnenix.appkit.nativeui.model.domain.Image("no image provided", "no image provided"),
                    )
                )
            }

            15 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                // Each lens below copies only the Product fields its component needs, and the
                // following branch turns that lens into a Done state.
                return com.ralnenix.appkit.nativeui.creator.productdetail.ProductRatingLens(product.reviews.rating, product.id)
            }

            16 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return com.ralnenix.appkit.nativeui.creator.productdetail.ProductPriceLens(product.price)
            }

            17 -> {
                val lens = p1 as com.ralnenix.appkit.nativeui.creator.productdetail.ProductPriceLens
                // Wraps the price unchanged in a Done state.
                return com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done(com.ralnenix.appkit.nativeui.model.ui.ProductPrice.Content(lens.price))
            }

            18 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return com.ralnenix.appkit.nativeui.creator.productdetail.ProductAvailabilityLens(product.availability)
            }

            19 -> {
                val lens = p1 as com.ralnenix.appkit.nativeui.creator.productdetail.ProductAvailabilityLens
                return com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done(com.ralnenix.appkit.nativeui.model.ui.ProductAvailability.Content(lens.availability))
            }

            20 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return com.ralnenix.appkit.nativeui.creator.productdetail.ProductVariantLens(product.id, product.fusedDimensions)
            }

            21 -> {
                val lens = p1 as com.ralnenix.appkit.nativeui.creator.productdetail.ProductVariantLens
                // Produces content only when exactly one non-COLOR dimension exists and that
                // dimension has exactly one value. Example: Color plus Size with values 38 and 40
                // gives null, because Size has two values.
                val content = lens.fusedDimensions
                    .filter { it.type != com.ralnenix.appkit.nativeui.model.domain.Dimension.DimensionType.COLOR }
                    .singleOrNull()
                    ?.let { dimension ->
                        dimension.values.singleOrNull()?.let { value ->
                            val isSelected = value.productId == lens.id
                            // isSelected is true when that single value belongs to the product
                            // currently shown.
                            val variantLink = com.ralnenix.appkit.nativeui.model.ui.ProductDimensions.ProductDimension.VariantLink(
                                value.text, value.productId, value.availability, value.price, isSelected
                            )
                            com.ralnenix.appkit.nativeui.model.ui.ProductVariant.Content(dimension.name, variantLink)
                        }
                    }

                // Passes null through when no content was built, so this branch yields no Done
                // state.
                return content?.let { com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done(it) }
            }

            22 -> {
                val done = p1 as com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done<com.ralnenix.appkit.nativeui.model.ui.ProductVariant.Content>
                // Wraps an already completed variant state in the ProductVariant component.
                return com.ralnenix.appkit.nativeui.model.ui.ProductVariant(done)
            }

            23 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                // Carries only the payback points into the USP lens.
                return com.ralnenix.appkit.nativeui.creator.productdetail.ShopUspsLens(product.paybackPoints)
            }

            24 -> {
                val lens = p1 as com.ralnenix.appkit.nativeui.creator.productdetail.ShopUspsLens
                return com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done(com.ralnenix.appkit.nativeui.model.ui.ShopUsps.Content(lens.paybackPoints))
            }

            25 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return com.ralnenix.appkit.nativeui.creator.productdetail.ProductInformationLens(product.information, product.brand, product.voucherSpec)
            }

            26 -> {
                val lens = p1 as com.ralnenix.appkit.nativeui.creator.productdetail.ProductInformationLens
                // Products with a voucherSpec get null here, so no information content is built
                // for them.
                return if (lens.voucherSpec == null) {
                    val description = com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Description(
                        articleNumber = lens.information.articleNumber,
                        description = lens.information.description,
                        bulletPoints = lens.information.bulletPoints,
                        documentUrls = lens.information.documents,
                    )
                    val details = com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Details(
                        attributes = lens.information.attributesTable
                    )
                    // The brand section appears only when the brand has a non-null description.
                    val brand = lens.brand?.takeIf { it.description != null }?.let { b ->
                        com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Brand(b.name, b.description)
                    }
                    // The section is null when there are no distributing companies. Each address
                    // joins the non-null address, phone, email and url with newlines, for example
                    // address and email only gives "address\nemail".
                    val importantInformation = lens.information.distributingCompanies.takeIf { it.isNotEmpty() }?.let { companies ->
                        com.ralnenix.appkit.nativeui.model.ui.ProductInformation.ImportantInformation(
                            distributingCompanies = companies.map { company ->
                                com.ralnenix.appkit.nativeui.model.ui.ProductInformation.ImportantInformation.DistributingCompany(
                                    name = company.name,
                                    address = listOfNotNull(company.address, company.phone, company.email, company.url)
                                        .joinToString(separator = "\n")
                                )
                            }
                        )
                    }
                    val articleStandards = lens.information.articleStandards
                    val content = com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Content(
                        description,
                        details,
                        brand,
                        importantInformation,
                        articleStandards
                    )
                    com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State.Done(content)
                } else null
            }

            27 -> {
                val state = p1 as com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State<com.ralnenix.appkit.nativeui.model.ui.ProductInformation.Content?>
                // Wraps whatever state it is given, including one holding null content, in a
                // ProductInformation component.
                return com.ralnenix.appkit.nativeui.model.ui.ProductInformation(state)
            }

            28 -> {
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                // The header lens carries the title, the optional brand name, the shop URL and the
                // product id.
                return com.ralnenix.appkit.nativeui.creator.productdetail.ProductHeaderLens(product.shortTitle, product.brand?.name, product.webShopUrl, product.id)
            }

            else -> {
                // Handles every classId not matched above, including negative values, by casting
                // p1 to Product.
                val product = p1 as com.ralnenix.appkit.nativeui.model.domain.Product
                return com.ralnenix.appkit.nativeui.creator.productdetail.AddToBasketButtonLens(product.id, product.individualDimensions, product.availability)
            }
        }
    }
}
