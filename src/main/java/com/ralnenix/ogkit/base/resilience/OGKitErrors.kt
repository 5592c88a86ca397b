package com.ralnenix.ogkit.base.resilience

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Maps a caught [Throwable] to the matching [OGKitError]. An unreachable host counts as a missing
 * internet connection.
 */
fun Throwable.toOGKitError(): OGKitError = when (this) {
    is SSLException -> OGKitError.NetworkException.SslError(this)
    is UnknownHostException, is ConnectException -> OGKitError.NetworkException.NoInternetConnectionError(this)
    is IOException -> OGKitError.NetworkException.UnexpectedNetworkError(this)
    is HttpException -> OGKitError.NetworkException.HttpError(code(), message(), this)
    else -> OGKitError.UnexpectedException(this)
}

/**
 * Logs this error with its [throwable], its [identifier] and an optional [message].
 */
fun OGKitError.log(message: String? = null) {
    Timber.e(throwable, if (message != null) "$message ($identifier)" else identifier)
}
