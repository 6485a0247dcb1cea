/*
 * Five joystick positions, with codes 0 to 4 passed to the constructor.
 */
package com.galderen.modiplay.data.enum_

enum class Joystick (direction: Int) {
    CENTER(0), UP(1), DOWN(2), LEFT(3), RIGHT(4)
}
