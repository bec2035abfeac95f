// Stand-in for Anko (not served here): only the members this project calls.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

/** Write-only: sets the view's background from a drawable resource. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("'backgroundResource' property does not have a getter")
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
