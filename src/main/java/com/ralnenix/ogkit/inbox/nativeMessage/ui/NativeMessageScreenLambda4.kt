/*
 * Click action for an image-title-text-button section: it picks a link by classId, parses it into
 * a Uri and passes it to the callback.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.ui

import android.net.Uri
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement

internal class NativeMessageScreenLambda4(
    private val function: (Uri) -> Unit,
    private val button: NativeMessageUIElement.Section.ImageTitleTextButton,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        // Case 0 uses the image link, and every other classId uses the button's url.
        when (classId) {
            0 -> {
                // The !! throws NullPointerException when the image has no link.
                val link = button.image.link!!
                val parsed = Uri.parse(link)
                function(parsed)
            }

            else -> {
                val link = Uri.parse(button.button.url)
                function(link)
            }
        }
    }
}
