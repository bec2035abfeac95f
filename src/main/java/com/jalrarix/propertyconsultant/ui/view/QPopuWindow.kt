package com.jalrarix.propertyconsultant.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A dark row of choices that pops up over a point of a held view (the message menu of the conversation). */
class QPopuWindow private constructor(private val context: Context) {
    interface OnPopuListItemClickListener {
        fun onPopuListItemClick(anchorView: View, position: Int, itemIndex: Int)
    }

    val builder = Builder()

    inner class Builder {
        private lateinit var anchor: View
        private var position = 0
        private var items = arrayOf<String>()
        private var x = 0
        private var y = 0
        private var listener: OnPopuListItemClickListener? = null

        /** The held view, and its position in its list (handed back to the listener). */
        fun bindView(view: View, position: Int) = apply {
            anchor = view
            this.position = position
        }

        fun setPopupItemList(items: Array<String>) = apply { this.items = items }

        /** The point in the window (x, and the top of the held view) the row is shown centred above. */
        fun setPointers(x: Int, y: Int) = apply {
            this.x = x
            this.y = y
        }

        fun setOnPopuListItemClickListener(listener: OnPopuListItemClickListener) = apply { this.listener = listener }

        fun show() {
            val row = LinearLayout(context).apply { setBackgroundColor(Color.parseColor("#E6333333")) }
            val window = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            items.forEachIndexed { index, item ->
                row.addView(TextView(context).apply {
                    text = item
                    setTextColor(Color.WHITE)
                    setPadding(36, 20, 36, 20)
                    setOnClickListener {
                        window.dismiss()
                        listener?.onPopuListItemClick(anchor, position, index)
                    }
                })
            }
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            window.showAtLocation(anchor, Gravity.TOP or Gravity.START, x - row.measuredWidth / 2, y - row.measuredHeight)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = QPopuWindow(context)
    }
}
