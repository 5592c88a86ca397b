package com.ralnenix.appkit.deals.model

import kotlinx.serialization.Serializable

@Serializable
public data object Blur : Asset.Filter {
    override fun toString(): String = "Blur"
}
