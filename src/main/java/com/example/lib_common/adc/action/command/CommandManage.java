/*
 * Builds command frames as byte arrays by copying inputs into fixed positions. The dataByte
 * overloads and delScene give 16 bytes and isOpenListenerData gives 8. Any byte not assigned stays
 * zero, as Java zero-fills new arrays.
 */
package com.example.lib_common.adc.action.command;

public class CommandManage {
    /**
     * Byte 0 stays 0. d1 needs at least 5 bytes and d2 at least 10, otherwise an
     * ArrayIndexOutOfBoundsException reaches the caller.
     */
    public static byte[] dataByte(byte[] d1,byte[] d2){
        byte[] data=new byte[16];
        data[1]=d1[0];
        data[2]=d1[1];
        data[3]=d1[2];
        data[4]=d1[3];
        data[5]=d1[4];
        data[6]=d2[0];
        data[7]=d2[1];
        data[8]=d2[2];
        data[9]=d2[3];
        data[10]=d2[4];
        data[11]=d2[5];
        data[12]=d2[6];
        data[13]=d2[7];
        data[14]=d2[8];
        data[15]=d2[9];
        return data;
    }
    public static byte[] dataByte(int tag,byte[] d1,byte[] d2){
        byte[] data=new byte[16];
        // A short input is caught here, and the frame comes back filled up to the failing index; a
        // 4-byte d2, for example, fills bytes 6..9 and leaves 10..15 zero.
        try {
            data[0]=(byte) tag;
            data[1]=d1[0];
            data[2]=d1[1];
            data[3]=d1[2];
            data[4]=d1[3];
            data[5]=d1[4];
            data[6]=d2[0];
            data[7]=d2[1];
            data[8]=d2[2];
            data[9]=d2[3];
            data[10]=d2[4];
            data[11]=d2[5];
            data[12]=d2[6];
            data[13]=d2[7];
            data[14]=d2[8];
            data[15]=d2[9];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * Changes byte 0 of the caller's own array to 0x37, the value of ControlTag.X37, and returns
     * that same array.
     */
    public static byte[] delScene(byte[]data){
        data[0]=0x37;
        return data;
    }
    /**
     * The (byte) casts keep the low 8 bits, so a timeout of 300 is stored as 44. Bytes 13..15 stay
     * zero.
     */
    public static byte[] dataByte(int tag,byte[] data,int midVar,byte[] rf,int timeout){
        byte[]num=new byte[16];
        num[0]=(byte) tag;
        num[1]=data[0];
        num[2]=data[1];
        num[3]=data[2];
        num[4]=data[3];
        num[5]=data[4];
        num[6]=(byte) midVar;
        num[7]=rf[0];
        num[8]=rf[1];
        num[9]=rf[2];
        num[10]=rf[3];
        num[11]=rf[4];
        num[12]=(byte) timeout;
        return num;
    }

    /**
     * 开启监听
     */
    public static byte[] isOpenListenerData(boolean is){
        byte[] data=new byte[8];
        // -0x01 stores 0xFF in bytes 0..5, and byte 7 stays 0.
        data[0]=-0x01;
        data[1]=-0x01;
        data[2]=-0x01;
        data[3]=-0x01;
        data[4]=-0x01;
        data[5]=-0x01;
        if (is){
            data[6]=0x03;
        }else {
            data[6]=0x04;
        }
        return data;
    }
}
