package com.ralnenix.ogkit.ui.catalog

import androidx.compose.runtime.Composable
import timber.log.Timber

class MutableElementCatalog(contributors: List<ElementCatalogContributorImpl>) {
    @PublishedApi
    internal val emitters = mutableMapOf<Key, List<ScopedEmitter>>()
    /**
     * Read by CatalogScope; a key with a null ID means removed for all IDs.
     */
    val removed = mutableSetOf<Key>()

    init {
        // sortedWith is stable, so equal priorities keep their list order.
        contributors
            .sortedWith(compareBy { it.priority })
            .forEach {
                Timber.v("Catalog - $it contributing")
                it.contributeInto(this)
            }
    }

    /**
     * Adds [emitter] for specs of type [T] with [id], ahead of the emitters registered before it.
     */
    inline fun <reified T : ComposableSpec> register(
        id: String? = null,
        noinline emitter: @Composable CatalogScope.(T) -> Unit,
    ) {
        val scope = CatalogScope(this)
        Timber.v("Catalog - register ${T::class.java.name}, with ID $id in scope $scope")
        val key = Key(T::class.java, id)
        // A wrapper, not a cast: a cast to a function type checks the arity, which a composable lambda fails.
        val scopedEmitter = ScopedEmitter(scope) { catalogScope, spec -> catalogScope.emitter(spec as T) }
        emitters[key] = listOf(scopedEmitter) + emitters.getOrDefault(key, emptyList())
    }

    // Returns the first emitter for the key, or the one following the emitter owned by the given scope.
    fun getScopedEmitter(scope: CatalogScope, key: Key): ScopedEmitter? =
        emitters[key]?.takeIf { it.isNotEmpty() }?.let { emitters ->
            val index = emitters.indexOfFirst { it.scope == scope }
            // For [A, B]: an unrelated scope gets A, A's scope gets B, B's scope throws. A missing
            // or empty list returns null without throwing.
            when(index) {
                -1 -> emitters.first()
                emitters.lastIndex -> null
                else -> emitters[index + 1]
            } ?: run {
                throw IllegalStateException("Illegal circular definition for $key")
            }
        }

    data class Key(
        val cls: Class<*>,
        val id: String?,
    )

    data class ScopedEmitter(
        val scope: CatalogScope,
        val emitter: @Composable (CatalogScope, ComposableSpec) -> Unit,
    ) {
        @Composable
        fun run(spec: ComposableSpec) {
            // Runs with its owning scope, so a nested retrieve reaches the next emitter instead of
            // itself.
            emitter.invoke(scope, spec)
        }
    }
}
