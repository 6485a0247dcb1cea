/*
 * Scheduler helpers: the wrapped Completable or Single subscribes on a new thread, so its work
 * runs off the UI, and delivers its result on the Android main thread.
 */
package com.galderen.modiplay.ext

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun Completable.applyCompletableScheduler(): Completable {
    return subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.applySingleScheduler(): Single<T> {
    return subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
}
