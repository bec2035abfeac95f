/*
 * Typed Fragment accessors for the profile tab's views, found by id in requireView() on every
 * read, so they throw IllegalStateException outside the span where the fragment has a view, and
 * NullPointerException when an id is missing.
 */
package kotlinx.android.synthetic.main.fragment_my

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R

// Views of layout fragment_my, looked up by id in the view of the fragment that shows it.

val Fragment.iv_my_avatar: SimpleDraweeView
    get() = requireView().findViewById<SimpleDraweeView>(R.id.iv_my_avatar)!!

val Fragment.tv_my_name: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_my_name)!!

val Fragment.tv_my_house: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_my_house)!!

val Fragment.tv_my_status: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_my_status)!!

/**
 * This and the other layout_ entries and layout_help are typed only as View, so any view class
 * under these ids passes and callers get no widget methods.
 */
val Fragment.layout_mybussinesscard: View
    get() = requireView().findViewById<View>(R.id.layout_mybussinesscard)!!

val Fragment.layout_myhouselist: View
    get() = requireView().findViewById<View>(R.id.layout_myhouselist)!!

val Fragment.layout_myposter: View
    get() = requireView().findViewById<View>(R.id.layout_myposter)!!

val Fragment.layout_mysetting: View
    get() = requireView().findViewById<View>(R.id.layout_mysetting)!!

val Fragment.layout_help: View
    get() = requireView().findViewById<View>(R.id.layout_help)!!
