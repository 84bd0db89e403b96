/*
 * Reports an image load whose success also carries a type string and an Int position with the
 * bitmap.
 */
package com.torvobex.transportmanager.interfaces

import android.graphics.Bitmap

interface ImageManagerTagCallback {
    fun onBitmapLoaded(bitmap: Bitmap, type: String, position: Int, displayName: String)
    fun onLoadFailed(e: Exception)
}
