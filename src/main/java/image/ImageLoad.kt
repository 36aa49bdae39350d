package image

import android.widget.ImageView
import app.util3.ResourceUtils

/**
 * Loads url into this view at the given size (both positive, or the view's size), with the
 * placeholder and error images and rounded corners (radius in px for all four, else each corner
 * in px). A circle rounds the corners by half the width.
 */
fun ImageView.loadImage(
    url: String?,
    width: Int,
    height: Int,
    placeholderRes: Int = 0,
    errorPlaceHolderRes: Int = 0,
    radius: Int = 0,
    leftTopRadius: Float = 0f,
    rightTopRadius: Float = 0f,
    leftBottomRadius: Float = 0f,
    rightBottomRadius: Float = 0f,
    isCircle: Boolean = false,
) = ResourceUtils.loadImage(
    this, url, width, height, placeholderRes, errorPlaceHolderRes,
    if (isCircle) width / 2 else radius,
    leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius
)
