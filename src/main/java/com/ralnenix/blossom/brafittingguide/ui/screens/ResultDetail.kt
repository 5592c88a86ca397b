/*
 * Wraps a single text string in an internal data class with value equality.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

internal data class ResultDetail(
    val text: String
)
