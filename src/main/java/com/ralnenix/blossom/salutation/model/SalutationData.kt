package com.ralnenix.blossom.salutation.model

/**
 * A salutation [text]; [linkRange] is the part of it that links to the login.
 */
data class SalutationData(
    val text: String,
    val linkRange: IntRange? = null,
)
