/*
 * Holds a Firebase service configuration: the denied consent types plus the enabled flag and
 * global context that every service config carries, with value equality over all three fields.
 */
package com.ralnenix.appkit.tracking.services.firebase

import com.ralnenix.appkit.tracking.services.CustomProperty
import com.ralnenix.appkit.tracking.services.ServiceConfig

class FirebaseConfig(
  val deniedConsentTypes: List<ConsentType>,
  override val globalContext: List<CustomProperty>,
  override val isEnabled: Boolean
) : ServiceConfig() {

  /**
   * Keeps deniedConsentTypes and replaces only the two shared fields; the positional arguments
   * must follow the constructor order, globalContext then isEnabled.
   */
  override fun baseCopy(isEnabled: Boolean, globalContext: List<CustomProperty>): ServiceConfig {
    return FirebaseConfig(deniedConsentTypes = deniedConsentTypes, globalContext, isEnabled)
  }

  /**
   * Compares the same three fields that hashCode combines, so equal configs always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FirebaseConfig) return false
    if (deniedConsentTypes != other.deniedConsentTypes) return false
    if (isEnabled != other.isEnabled) return false
    if (globalContext != other.globalContext) return false
    return true
  }

  override fun hashCode(): Int {
    var result = deniedConsentTypes.hashCode()
    result = 31 * result + isEnabled.hashCode()
    result = 31 * result + globalContext.hashCode()
    return result
  }

  override fun toString(): String =
    "FirebaseConfig(deniedConsentTypes=$deniedConsentTypes, isEnabled=$isEnabled, globalContext=$globalContext)"

}
