package com.ralnenix.ogkit.inbox.ui

import org.koin.core.scope.Scope

/** Lazily resolves the [InboxNavigator] from this scope. */
internal fun Scope.inboxNavigatorProvider(): () -> InboxNavigator = { get() }
