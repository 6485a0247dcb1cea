package com.galderen.modisdk.core

import com.galderen.modisdk.enums.PlayCommand
import com.galderen.modisdk.enums.PlayCommandData

/**
 * Sends play events (remote control states) to the connected module.
 *
 * Frame layout (the same two layouts DeviceUtils.sendData uses):
 * - V1 (module id spells "Galderen"), 10 bytes:
 *   [1, command.code low byte, value low byte, data.code, 0, 0, 0, 0, 0, 0]
 * - V2 (any other id), 16 bytes:
 *   [31, 0, id[0], id[1] & 0x0F, command.code low, command.code high, 8, 0,
 *    value as 32-bit little-endian (4 bytes), data.code, 0, 0, 0]
 */
class ModiPlayManager(private val modiManager: ModiManager) {

    /** Builds the event frame and sends it; nothing when the module is not connected. */
    fun fireEvent(command: PlayCommand, data: PlayCommandData, value: Int) {
        if (!modiManager.isConnected()) return
        val id = modiManager.getModiId()
        val frame: ByteArray
        if (String(id) == V1_ID) {
            frame = ByteArray(10)
            frame[0] = 1
            frame[1] = command.code.toByte()
            frame[2] = value.toByte()
            frame[3] = data.code.toByte()
        } else {
            frame = ByteArray(16)
            frame[0] = 31
            frame[2] = id.getOrElse(0) { 0 }
            frame[3] = (id.getOrElse(1) { 0 }.toInt() and 0x0F).toByte()
            frame[4] = command.code.toByte()
            frame[5] = (command.code shr 8).toByte()
            frame[6] = 8
            for (i in 0 until 4) frame[8 + i] = (value shr (8 * i)).toByte()
            frame[12] = data.code.toByte()
        }
        modiManager.sendData(frame)
    }

    private companion object {
        const val V1_ID = "Galderen"
    }
}
