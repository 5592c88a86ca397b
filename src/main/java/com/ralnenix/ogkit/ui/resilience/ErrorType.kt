/*
 * Sorts an OGKitError into one of two kinds: SSL and no-connection errors become NETWORK, while
 * HTTP, unexpected network and unexpected errors become OTHER.
 */
package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.OGKitError

enum class ErrorType {
    NETWORK,
    OTHER;

    companion object {
        /**
         * With no else branch, a new error subtype must be mapped here before this compiles.
         */
        fun fromError(error: OGKitError): ErrorType = when (error) {
            is OGKitError.NetworkException.SslError -> NETWORK
            is OGKitError.NetworkException.NoInternetConnectionError -> NETWORK
            is OGKitError.NetworkException.HttpError -> OTHER
            is OGKitError.NetworkException.UnexpectedNetworkError -> OTHER
            is OGKitError.UnexpectedException -> OTHER
        }
    }
}
