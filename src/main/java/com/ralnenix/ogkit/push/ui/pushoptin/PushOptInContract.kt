package com.ralnenix.ogkit.push.ui.pushoptin

public interface PushOptInContract {

  public data class State(
    val showDeliveryStatus: Boolean,
    val showSystemPermissionRequest: Boolean,
    val showGoToSettingsDialog: Boolean,
  )

  public sealed interface Event {

    /**
     * optedIn carries the opt-in value to apply, true or false.
     */
    public data class UpdatePush(val optedIn: Boolean) : Event
  }
}
