/*
 * Shows an image file in a crop view, turned upright and scaled down to fit the GPU texture limit.
 * initViews reads the path and crop mode from the intent and resolves the file to read its EXIF
 * orientation. calculateSampleSize then picks a power-of-two decode factor, and the decoded bitmap
 * is rotated through createRotationMatrix before it goes to the crop view. A missing path or an
 * image that cannot be decoded shows a toast and finishes the activity. defaultValue 0 stands for
 * both free crop mode and no rotation.
 */
package cn.org.dalrifen.lib_common.photo

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.opengl.GLES10
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import app.databinding.CropBindingBase
import app.listener2.ViewClickListener
import app.util3.ResourceUtils

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.R

import com.isseiaoki.simplecropview.CropImageView

import java.io.File
import java.io.IOException
import java.io.InputStream

import javax.microedition.khronos.opengles.GL10

import kotlin.math.min

import util.UriFileUtils

/**
 * 裁切图片
 */
class CropImageActivity : BaseContentActivity<CropBindingBase>() {

    /**
     * Holds a Lazy rather than a Handler, so callers reach the main-looper handler through .value,
     * and it is built on first access.
     */
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    private var filePath: String? = null
    private var cropMode = 0

    override fun getLayoutId(): Int = R.layout.common_activity_crop_image

    override fun initViews() {
        val bundle = intent
        filePath = bundle.getStringExtra("var1")
        // A missing "var2" extra yields 0, which selects free crop below; any other value leaves
        // the view's own mode in place.
        cropMode = bundle.getIntExtra("var2", defaultValue)

        binding.cropImage.setHandleSizeInDp(10)
        if (cropMode == defaultValue) {
            binding.cropImage.setCropMode(CropImageView.CropMode.FREE)
        }

        val path = filePath
        if (path != null) {
            val file = File(path)
            val uri = Uri.fromFile(file)

            // 获取图片旋转属性
            val srcFile: File? = resolveFile(uri)
            // Stays 0 when the file cannot be resolved, the EXIF cannot be read, or the tag is
            // anything but a plain 90, 180 or 270 turn, so flipped orientations are shown as
            // stored.
            var orientation = defaultValue
            if (srcFile != null) {
                try {
                    val exifInterface = ExifInterface(srcFile.absolutePath)
                    orientation = when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> defaultValue
                    }
                } catch (ignored: IOException) {
                }
            }


            // The URI is opened twice: once in calculateSampleSize for bounds only, then here for
            // pixels. The finally block closes this stream even when decoding throws.
            var inputStream: InputStream? = null
            try {
                val sampleSize = calculateSampleSize(uri)
                inputStream = contentResolver.openInputStream(uri)
                val decodeOptions = BitmapFactory.Options()
                decodeOptions.inSampleSize = sampleSize
                val decodedBitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions)
                if (decodedBitmap == null) {
                    ResourceUtils.showToastRes(R.string.common_no_get_img)
                    finish()
                    return
                } else {
                    // 根据旋转角度，生成旋转矩阵
                    val matrix = createRotationMatrix(decodedBitmap, orientation % 360)
                    // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
                    val rotateBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.width, decodedBitmap.height, matrix, true)
                    binding.cropImage.setImageBitmap(rotateBitmap)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close()
                    } catch (throwable: Throwable) {
                    }

                }
            }

        } else {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            finish()
        }
    }

    /**
     * Turns a URI into a File for EXIF reading. A file URI maps straight to its path. A content
     * URI is looked up in the _data column, or in _display_name for Google gallery provider URIs.
     * Any other scheme gives null.
     */
    private fun resolveFile(uri: Uri): File? {
        when (uri.scheme) {
            "file" -> return File(uri.path!!)
            "content" -> {
                // 专门为 google相册作兼容处理
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(uri, arrayOf("_data", "_display_name"),
                            null, null, null)
                    // Only the first row is read; an empty cursor, a missing column or an empty
                    // value falls through to null.
                    if (cursor != null && cursor.moveToFirst()) {
                        // content://com.google.android.gallery3d.provider
                        val uriPath = uri.toString()
                        val index: Int
                        index = if (uriPath.startsWith("content://com.google.android.gallery3d")) {
                            cursor.getColumnIndex("_display_name")
                        } else {
                            cursor.getColumnIndex("_data")
                        }
                        if (index != -1) {
                            val path = cursor.getString(index)
                            if (!TextUtils.isEmpty(path)) {
                                return File(path)
                            }
                        }
                    }
                } catch (ignore: IllegalArgumentException) {
                    // If the provider rejects the requested columns, UriFileUtils resolves the
                    // file instead; a SecurityException is swallowed and leads to null.
                    return UriFileUtils.getFileFromUri(this, contentResolver, uri)
                } catch (ignore: SecurityException) {
                } finally {
                    if (null != cursor) {
                        cursor.close()
                    }
                }
                return null
            }
            else -> return null
        }
    }

    /**
     * 获取图片的sampleSize
     */
    @Throws(IOException::class)
    private fun calculateSampleSize(uri: Uri): Int {
        // Get the dimensions of the bitmap
        var bitmapOptions = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the null
        // bitmap it returns is ignored.
        bitmapOptions.inJustDecodeBounds = true

        var stream: InputStream? = null
        try {
            //拿到流
            stream = this.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(stream, null, bitmapOptions)
        } finally {
            //关流
            if (stream != null) {
                try {
                    stream.close()
                } catch (throwable: Throwable) {
                }
            }
        }

        val imageWidth = bitmapOptions.outWidth
        val imageHeight = bitmapOptions.outHeight
        var maxSize: Int
        // Define an acceptable max size for our image
        val maxSizes = IntArray(1)
        // If the query leaves the value at 0, for example when no GL context is current on this
        // thread, 2048 is used; otherwise the reported limit is capped at 4096.
        GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSizes, 0)
        maxSize = if (maxSizes[0] == 0) {
            2048
        } else {
            min(4096, maxSizes[0])
        }
        var scaleFactor = 1
        // Loop to make sure that the image is no more bigger than our allowed maximum
        while (imageHeight / scaleFactor > maxSize || imageWidth / scaleFactor > maxSize) {
            scaleFactor = scaleFactor shl 1
        }
        return scaleFactor
    }

    /**
     * 创建旋转矩阵
     *
     * @param originBitmap original bitmap
     * @param rotation     rotation
     * @return rotation matrix
     */
    private fun createRotationMatrix(originBitmap: Bitmap, rotation: Int): Matrix {
        val rotationMatrix = Matrix()
        if (rotation != 0) {
            // Moves the bitmap centre to the origin, rotates, then moves it back, so the turn
            // happens about the centre rather than the top-left corner.
            rotationMatrix.preTranslate(-(originBitmap.width / 2).toFloat(), -(originBitmap.height / 2).toFloat())
            rotationMatrix.postRotate(rotation.toFloat())
            rotationMatrix.postTranslate((originBitmap.width / 2).toFloat(), (originBitmap.height / 2).toFloat())
        }
        return rotationMatrix
    }

    override fun bindEvents() {
        binding.tvCancel.setOnClickListener {
            finish()
        }

        // ViewClickListener kind 2: saves the cropped picture and answers 10004 with its path.
        binding.tvConfirm.setOnClickListener(ViewClickListener(this, 2))
    }

    companion object {
        const val defaultValue = 0
    }
}
