package kotlinx.android.synthetic.main.activity_autoreply_edit

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanberen.nimuilibrary.R

// Views of layout activity_autoreply_edit, looked up by id in the activity that shows it.

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)!!

val Activity.ed_autoreply_edit: EditText
    get() = findViewById<EditText>(R.id.ed_autoreply_edit)!!

val Activity.tv_autoreply_num: TextView
    get() = findViewById<TextView>(R.id.tv_autoreply_num)!!

val Activity.tv_autoreply_commit: TextView
    get() = findViewById<TextView>(R.id.tv_autoreply_commit)!!
