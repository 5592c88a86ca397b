package com.ralnenix.ogkit.base.resilience

/**
 * The result of an operation: either an [Error] holding the failure or a [Success] holding the value.
 */
sealed class Either<out E, out T> {

    data class Error<out E>(val value: E) : Either<E, Nothing>()

    data class Success<out T>(val value: T) : Either<Nothing, T>()
}

/**
 * Runs [block], in which [EitherScope.bind] unwraps results. The first Error that is bound ends the
 * block and becomes the result.
 */
inline fun <T> either(block: EitherScope.() -> T): Either<OGKitError, T> = try {
    Either.Success(object : EitherScope {}.block())
} catch (exception: EitherScopeException) {
    Either.Error(exception.value as OGKitError)
}
