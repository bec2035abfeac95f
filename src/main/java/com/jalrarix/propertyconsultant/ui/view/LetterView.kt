/*
 * Draws a vertical column of letter labels, one row per letter, and reports a touched row as the
 * int mapped to that letter. updateLetters replaces the map and clears the hit areas. onDraw
 * rebuilds one rectangle per letter while drawing, and onTouchEvent tests the touch point against
 * those rectangles before calling the listener. Touches between an update and the next draw
 * therefore match no letter.
 */
package com.jalrarix.propertyconsultant.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SizeUtils

/**
 * 字母表view
 */
class LetterView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : View(context, attributeSet, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Maps each letter label to the value handed to the listener. Insertion order sets the
     * top-to-bottom row order.
     */
    private val letters: LinkedHashMap<String, Int> by lazy {
        LinkedHashMap<String, Int>()
    }
    private val paint: Paint by lazy {
        Paint()
    }
    /**
     * Hit area for each letter. Only onDraw fills it, so it is empty until the view draws with
     * letters.
     */
    private val rects: LinkedHashMap<String, Rect> by lazy {
        LinkedHashMap<String, Rect>()
    }
    private var viewHeight: Int = 0
    /**
     * Width of every row rectangle. It stays zero until onSizeChanged runs.
     */
    private var viewWidth: Int = 0
    var listener: OnLetterChangedListerner? = null

    init {
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#FF5C35")
        paint.textSize = SizeUtils.dp2px(12F).toFloat()
        // Centre alignment lets rect.centerX() serve directly as each label's x position.
        paint.textAlign = Paint.Align.CENTER
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewHeight = measuredHeight
        viewWidth = measuredWidth
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (letters.size > 0) {
            val count = letters.size
            val bannerHeight = measuredHeight
            // Integer division: a 500px view with 26 letters gives 19px rows; the last row reaches
            // the bottom, so it takes the 6px left over.
            val partHeight = bannerHeight / count

            letters.entries.forEachIndexed { index, mutableEntry ->
                val rect = Rect(0, index * partHeight, viewWidth, if (index == count - 1) bannerHeight else (index + 1) * partHeight)
                rects.put(mutableEntry.key, rect)

                val fontMetrics = paint.fontMetrics
                // Moves from the row centre to the text baseline so the glyphs sit vertically
                // centred. With top -11 and bottom 3, 14/2 - 3 = 4, so the baseline is centreY +
                // 4.
                val baseLine = rect.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)
                canvas?.drawText(mutableEntry.key, rect.centerX().toFloat(), baseLine, paint)
            }
        }


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Down and move report the row under the finger on every event, even when the row has not
        // changed.
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            // Rows are adjacent and their bottom edges are exclusive, so at most one rectangle
            // matches a point.
            rects.entries.forEach { entry ->
                if (entry.value.contains(event.x.toInt(), event.y.toInt())) {
                    listener?.let {
                        // The key always exists, since rects is built only from letters and is
                        // cleared whenever letters change.
                        it.letterChanged(letters[entry.key]!!)
                    }
                }
            }
        }

        // Returning true consumes every event, including up, so later events of the gesture keep
        // arriving here.
        return true
    }

    fun updateLetters(map: LinkedHashMap<String, Int>) {
        letters.clear()
        letters.putAll(map)
        // stale hit areas of removed letters must not survive the update
        rects.clear()
        invalidate()

    }

    interface OnLetterChangedListerner {
        /**
         * Receives the int stored in the map for the touched letter.
         */
        fun letterChanged(position: Int)
    }


}
