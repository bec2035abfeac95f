/*
 * Typed Activity accessors for the sign-in screen's views, found by id on every read; `!!` throws
 * when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_sign_in

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.lanberen.commonlibrary.views.ClearEditText

// Views of layout activity_sign_in, looked up by id on the activity that shows it.

val Activity.ed_ss_username: EditText
    get() = findViewById<EditText>(R.id.ed_ss_username)!!

/**
 * Typed as ClearEditText, so a plain EditText under this id fails with ClassCastException on read.
 */
val Activity.ed_ss_pwd: ClearEditText
    get() = findViewById<ClearEditText>(R.id.ed_ss_pwd)!!

val Activity.btn_ss_code: TextView
    get() = findViewById<TextView>(R.id.btn_ss_code)!!

val Activity.bt_ss_commit: TextView
    get() = findViewById<TextView>(R.id.bt_ss_commit)!!

val Activity.tv_ss_desp: TextView
    get() = findViewById<TextView>(R.id.tv_ss_desp)!!
