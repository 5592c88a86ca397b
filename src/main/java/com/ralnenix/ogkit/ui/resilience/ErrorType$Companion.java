/*
 * Maps an OGKitError to one of the two ErrorType values by testing its concrete subtype in a fixed
 * order. SSL and no-connection failures give NETWORK. HTTP errors, unexpected network errors and
 * unexpected exceptions give OTHER.
 */
package com.ralnenix.ogkit.ui.resilience;

import coil3.network.HttpException;

import com.ralnenix.ogkit.base.resilience.OGKitError;
import com.ralnenix.ogkit.base.resilience.OGKitError$NetworkException$HttpError;
import com.ralnenix.ogkit.base.resilience.OGKitError$NetworkException$NoInternetConnectionError;
import com.ralnenix.ogkit.base.resilience.OGKitError$NetworkException$SslError;
import com.ralnenix.ogkit.base.resilience.OGKitError$NetworkException$UnexpectedNetworkError;
import com.ralnenix.ogkit.base.resilience.OGKitError$UnexpectedException;

public final class ErrorType$Companion {
        public static ErrorType fromError(OGKitError error) {
            // An SSL failure is grouped with lost connectivity, so both report NETWORK.
            if (error instanceof OGKitError$NetworkException$SslError) {
                return ErrorType.NETWORK;
            }
            if (error instanceof OGKitError$NetworkException$NoInternetConnectionError) {
                return ErrorType.NETWORK;
            }
            // The server did answer here, so an HTTP error counts as OTHER rather than NETWORK,
            // even though it is a network exception subtype.
            if (error instanceof OGKitError$NetworkException$HttpError) {
                return ErrorType.OTHER;
            }
            if (error instanceof OGKitError$NetworkException$UnexpectedNetworkError) {
                return ErrorType.OTHER;
            }
            if (error instanceof OGKitError$UnexpectedException) {
                return ErrorType.OTHER;
            }
            throw new HttpException(0);
        }
    }
