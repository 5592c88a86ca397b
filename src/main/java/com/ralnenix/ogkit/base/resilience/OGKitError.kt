package com.ralnenix.ogkit.base.resilience

import java.io.IOException
import javax.net.ssl.SSLException

/**
 * An [OGKitError] instance represents a specific error, which is categorized according to
 * the type of error ([errorGroup]) and a specific error code ([errorCode]).
 */
sealed class OGKitError(val errorGroup: String, val errorCode: Int) {
    /**
     * The error identifier is a way to differentiate errors using letters and numbers in order
     * to represent the group of errors it falls into and the actual error it communicates.
     */
    val identifier get() = errorGroup + errorCode

    abstract val throwable: Throwable

    /**
     * Identifiers join group and code, so an HttpError with status 404 reads "H404" and
     * UnexpectedNetworkError reads "N100".
     */
    sealed class NetworkException(errorGroup: String, errorCode: Int) : OGKitError(errorGroup, errorCode) {

        /**
         * An unspecified network error has occurred.
         */
        data class UnexpectedNetworkError(override val throwable: IOException) : NetworkException("N", 100)

        /**
         * An HTTP error has occurred.
         */
        data class HttpError(val statusCode: Int, val message: String, override val throwable: Throwable) : NetworkException("H", statusCode) {
            /**
             * Hashes the same three properties that the data class equals compares, so equal
             * instances always produce equal hash codes.
             */
            override fun hashCode(): Int = (throwable.hashCode() * 31 + statusCode) * 31 + message.hashCode()

            /**
             * Lists throwable first, unlike the constructor order.
             */
            override fun toString(): String = "HttpError(throwable=$throwable, statusCode=$statusCode, message=$message)"
        }

        /**
         * The network transport is not working properly.
         */
        data class NoInternetConnectionError(override val throwable: Throwable) : NetworkException("N", 101)

        /**
         * An SSL error has occurred.
         */
        data class SslError(override val throwable: SSLException) : NetworkException("N", 110)
    }

    /**
     * An unspecified error has occurred and is unexpected.
     */
    data class UnexpectedException(override val throwable: Throwable) : OGKitError("U", 100)
}
