/*
 * Draws one lazy-list row by index, and classId decides how the untyped items list is cast and
 * drawn: 0 gives TenantSelectionItem rows, 1 gives Message rows, and anything else gives Section
 * rows.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement.Section

class TenantSelectionItemsLambda(private val classId: Int,
        private val items: List<*>, private val onTenantSelected: (Any?) -> Unit
) {
  @Composable
  fun invoke(scope: LazyItemScope, index: Int) {
    when (classId) {
            0 -> {
            // If classId does not match the list's element type, the cast throws
            // ClassCastException.
            val item = items[index] as TenantSelectionItem
                TenantSelectionListItem(item, onTenantSelected)
            }
            1 -> { val message = items[index] as Message
                // remember keeps the same click lambda across recompositions until the callback or
                // the message changes.
                val onClick = remember(onTenantSelected, message) { { onTenantSelected(message) } }
                Message(message, onClick) }
            else -> { val section = items[index] as Section
                // Only the section at index 0 is marked as first.
                Section(section, index == 0, onTenantSelected) }
        }
  }
}
