/*
 * Declares the Homepage Login interaction as a singleton, with scenario and label null.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data object HomeLogin : Interaction(
    category = "Homepage",
    scenario = null,
    detail = "Login",
    label = null,
)
