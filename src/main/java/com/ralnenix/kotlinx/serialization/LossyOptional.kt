package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.Serializable

/**
 * Wraps arbitrary data and makes the deserialization "lossy", i.e. valid content is deserialized
 * while invalid content is skipped.
 */
@Deprecated(deprecatedMessage, replaceWith = ReplaceWith("the same kind of element wrapped in a @Serializable(with = LossySerializer::class) annotation"))
@Serializable(with = LossyOptionalSerializer::class)
public class LossyOptional<T : Any> internal constructor(internal val content: T?) {
    /**
     * Equality looks only at the content, so two empty optionals are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LossyOptional<*>) {
            return content == other.content
        }
        return false
    }

    /**
     * Empty content hashes to 0, which matches the equality rule.
     */
    override fun hashCode() = content.hashCode()

    /**
     * An empty optional prints as "null".
     */
    override fun toString() = "$content"
}

internal const val deprecatedMessage = "LossyOptional is deprecated"
