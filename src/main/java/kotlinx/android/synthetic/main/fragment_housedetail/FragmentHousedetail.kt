package kotlinx.android.synthetic.main.fragment_housedetail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.propertyconsultant.R
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout

// Views of layout fragment_housedetail, looked up by id in the view of the fragment that shows it.

val Fragment.swipy_housedetail: SwipyRefreshLayout
    get() = requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_housedetail)!!

val Fragment.rv_housedetail: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_housedetail)!!
