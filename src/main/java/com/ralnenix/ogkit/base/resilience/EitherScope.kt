/*
 * Unwraps an Either, throwing EitherScopeException with the error value.
 */
package com.ralnenix.ogkit.base.resilience

interface EitherScope {

    fun <T> Either<Any, T>.bind(): T = when (this) {
        is Either.Error ->  throw EitherScopeException(value)
        is Either.Success -> value
    }
}
