package com.ralnenix.ogkit.base.configuration

/**
 * A further identifier under which a [FeatureConfiguration] may be stored. Repeatable; the primary
 * [FeatureConfiguration.identifier] wins over these, and earlier annotations over later ones.
 */
@Repeatable
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AlternativeFeatureId(val identifier: String)
