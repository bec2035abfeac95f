/*
 * Typed Activity accessors for the customer edit form, looked up by id on each read in whichever
 * activity shows it; `!!` throws when the id is absent.
 */
package kotlinx.android.synthetic.main.layout_editcustomer

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.ui.view.RangeSeekbar

// Views of layout layout_editcustomer, looked up by id on the activity that shows it.

val Activity.ed_customeredit_name: EditText
    get() = findViewById<EditText>(R.id.ed_customeredit_name)!!

val Activity.grid_customeredit_dest: GridLayout
    get() = findViewById<GridLayout>(R.id.grid_customeredit_dest)!!

val Activity.grid_customeredit_housetype: GridLayout
    get() = findViewById<GridLayout>(R.id.grid_customeredit_housetype)!!

/**
 * Both range bars are the app's RangeSeekbar; a view of another class under either id fails with
 * ClassCastException on read.
 */
val Activity.customeredit_money_range: RangeSeekbar
    get() = findViewById<RangeSeekbar>(R.id.customeredit_money_range)!!

val Activity.addcustomer_area: RangeSeekbar
    get() = findViewById<RangeSeekbar>(R.id.addcustomer_area)!!

val Activity.tv_addcustomer_commit: TextView
    get() = findViewById<TextView>(R.id.tv_addcustomer_commit)!!
