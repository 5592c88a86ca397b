/*
 * Decodes an encoded image's bytes into a Bitmap on the Default dispatcher, then writes the result
 * into a Compose state that the UI reads.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageUIElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decodeImage(
    image: NativeMessageUIElement.Image.Encoded,
    bitmapState: MutableState<Bitmap?>,
) {
    withContext(Dispatchers.Default) {
        // Returns null when the bytes cannot be decoded, which sets the state to null.
        val bitmap = BitmapFactory.decodeByteArray(image.bytes, 0, image.bytes.size)
        bitmapState.value = bitmap
    }
}
