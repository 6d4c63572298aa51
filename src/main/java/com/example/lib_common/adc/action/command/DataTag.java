/*
 * Holds int constants, each named after its own hexadecimal value. Several of them repeat
 * ControlTag values, such as X11, X21, X37 and X6F, as separate fields. All values are below 0x80
 * except XA5.
 */
package com.example.lib_common.adc.action.command;

public class DataTag {
    public static final int X02 = 0x02;
    public static final int X03 = 0x03;
    public static final int X06 = 0x06;
    public static final int X08 = 0x08;
    public static final int X0C = 0x0c;
    public static final int X10 = 0x10;
    public static final int X11 = 0x11;

    public static final int X18 = 0x18;
    public static final int X19 = 0x19;
    public static final int X1A = 0x1A;
    public static final int X1B = 0x1B;

    public static final int X20 = 0x20;
    public static final int X21 = 0x21;
    public static final int X22 = 0x22;
    public static final int X23 = 0x23;

    public static final int X36 = 0x36;
    public static final int X37 = 0x37;

    public static final int X41 = 0x41;
    public static final int X42 = 0x42;
    public static final int X43 = 0x43;
    public static final int X44 = 0x44;

    public static final int X69 = 0x69;
    public static final int X6E = 0x6e;
    /**
     * 0xA5 is 165, which is above the byte range, so (byte) XA5 is -91; compare received bytes
     * using & 0xFF or against (byte) XA5.
     */
    public static final int XA5 = 0xA5;

    public static final int X6F = 0x6f;
    public static final int X73 = 0x73;
}
