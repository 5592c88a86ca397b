package com.ralnenix.ogkit.base.resilience

/**
 * Carries the error [value] of a bound Error out of an [either] block.
 */
class EitherScopeException(val value: Any) : Exception()
