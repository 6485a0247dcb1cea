package com.galderen.modisdk.enums

/**
 * The remote controls a play event can come from; `code` is the event's 16-bit property (frame bytes
 * 4..5). Dial, left and right slider use the same codes as DeviceUtils' V2 module types.
 */
enum class PlayCommand(val code: Int) {
    BUTTON_CLICK(2),
    BUTTON_PRESS_STATUS(3),
    DIAL(4),
    LEFT_SLIDER(5),
    RIGHT_SLIDER(6),
    BUTTON_DOUBLE_CLICK(8),
    TOGGLE(9),
    JOYSTICK(10),
}
