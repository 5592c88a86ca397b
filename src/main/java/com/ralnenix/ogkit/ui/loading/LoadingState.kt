package com.ralnenix.ogkit.ui.loading

/**
 * The state of data that is loaded: nothing yet, part of it, all of it, or all of it while it is
 * loaded again.
 */
sealed class LoadingState<out T> {
    data object Loading : LoadingState<Nothing>()

    data class Partial<out T>(val value: T) : LoadingState<T>()

    data class Loaded<out T>(val value: T) : LoadingState<T>()

    data class Refreshing<out T>(val value: T) : LoadingState<T>()
}

/** The value loaded so far, or null while [LoadingState.Loading]. */
val <T> LoadingState<T>.valueOrNull: T?
    get() = when (this) {
        is LoadingState.Loading -> null
        is LoadingState.Partial -> value
        is LoadingState.Loaded -> value
        is LoadingState.Refreshing -> value
    }
