/*
 * Holds one contributor's setting for a feature, with the value kept as JSON text. Equality and
 * hashing use the parsed JSON rather than the raw string, so "{\"a\":1}" and "{ \"a\": 1 }"
 * compare equal.
 */
package com.ralnenix.ogkit.base.configuration

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Serializable
class PartialConfiguration(
  val featureName: String,
  val value: String,
  val target: List<String> = emptyList(),
) {
  /**
   * The parsed [value], or null if it is not valid JSON.
   */
  private val jsonValue: JsonElement? by lazy {
    try {
      Json.parseToJsonElement(value) // Might throw.
    } catch (jsonEx: SerializationException) {
      // Invalid JSON becomes null, so two different invalid strings with the same featureName and
      // target compare equal.
      null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PartialConfiguration

    if (featureName != other.featureName) return false
    if (target != other.target) return false
    return jsonValue == other.jsonValue
  }

  override fun hashCode(): Int {
    var result = featureName.hashCode()
    // Hashes the parsed value to stay consistent with equals.
    result = 31 * result + (jsonValue?.hashCode() ?: 0)
    result = 31 * result + target.hashCode()
    return result
  }

  override fun toString(): String =
    "PartialConfiguration(featureName=$featureName, value=$jsonValue, target=$target)"
}
