// Stand-in for RxBinding3 (com.jakewharton.rxbinding3, not on the build): only the members this project calls.
package com.jakewharton.rxbinding3.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Observables fed by a TextWatcher on the view. Each emits the current value on subscription,
 * then one value per change; disposing removes the watcher.
 */
object RxTextView {
    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> = TextChangesObservable(view)

    @JvmStatic
    fun afterTextChangeEvents(view: TextView): Observable<TextViewAfterTextChangeEvent> =
            AfterTextChangeEventsObservable(view)
}

/** The text of this view: its current text on subscription, then the text after each change. */
fun TextView.textChanges(): Observable<CharSequence> = RxTextView.textChanges(this)

private class TextChangesObservable(private val view: TextView) : Observable<CharSequence>() {
    override fun subscribeActual(observer: Observer<in CharSequence>) {
        val watcher = Watcher(view, observer) { _, s -> s }
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
        observer.onNext(view.text)
    }
}

private class AfterTextChangeEventsObservable(private val view: TextView) :
        Observable<TextViewAfterTextChangeEvent>() {
    override fun subscribeActual(observer: Observer<in TextViewAfterTextChangeEvent>) {
        val watcher = Watcher(view, observer, afterOnly = true) { v, _ ->
            TextViewAfterTextChangeEvent(v, v.editableText)
        }
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
        observer.onNext(TextViewAfterTextChangeEvent(view, view.editableText))
    }
}

private class Watcher<T : Any>(
        private val view: TextView,
        private val observer: Observer<in T>,
        private val afterOnly: Boolean = false,
        private val map: (TextView, CharSequence) -> T
) : MainThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!afterOnly && !isDisposed) observer.onNext(map(view, s))
    }

    override fun afterTextChanged(s: Editable) {
        if (afterOnly && !isDisposed) observer.onNext(map(view, s))
    }

    override fun onDispose() {
        view.removeTextChangedListener(this)
    }
}
