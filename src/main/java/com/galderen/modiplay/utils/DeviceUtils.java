/*
 * Builds byte frames and sends them through a ModiManager held in a lazily created singleton.
 * init() must supply the manager before the other methods run, since each of them dereferences it.
 * The device id chooses between two layouts: an id equal to a fixed marker string selects the
 * 10-byte V1 frame and one-byte module codes, and any other id selects the 16-byte V2 frame with
 * two-byte module codes and an 8-byte payload written in reversed byte order.
 */
package com.galderen.modiplay.utils;

import android.content.Context;

import com.galderen.modisdk.core.ModiManager;
import com.galderen.modisdk.utils.ModiLog;

import java.nio.ByteBuffer;

public class DeviceUtils {
    static DeviceUtils deviceUtils;

    private Context context = null;
    private ModiManager modiManager;

    public static DeviceUtils shared() {
        synchronized (DeviceUtils.class) {
            if (deviceUtils == null) {
                deviceUtils = new DeviceUtils();
            }
        }
        return deviceUtils;
    }

    public DeviceUtils init(Context context, ModiManager modiManager) {
        this.context = context;
        this.modiManager = modiManager;
        // Returns the singleton, not this, so shared() must have run first.
        return deviceUtils;
    }

    public ModiManager getModiManager() {
        return modiManager;
    }

    public void sendData(byte[] moduleData, byte[] data){
        // Nothing is sent, and no error is raised, while disconnected.
        if (modiManager.isConnected()) {

            byte[] modiId = modiManager.getModiId();

            // The id bytes are decoded with the platform default charset before comparison.
            if("Galderen".equals(new String(modiId))){
                byte[] orgArray = new byte[10];

                // V1 layout is 1, module code, first payload byte, then seven zero bytes; only
                // element 0 of each input array is used.
                orgArray[0] = 1;
                orgArray[1] = moduleData[0];
                orgArray[2] = data[0];

                for (int i = 3; i < 10; i++){
                    orgArray[i] = 0;
                }

                modiManager.sendData(orgArray);

                ModiLog.d("V1 Protocol Send Action-Event  Module-" + orgArray[1] + "Data-" + orgArray[2]);
            } else {
                // V2 frame is 16 bytes. modiId needs at least 2 bytes, moduleData 2 and data 8.
                byte[] orgArray = new byte[16];

                // Header is 31, 0, the first id byte, the low four bits of the second id byte, the
                // two module bytes in swapped order, then 8 and 0.
                orgArray[0] = 31;
                orgArray[1] = 0;
                orgArray[2] = modiId[0];
                orgArray[3] = (byte) (modiId[1] & 0xF);
                orgArray[4] = moduleData[1];
                orgArray[5] = moduleData[0];
                orgArray[6] = 8;
                orgArray[7] = 0;

                // Copies data[7] through data[0] into slots 8-15, so a big-endian array from
                // getModuleData becomes little-endian, e.g. 0x0102 gives 02 01 00 00 00 00 00 00.
                for (int i = 8, j = 0; i < 16; i++){
                    orgArray[i] = data[7-j];
                    j++;
                }

                modiManager.sendData(orgArray);

                ModiLog.d("V2 Protocol Send, Action-Event, Module-" + orgArray[4] + ", Data-" + orgArray[8] + "ID-");
            }
        }
    }

    public void sendData(long data) {

        if (modiManager.isConnected()) {

            // Frame is two zero bytes followed by the long in little-endian order, e.g. 0x0102
            // gives 00 00 02 01 00 00 00 00 00 00; unlike the byte-array overload, this one does
            // not check the device id.
            byte[] orgArray = new byte[10];

            orgArray[0] = 0;
            orgArray[1] = 0;
            // ByteBuffer writes big-endian by default, hence the copy below in reverse index
            // order.
            ByteBuffer byteBuffer = ByteBuffer.allocate(Long.BYTES);
            byteBuffer.putLong(data);

            byte[] bItem = byteBuffer.array();

            orgArray[2] = bItem[7];
            orgArray[3] = bItem[6];
            orgArray[4] = bItem[5];
            orgArray[5] = bItem[4];
            orgArray[6] = bItem[3];
            orgArray[7] = bItem[2];
            orgArray[8] = bItem[1];
            orgArray[9] = bItem[0];

            modiManager.sendData(orgArray);
        }
    }

    public byte[] getModuleData(long id) {

        byte[] data = new byte[2];

        // V1 maps a few fixed ids to a one-byte code in element 0; any other id, such as 10,
        // leaves both bytes 0.
        if ("Galderen".equals(new String(modiManager.getModiId()))) {

            // The int cast drops the upper 32 bits before matching, so 2^32 + 20 matches case 20.
            switch ((int) id) {
                case 0:
                    data[0] = 0;
                    break;
                case 20:
                    data[0] = 1;
                    break;
                case 30:
                    data[0] = 4;
                    break;
                case 40:
                    data[0] = 8;
                    break;
                case 50:
                    data[0] = 2;
                    break;
                case 100:
                    data[0] = 1;
                    break;
            }
        } else {
            // Otherwise all 8 bytes of the id are returned big-endian, e.g. 0x14 gives 00 00 00 00
            // 00 00 00 14, so the array length depends on the protocol.
            ByteBuffer byteBuffer = ByteBuffer.allocate(Long.BYTES);
            byteBuffer.putLong(id);

            data = byteBuffer.array();
        }
        return data;
    }

    public byte[] getModuleType(int value) {

        byte[] retValue = new byte[2];

        // V1 fills only element 0, with 1 and 2 mapped crosswise: 1 gives 0x02 and 2 gives 0x01.
        if ("Galderen".equals(new String(modiManager.getModiId()))) {
            switch (value) {
                case 0:
                    retValue[0] = (byte) 0x00;
                    break;
                case 1:
                    retValue[0] = (byte) 0x02;
                    break;
                case 2:
                    retValue[0] = (byte) 0x01;
                    break;
            }
        } else {

            // V2 fills both bytes, and 0 and 1 share the same code; values outside 0-7 here, or
            // outside 0-2 for V1, return two zero bytes.
            switch (value) {
                case 0:
                    retValue[0] = (byte) 0x00;
                    retValue[1] = (byte) 0x03;
                    break;
                case 1:
                    retValue[0] = (byte) 0x00;
                    retValue[1] = (byte) 0x03;
                    break;
                case 2:
                    retValue[0] = (byte) 0x00;
                    retValue[1] = (byte) 0x04;
                    break;
                case 3:
                    retValue[0] = (byte) 0x00;
                    retValue[1] = (byte) 0x05;
                    break;
                case 4:
                    retValue[0] = (byte) 0x00;
                    retValue[1] = (byte) 0x06;
                    break;
                case 5:
                    retValue[0] = (byte) 0x00;
                    retValue[1] = (byte) 0x07;
                    break;
                case 6:
                    retValue[0] = (byte) 0x01;
                    retValue[1] = (byte) 0x00;
                    break;
                case 7:
                    retValue[0] = (byte) 0x01;
                    retValue[1] = (byte) 0x01;
                    break;
            }
        }

        return retValue;
    }


}
