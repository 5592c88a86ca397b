/*
 * Serializable deal progress state; by default the overlay shows and timeLeft is -1.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
data class DealProgressHolder(
    val showOverlay: Boolean = true,
    val timeLeft: Long = -1L
)
