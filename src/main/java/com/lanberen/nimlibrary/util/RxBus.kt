package com.lanberen.nimlibrary.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The IM library's event bus (it carries ObserveResponse). Thread-safe; not sticky: a subscriber only sees
 * events posted after it subscribed.
 */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        private val instance by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = instance
    }
}
