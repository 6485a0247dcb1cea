/*
 * Three buzzer modes, each carrying an integer code from 0 to 2.
 */
package com.galderen.modiplay.data.enum_

enum class Buzzer(val value: Int) {
    BELL(0),
    VIBRATION(1),
    STOP(2);
}
