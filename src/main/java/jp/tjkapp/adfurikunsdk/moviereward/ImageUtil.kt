/*
 * Bitmap helpers that decide whether a WebView rendered any visible content. isBlankWebView()
 * draws the WebView into a fresh bitmap made by resizeBitmap(). It shrinks that bitmap to a
 * quarter when both sides stay above 10 px, then passes the result to isBlankBitmap().
 * isBlankBitmap() samples a grid of pixels and calls the image blank when the counts of distinct
 * colours, row sums and column sums all stay below the threshold. resizeBitmap() returns null on
 * any error, and isBlankWebView() reports blank on any exception.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView

object ImageUtil {

    /**
     * 指定したWIDTH / HEIGHTにリサイズする
     * @param bitmap 対象Bitmap（nullの場合も空のBitmapを返す）
     */
    fun resizeBitmap(width: Int, height: Int, bitmap: Bitmap?): Bitmap? {
        try {
            var resized: Bitmap? = null
            if (bitmap != null) {
                // With filter set to false, no bilinear filtering is applied while scaling.
                resized = Bitmap.createScaledBitmap(bitmap, width, height, false)
            }
            if (resized == null) {
                // A null source, or a null scaling result, gives an empty RGB_565 bitmap of the
                // requested size; isBlankWebView() uses this as its drawing surface.
                resized = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            }
            return resized
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is matched before the broader Error clause, so it gets its own
            // message. All three handlers fall through to return null.
            Logger.error("adfurikun/ImageUtil", "out of memory error" )
        } catch (e: Exception) {
            Logger.exception("adfurikun/ImageUtil", e)
        } catch (e: java.lang.Error) {
            Logger.error("adfurikun/ImageUtil", e.localizedMessage.orEmpty())
        }
        return null
    }

    fun isBlankBitmap(bitmap: Bitmap?, maxCount: Int, blankColorCount: Int): Boolean {
        if (bitmap == null) {
            Logger.verbose(TAG, "bitmap empty null")
            return true
        }

        val width = bitmap.width
        val height = bitmap.height
        val colors = HashSet<Int>()
        val listRowSum = HashSet<Int>()
        val pixels = IntArray(width)
        // With maxCount 10 and a bitmap 101 px tall, stepH is 100 / 10 = 10, so rows 0, 10, …, 100
        // are read, eleven rows in all. A non-positive maxCount samples every row and column.
        val stepH = if (maxCount > 0) (height - 1) / maxCount else 1
        val stepW = if (maxCount > 0) (width - 1) / maxCount else 1
        Logger.verbose(TAG, "width:$width, height:$height, stepW $stepW, stepH:$stepH, checkPixelCount:$maxCount, threshold:$blankColorCount")
        for (j in 0 until height step stepH) {
            // One row is fetched per sample into a width-sized buffer; every stepW-th pixel is
            // then added to colors and summed.
            bitmap.getPixels(pixels, 0, width, 0, j, width, 1)

            val colorSum = (0 until width step stepW).sumBy { i ->
                pixels[i].also { colors.add(it) }
            }

            // Each distinct row sum stands for a differently coloured sampled row, so a
            // single-colour image yields one sum.
            listRowSum.add(colorSum)
        }

        // Either count reaching blankColorCount marks the bitmap non-blank. For example, threshold
        // 3 with sampled colours {white, black, red} returns false here. A threshold of 0 or less
        // makes every non-null bitmap non-blank at this check.
        if (colors.size >= blankColorCount) {
            Logger.verbose(TAG, "bitmap have content: colors.size:[${colors.size}]")
            return false
        }
        if (listRowSum.size >= blankColorCount) {
            Logger.verbose(TAG, "bitmap have content: rowSum.size:[${listRowSum.size}]")
            return false
        }

        val listColumnSum = HashSet<Int>()
        val pixelCol = IntArray(height)
        for (i in 0 until width step stepW) {
            // A stride of 1 and a width of 1 read one full column of height pixels into pixelCol.
            bitmap.getPixels(pixelCol, 0, 1, i, 0, 1, height)
            val colSum = (0 until height step stepH).sumBy {
                pixelCol[it]
            }
            listColumnSum.add(colSum)
        }
        Logger.verbose(TAG, "bitmap empty colSum.size:[${listColumnSum.size}]")
        // The bitmap is blank only if all three counts stayed below the threshold.
        return listColumnSum.size < blankColorCount
    }

    fun isBlankWebView(webView: WebView, width: Int, height: Int, checkPixelCount: Int, threashold: Int): Boolean {
        // A zero dimension counts as blank without any drawing.
        if (width == 0 || height == 0) {
            return true
        }
        var bitmap: Bitmap? = null
        var scaledBitmap: Bitmap? = null
        try {
            // draw WebView
            scaledBitmap = resizeBitmap(width, height, bitmap)
            if (scaledBitmap != null) {
                val resizeCanvas = Canvas(scaledBitmap)
                // The WebView is laid out to exactly width×height before drawing, so its content
                // fills the canvas at scale 1.
                webView.layout(0, 0, width, height)
                resizeCanvas.save()
                resizeCanvas.translate(0.0f, 0.0f)
                resizeCanvas.scale(1.0f, 1.0f)
                webView.draw(resizeCanvas)
                resizeCanvas.restore()

                // shrink to a quarter of the size
                val rw = (width / 4.0).toInt()
                val rh = (height / 4.0).toInt()
                // For example, 320×50 shrinks to 80×12 and that is checked. 320×40 gives rh 10,
                // which is not above 10, so the full-size bitmap is checked instead.
                if (rw > 10 && rh > 10) {
                    bitmap = resizeBitmap(rw, rh, scaledBitmap)
                }
            }

            // The smallest available bitmap is checked. If even the full-size one could not be
            // made, the view counts as blank.
            val result = when {
                bitmap != null -> {
                    isBlankBitmap(bitmap, checkPixelCount, threashold)
                }
                scaledBitmap != null -> {
                    isBlankBitmap(scaledBitmap, checkPixelCount, threashold)
                }
                else -> {
                    true
                }
            }
            scaledBitmap?.recycle()
            bitmap?.recycle()
            return result
        } catch (e: Exception) {
            Logger.exception("adfurikun/ImageUtil", e)
            // Any exception while drawing or sampling counts as blank.
            return true
        }
    }

    private const val TAG = "ImageUtil"
}
