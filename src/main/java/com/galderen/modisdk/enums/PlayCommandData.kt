package com.galderen.modisdk.enums

/** The state a play event reports; `code` goes into the frame next to the value (see ModiPlayManager). */
enum class PlayCommandData(val code: Int) {
    /** A button / toggle / dial / slider released (its value is 0). */
    UNPRESSED(0),

    /** The joystick back in the centre (its value is 0). */
    JOYSTICK_UNPRESSED(1),
}
