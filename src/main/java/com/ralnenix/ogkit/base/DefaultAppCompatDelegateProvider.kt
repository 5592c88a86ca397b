package com.ralnenix.ogkit.base

/**
 * Looked up by [BaseActivity] before it returns its AppCompat delegate; keeps the default delegate.
 */
class DefaultAppCompatDelegateProvider
