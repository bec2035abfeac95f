// Stand-in for RxBinding3 (com.jakewharton.rxbinding3, not on the build): only the members this project calls.
package com.jakewharton.rxbinding3.widget

import android.text.Editable
import android.widget.TextView

/** The text of [view] has just changed; [editable] is its text afterwards. */
data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)
