/*
 * Draws an integer's decimal digits as a row of digit images instead of text. The ten digit
 * bitmaps are decoded once, when the view is built. onMeasure sizes the view to the summed digit
 * widths and the tallest digit, and onDraw places each digit right after the ones before it, along
 * the top edge. setNumber swaps the value and asks for both a new layout and a redraw.
 */
package com.pelmevex.app247567.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app247567.R
import kotlin.math.max

class LikeNumber : AppCompatImageView {
    private var number = 0
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Slot i holds the image for digit i, so a character's digit value indexes it directly.
     */
    private var digitBitmaps: Array<Bitmap?> = Array(10) { null }
    private lateinit var digitResIds: Array<Int>

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        digitResIds = arrayOf(
            R.mipmap.icon_like_num_0, R.mipmap.icon_like_num_1, R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3, R.mipmap.icon_like_num_4, R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6, R.mipmap.icon_like_num_7, R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
        )

        // The counter pairs each resource id with its slot, keeping the order of digitResIds.
        var i = 0
        digitResIds.forEach {
            digitBitmaps[i++] = BitmapFactory.decodeResource(context.resources, it)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = number.toString()

        text.forEachIndexed { index, c ->
            // x offset is the total width of all preceding digits
            var currentX = 0f
            // For the first digit the range 1..0 is empty, so it starts at x 0. For 42 with a 4
            // that is 20 px wide, the 2 is drawn at x 20.
            for (i in 1..index) {
                val digit = text[i - 1].toString().toInt()
                currentX += digitBitmaps[digit]!!.width
            }
            val digit = c.toString().toInt()
            digitBitmaps[digit]?.let { bitmap ->
                canvas.drawBitmap(bitmap, currentX, 0f, paint)
            }

        }
    }


    /**
     * The size from super is replaced by the digit sizes. For example, 42 with digit images of
     * 20x30 and 18x32 px measures 38 by 32.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        val text = number.toString()
        var i = 0
        while (i < text.length) {
            val digit = text[i].toString().toInt()
            digitBitmaps[digit]?.let { bitmap ->
                width += bitmap.width
                height = max(height, bitmap.height)
            }
            i++
        }
        setMeasuredDimension(width, height)
    }

    fun setNumber(num: Int) {
        number = num
        // Both calls are needed because a different digit count changes the measured width, not
        // only the pixels.
        invalidate()
        requestLayout()
    }
}
