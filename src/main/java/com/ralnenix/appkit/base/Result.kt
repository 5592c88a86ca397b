package com.ralnenix.appkit.base

/**
 * The outcome of an operation: a [Success] with its value or a [Failure] with its cause.
 */
sealed interface Result<out T> {
    data class Success<out T>(val value: T) : Result<T>

    data class Failure(val failure: Throwable) : Result<Nothing>
}
