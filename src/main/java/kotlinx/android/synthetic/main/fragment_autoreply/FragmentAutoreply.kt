package kotlinx.android.synthetic.main.fragment_autoreply

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanberen.nimuilibrary.R

// Views of layout fragment_autoreply, looked up by id in the view of the fragment that shows it.

val Fragment.rv_autoapply: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_autoapply)!!

val Fragment.layout_autoapply_add: View
    get() = requireView().findViewById<View>(R.id.layout_autoapply_add)!!

val Fragment.layout_autoapply_list: View
    get() = requireView().findViewById<View>(R.id.layout_autoapply_list)!!
