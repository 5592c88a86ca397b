/*
 * Defines the state, inbound events and one-shot effects of the push opt-in screen; state flags
 * select what is shown, and events carry user or system permission input.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

public interface PushOptInContract {

  public data class State(
    val showDeliveryStatus: Boolean,
    val showSystemPermissionRequest: Boolean,
    val showGoToSettingsDialog: Boolean,
  )

  public sealed interface Event {

    public data class UpdatePush(val optedIn: Boolean) : Event

    public data class OnSystemPermissionResult(val granted: Boolean) : Event

    public data object OnAbortClicked : Event

    public data object OnLegalClicked : Event
  }

  public sealed interface Effect {
    public data object DismissDialog : Effect
  }
}
