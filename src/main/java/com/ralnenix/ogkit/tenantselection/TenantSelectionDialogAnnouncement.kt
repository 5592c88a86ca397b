/*
 * Resolves the accessibility string through the given context and passes it to the view's
 * accessibility announcement.
 */
package com.ralnenix.ogkit.tenantselection

import android.content.Context
import android.view.View
import es.bonprix.bonprix.R

internal suspend fun View.announceTenantSelectionDialog(context: Context)
{ this.announceForAccessibility(context.getString(R.string.countrySelection_screen_accessibility)) }
