/*
 * Holds one cookie's fields and renders them as a header-style string with a fixed root path.
 * Equality and hashing cover all four fields.
 */
package com.ralnenix.blossom.base.network

class Cookie(
    private val name: String,
    private val value: String,
    val domain: String,
    val expires: Long? = null
) {
    companion object {
        /**
         * Every cookie is rendered with this path. It is not a constructor field, so it plays no
         * part in equals or hashCode.
         */
        private const val COOKIE_PATH = "/"
    }

    /**
     * Creates a cookie string of the form "NAME=VALUE; Max-Age=1472628556; Domain=.shop.example; Path=/".
     */
    override fun toString(): String {
        return buildString {
            append(name)
            append("=")
            append(value)
            append(";")
            // The expires value is written as Max-Age only when it is set. For example, expires=60
            // gives "a=b; Max-Age=60; Domain=x; Path=/", while null gives "a=b; Domain=x; Path=/".
            append(if (expires == null) "" else " Max-Age=$expires;")
            append(" Domain=").append(domain).append("; Path=")
            append(COOKIE_PATH)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cookie) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (domain != other.domain) return false
        if (expires != other.expires) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + domain.hashCode()
        // A null expires adds 0, so cookies that equals treats as equal because both have null
        // expires also hash alike.
        result = 31 * result + (expires?.hashCode() ?: 0)
        return result
    }
}
