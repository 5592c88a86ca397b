/*
 * Holds headline and subheadline integers plus optional test tags for each.
 */
package com.ralnenix.blossom.ui.components.elements

data class Description(
    val headline: Int,
    val subHeadline: Int,
    val testTagHeadline: String? = null,
    val testTagSubHeadline: String? = null,
)
