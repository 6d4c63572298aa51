package com.example.lib_common.bus;

/**
 * An event on {@link RxBus}: a code ({@code what}) and an optional payload ({@code data}).
 */
public class BusEvent {
    public int what;
    public Object data;

    public BusEvent(int what) {
        this.what = what;
    }

    public BusEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
