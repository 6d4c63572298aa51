/*
 * Holds shared constants, each named after its own hexadecimal value. Every int value lies between
 * 0x01 and 0x6F, below 0x80, so a (byte) cast like the one CommandManage applies to its tag
 * parameter keeps each one unchanged and positive.
 */
package com.example.lib_common.adc.action.command;

public class ControlTag {
    /**
     * This group runs from 0x01 to 0x0F; there is no constant for 0x10.
     */
    public static final int X01 = 0x01;
    public static final int X02 = 0x02;
    public static final int X03 = 0x03;
    public static final int X04 = 0x04;
    public static final int X05 = 0x05;
    public static final int X06 = 0x06;
    public static final int X07 = 0x07;
    public static final int X08 = 0x08;
    public static final int X09 = 0x09;
    public static final int X0A = 0x0a;
    public static final int X0B = 0x0b;
    public static final int X0C = 0x0c;
    public static final int X0D = 0x0D;
    public static final int X0E = 0x0E;
    public static final int X0F = 0x0F;

    /**
     * Each group after the first stops short of its decade, here at 0x16; values such as 0x17 have
     * no constant.
     */
    public static final int X11 = 0x11;
    public static final int X12 = 0x12;
    public static final int X13 = 0x13;
    public static final int X14 = 0x14;
    public static final int X15 = 0x15;
    public static final int X16 = 0x16;

    public static final int X21 = 0x21;
    public static final int X22 = 0x22;
    public static final int X23 = 0x23;
    public static final int X24 = 0x24;
    public static final int X25 = 0x25;
    public static final int X26 = 0x26;

    /**
     * This group is two entries longer than its neighbours and reaches 0x38; X37 equals the byte
     * that CommandManage.delScene writes.
     */
    public static final int X31 = 0x31;
    public static final int X32 = 0x32;
    public static final int X33 = 0x33;
    public static final int X34 = 0x34;
    public static final int X35 = 0x35;
    public static final int X36 = 0x36;
    public static final int X37 = 0x37;
    public static final int X38 = 0x38;

    public static final int X41 = 0x41;
    public static final int X42 = 0x42;
    public static final int X43 = 0x43;
    public static final int X44 = 0x44;
    public static final int X45 = 0x45;
    public static final int X46 = 0x46;

    public static final int X51 = 0x51;
    public static final int X52 = 0x52;
    public static final int X53 = 0x53;
    public static final int X54 = 0x54;
    public static final int X55 = 0x55;
    public static final int X56 = 0x56;

    public static final int X61 = 0x61;
    public static final int X62 = 0x62;
    public static final int X63 = 0x63;

    /**
     * DataTag also has an X6F with the same value; the two are separate fields.
     */
    public static final int X6F = 0x6f;

    /**
     * final fixes only the array references, so the elements can still be written and any write
     * changes them for every user. Read in order, the two bytes spell the value in the name, so
     * X0011 is 0x0011.
     */
    public static final byte[] X0001 = new byte[]{0x00, 0x01};
    public static final byte[] X0011 = new byte[] { 0x00, 0x11 };

}
