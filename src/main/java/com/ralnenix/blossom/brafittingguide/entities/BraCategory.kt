/*
 * A serializable bra category whose id becomes the recommendation use case.
 */
package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

@Serializable
class BraCategory(val id: String, val imageUrl: String, val description: String)
