/*
 * Starts the camera or the gallery for a result, then turns the returned image into a 200x200
 * bitmap turned upright by its EXIF orientation. The camera path needs openCamera to run first. It
 * creates a timestamped JPEG file under CommonInfo.uploadStorageLocation, keeps it in destFile and
 * its Uri in fileUri, and hands that Uri to the camera so getCapturedBitmap can later read the
 * file. The gallery path looks up the picked content Uri's file path in the media store and
 * decodes it with rotateSolution. deleteFile removes the camera's output file.
 */
package com.torvobex.transportmanager.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import com.torvobex.transportmanager.permissions.Permissions
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePicker {

    /**
     * Set only by openCamera; getCapturedBitmap returns null while it is still null.
     */
    var fileUri: Uri? = null
    var destFile: File? = null

    fun openCamera(activity: Activity) {
        if (Permissions.checkCameraPermission(activity)) {

            // Resets the VM policy so a file Uri can be handed to the camera app
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            // destFile is overwritten even when this is null, so a call that fails to prepare a
            // file also drops the earlier target.
            val outputMediaFile = getOutputMediaFile(Constants.MEDIA_TYPE_IMAGE)
            destFile = outputMediaFile
            if (outputMediaFile != null) {
                fileUri = Uri.fromFile(outputMediaFile)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // EXTRA_OUTPUT asks the camera app to write the full-size photo to fileUri, which
                // getCapturedBitmap reads after the REQUEST_RESULT_CAMERA result arrives.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                activity.startActivityForResult(
                    intent, Constants.REQUEST_RESULT_CAMERA
                )
            }
        }
    }

    fun openGallery(activity: Activity) {
        // The picked image comes back as the result intent's data Uri, which is what
        // getBitmapGallery reads.
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(
            photoPickerIntent, Constants.REQUEST_RESULT_GALLERY
        )
    }

    private fun getOutputMediaFile(type: Int): File? {
        val mediaStorageDir = File(
            CommonInfo.uploadStorageLocation
        )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // mkdirs also creates missing parent folders; a false return means no directory, so no
            // file is offered and openCamera launches nothing.
            if (!mediaStorageDir.mkdirs()) {
                Log.e("checking", "media file not craeted")
                return null
            }
        }

        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Only MEDIA_TYPE_IMAGE yields a file; any other type returns null.
        if (type == Constants.MEDIA_TYPE_IMAGE) {
            return File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
        }
        return null
    }

    fun deleteFile() {
        if (destFile != null && destFile?.exists()!!) {
            destFile?.delete()
        }
    }

    fun getCapturedBitmap(): Bitmap? {
        var capturedBitmap: Bitmap? = null
        if (fileUri != null) {
            try {
                val destFile = File(fileUri?.path);
                val ei = ExifInterface(destFile.path);
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                );

                var rotate = 0;
                // EXIF orientation becomes a clockwise angle in degrees; normal, mirrored and
                // unknown values leave it at 0.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270;

                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180;

                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90;
                }

                val matrix = Matrix();
                matrix.postRotate(rotate.toFloat());

                val options = BitmapFactory.Options()
                // A sample size of 2 keeps every second pixel each way, so a 4000x3000 photo
                // decodes as 2000x1500, a quarter of the memory.
                options.inSampleSize = 2

                capturedBitmap = BitmapFactory.decodeStream(FileInputStream(destFile), null, options)!!
                // Drawing through the rotation matrix with filtering on gives the upright copy; at
                // 90 or 270 degrees the sides swap, so 2000x1500 becomes 1500x2000.
                capturedBitmap = Bitmap.createBitmap(
                    capturedBitmap,
                    0,
                    0,
                    capturedBitmap.width,
                    capturedBitmap.height,
                    matrix,
                    true
                );

            } catch (e: IOException) {
                e.printStackTrace();
            } catch (e: OutOfMemoryError) {
                e.printStackTrace();
            }
            // The output is always 200x200, so the aspect ratio is not kept: 1500x2000 is squeezed
            // into a square.
            return Bitmap.createScaledBitmap(capturedBitmap!!, 200, 200, true)
        } else
            return null

    }
    /**
     * The JvmName keeps this getter from clashing with getCapturedBitmap on the JVM; each read
     * decodes the file again.
     */
    @get:JvmName("capturedBitmapValue") val capturedBitmap: Bitmap? get() = getCapturedBitmap()

    fun getBitmapGallery(context: Context, data: Intent): Bitmap? {
        var capturedBitmap: Bitmap? = null
        // The cast requires the result intent to carry a Uri.
        val selectedImage = data.data as Uri
        // The DATA column holds the image's file system path, which ExifInterface and
        // FileInputStream need instead of a content Uri.
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

        // Get the cursor
        val cursor = context.contentResolver .query(selectedImage, filePathColumn, null, null, null)!!

        // Move to first row
        cursor.moveToFirst();

        val columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        val imgDecodableString = cursor.getString(columnIndex);
        cursor.close();
        val options = BitmapFactory.Options()
        options.inSampleSize = 8
        // Sampling, EXIF rotation and 200x200 scaling match the camera path, since rotateSolution
        // repeats those steps.
        capturedBitmap = rotateSolution(imgDecodableString)
        return capturedBitmap;
    }

    /**
     * Does the same decoding as getCapturedBitmap, but for a path it is given, so it does not
     * depend on fileUri.
     */
    private fun rotateSolution(filepath: String): Bitmap {
        var capturedBitmap: Bitmap? = null

        try {
            val destFile = File(filepath);
            val ei = ExifInterface(destFile.path);
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            );

            var rotate = 0;
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270;

                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180;

                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90;
            }

            val matrix = Matrix();
            matrix.postRotate(rotate.toFloat());

            val options = BitmapFactory.Options()
            options.inSampleSize = 2

            capturedBitmap = BitmapFactory.decodeStream(FileInputStream(destFile), null, options)!!
            capturedBitmap = Bitmap.createBitmap(
                capturedBitmap,
                0,
                0,
                capturedBitmap.width,
                capturedBitmap.height,
                matrix,
                true
            );

        } catch (e: IOException) {
            e.printStackTrace();
        } catch (e: OutOfMemoryError) {
            e.printStackTrace();
        }

        return Bitmap.createScaledBitmap(capturedBitmap!!, 200, 200, true)
    }
}
