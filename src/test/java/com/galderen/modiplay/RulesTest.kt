package com.galderen.modiplay

import android.view.MotionEvent
import android.view.View
import com.galderen.modiplay.standin.RobotModule
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.galderen.modiplay.ui.setting.receive.ReceiveViewModel
import com.galderen.modiplay.utils.CommonUtils
import com.galderen.modiplay.utils.DataShareUtils
import com.galderen.modiplay.utils.DeviceUtils
import com.galderen.modisdk.core.ModiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the jobs rest on: frame layouts and tables, and how received frames are read. */
class RulesTest : AppTest() {

    /**
     * A getter, so each use calls shared() again instead of keeping one instance in the test.
     */
    private val device get() = DeviceUtils.shared()

    /**
     * The expected frames below are written in this form: uppercase byte pairs separated by
     * spaces.
     */
    private fun hex(bytes: ByteArray) = ModiManager.toHex(bytes)

    @Test
    fun v1ModuleGetsTenByteFramesFromItsOwnTables() {
        val (main, module) = connectedMain(RobotModule.V1_ID)
        // Only the first byte of each type frame is compared, for indices 0, 1, 2 and 5.
        assertEquals(listOf("00", "02", "01", "00"), listOf(0, 1, 2, 5).map { hex(device.getModuleType(it)).take(2) })
        assertEquals(listOf(0, 1, 4, 8, 2, 1, 0), listOf(0L, 20, 30, 40, 50, 100, 7).map { device.getModuleData(it)[0].toInt() })
        val button = main.openController(0).findViewById<View>(R.id.button_send_data_to_module)
        // Pressing the controller button is what sends, so exactly one ten-byte frame must reach
        // the module.
        touch(button, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertWritten(listOf("01 00 01 00 00 00 00 00 00 00"), module)
    }

    @Test
    fun v2ModuleGetsSixteenByteFramesAndNothingIsSentOnceDisconnected() {
        val (main, module) = connectedMain()
        assertEquals(
            listOf("00 03", "00 03", "00 04", "00 05", "00 06", "00 07", "01 00", "01 01", "00 00"),
            (0..8).map { hex(device.getModuleType(it)) }
        )
        // 258 is 0x0102, so the data frame ends in 01 02.
        assertEquals("00 00 00 00 00 00 01 02", hex(device.getModuleData(258)))
        // Data -2 appears as FE followed by FF bytes in the sixteen-byte frame asserted below.
        device.sendData(device.getModuleType(7), device.getModuleData(-2))
        device.sendData(258)
        // Polls until both frames are recorded instead of reading the module at once.
        waitUntil { written(module).size == 2 }
        assertEquals(
            listOf("1F 00 12 04 01 01 08 00 FE FF FF FF FF FF FF FF", "00 00 02 01 00 00 00 00 00 00"),
            written(module)
        )

        module.dropLink()
        waitUntil { !device.modiManager.isConnected() }
        // Once disconnected, this send must leave the count at two.
        device.sendData(258)
        assertEquals(2, written(module).size)
    }

    @Test
    fun packetToIntReadsBytesTwoToFiveLittleEndianAndFfSignBytesAsNegative() {
        // Bytes 10 27 read little-endian give 0x2710, which is 10000.
        assertEquals(10000, CommonUtils.packetToInt("02 00 10 27 00 00 00 00 00 00"))
        // FB FF FF FF read as a signed 32-bit value is -5.
        assertEquals(-5, CommonUtils.packetToInt("02 00 FB FF FF FF FF FF FF FF"))
    }

    @Test
    fun receiveModelNamesLongFramesCountsShortOnesAndDropsZeroPrefixedOnes() {
        val model = ReceiveViewModel()
        listOf(
            RobotModule.buzzerFrame(true), RobotModule.buzzerFrame(false), RobotModule.cameraFrame(),
            RobotModule.valueFrame(7), byteArrayOf(0, 5, 0, 0, 0, 0, 0, 0, 0, 0),
            // A long frame of no known kind keeps the last status.
            byteArrayOf(4, 0, 0, 0, 2, 2, 0, 0, 100, 0, 0, 0, 0, 0, 0, 0),
        ).forEach { model.setReceivedData(hex(it)) }
        // Six frames go in and five statuses come out: the frame starting with 0 adds none, and
        // the unknown long frame repeats 7.
        assertEquals(
            listOf("100 (Buzzer On)", "0 (Buzzer Off)", "100 (Camera On)", "7", "7"),
            model.liveReceivedData.value!!.map { it.receiveDataStatus }
        )
    }

    @Test
    fun remoteModelStartsTheBuzzerOnlyWhenArmedAndTakesPicturesOnlyWhileTheCameraIsOn() {
        val model = RemoteViewModel()
        model.setReceivedByteArray(RobotModule.buzzerFrame(true))
        // The buzzer signal stays null until stopBuzzerSignal arms the model.
        assertNull(model.liveBuzzerStartSignal.value)
        model.stopBuzzerSignal()
        model.setReceivedByteArray(RobotModule.buzzerFrame(true))
        assertEquals(true, model.liveBuzzerStartSignal.value)
        model.setReceivedByteArray(RobotModule.buzzerFrame(false))
        assertEquals(false, model.liveBuzzerStartSignal.value)

        DataShareUtils.shared().ISCAMERA = false
        model.setReceivedByteArray(RobotModule.cameraFrame())
        assertNull(model.liveCameraStartSignal.value)
        DataShareUtils.shared().ISCAMERA = true
        model.setReceivedByteArray(RobotModule.cameraFrame())
        assertEquals(true, model.liveCameraStartSignal.value)
        // Turns the shared flag back off so the on state does not carry past this test.
        DataShareUtils.shared().ISCAMERA = false
    }
}
