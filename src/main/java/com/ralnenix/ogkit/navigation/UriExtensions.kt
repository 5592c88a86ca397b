package com.ralnenix.ogkit.navigation

import android.net.Uri
import java.net.URI

/**
 * The same URI without its query, e.g. for tracking a URL without its parameters.
 */
fun Uri.removeQueryParams(): Uri = buildUpon().clearQuery().build()

/**
 * Compares both URIs as text, ignoring trailing slashes; two nulls are equivalent.
 */
fun Uri?.isEquivalentTo(other: Uri?): Boolean =
    this?.toString()?.trimEnd('/') == other?.toString()?.trimEnd('/')

/**
 * Whether both URIs point at the same host and path; scheme, query and fragment are ignored.
 */
fun Uri.hasEqualBaseAs(other: Uri): Boolean =
    host.equals(other.host, ignoreCase = true) &&
        path.orEmpty().trimEnd('/') == other.path.orEmpty().trimEnd('/')

/**
 * The same URI with the https scheme.
 */
fun Uri.toHttpsUri(): Uri = buildUpon().scheme("https").build()

fun String.toHttpsUri(): Uri = Uri.parse(this).toHttpsUri()

/**
 * The same URI without its scheme, e.g. to compare an http and an https URL.
 */
fun Uri.withoutScheme(): Uri = buildUpon().scheme(null).build()

/**
 * Resolves [path] against this base URL; an absolute [path] is returned as is.
 */
fun String.absoluteUri(path: String): Uri = Uri.parse(URI(this).resolve(path).toString())

/**
 * The decoded value of the query parameter [key], or null when it is missing or this URI has no
 * readable query (e.g. an opaque "mailto:" URI).
 */
fun Uri.getSafeQueryParameter(key: String): String? =
    try {
        getQueryParameter(key)
    } catch (e: UnsupportedOperationException) {
        null
    }
