/*
 * Holds process-wide shared state: the last scan result list, the current view index, the
 * ModiManager and a stream of connecting positions. setConnectingUI pushes a position into a
 * PublishSubject, and subscribers of connect receive only the positions pushed after they
 * subscribed.
 */
package com.galderen.modiplay.utils

import com.galderen.modisdk.core.ModiManager
import com.polidea.rxandroidble2.scan.ScanResult
import rx.Observable
import rx.subjects.PublishSubject

/**
 * To communicate properties and values between classes
 *
 */
class Singleton{
    var compareScanModule: List<ScanResult>? = null
    var currentView = 0
    /**
     * Null until MainActivity sets it.
     */
    var modiManager : ModiManager? = null
    private var connectSubject = PublishSubject.create<Int>()
    var connect: Observable<Int> = connectSubject.asObservable()

    fun setConnectingUI(position:Int){
        connectSubject.onNext(position)
    }

    companion object{
        private var instance: Singleton? = null
        fun getInstance(): Singleton{
            // The lock is taken only while no instance exists yet, and the second null check
            // inside it stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: Singleton().also { instance = it }
            }
        }
    }

}
