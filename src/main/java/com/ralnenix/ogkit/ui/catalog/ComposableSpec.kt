package com.ralnenix.ogkit.ui.catalog

/**
 * The arguments of an element that the element catalog draws.
 */
interface ComposableSpec
