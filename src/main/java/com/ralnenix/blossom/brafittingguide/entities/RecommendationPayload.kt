package com.ralnenix.blossom.brafittingguide.entities

/** The answers sent for a recommendation: sizes, the underbust fit's value, the cup fit and the category id. */
class RecommendationPayload(
    val size: String,
    val cup: String,
    val underbust: String,
    val cupFit: BraFit,
    val useCase: String,
)
