/*
 * Typed Fragment accessors for the message tab's views, found by id in requireView() on every
 * read. requireView() throws IllegalStateException before the fragment's view is created or after
 * it is destroyed, and `!!` throws when the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_message

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalrarix.propertyconsultant.R

// Views of layout fragment_message, looked up by id in the view of the fragment that shows it.

val Fragment.layout_message_im: View
    get() = requireView().findViewById<View>(R.id.layout_message_im)!!

val Fragment.layout_message_tel: View
    get() = requireView().findViewById<View>(R.id.layout_message_tel)!!

val Fragment.tv_message_im: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_message_im)!!

val Fragment.tv_message_tel: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_message_tel)!!

val Fragment.view_message_im: View
    get() = requireView().findViewById<View>(R.id.view_message_im)!!

val Fragment.view_message_tel: View
    get() = requireView().findViewById<View>(R.id.view_message_tel)!!

val Fragment.layout_telfragment: View
    get() = requireView().findViewById<View>(R.id.layout_telfragment)!!

/**
 * Typed only as View, like pb_chatlist_tip below, so callers can change visibility but need a cast
 * for text or progress.
 */
val Fragment.tv_chatlist_tip: View
    get() = requireView().findViewById<View>(R.id.tv_chatlist_tip)!!

val Fragment.pb_chatlist_tip: View
    get() = requireView().findViewById<View>(R.id.pb_chatlist_tip)!!
