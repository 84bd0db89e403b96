/*
 * Reports an image load: a decoded Bitmap with its display name, or the exception.
 */
package com.torvobex.transportmanager.interfaces

import android.graphics.Bitmap

interface ImageManagerCallback {
    fun onBitmapLoaded(bitmap: Bitmap, displayName: String)
    fun onLoadFailed(e: Exception)
}
