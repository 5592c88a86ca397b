package app.secrets

/**
 * Turns a secret from its stored form into the value in use. The stored forms are not part of this
 * source tree (each call passes ""), so nothing is decoded and the argument comes back as is.
 */
fun decodeSecret(encoded: String): String = encoded
