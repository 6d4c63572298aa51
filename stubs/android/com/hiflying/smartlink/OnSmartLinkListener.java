// Stand-in for the Wi-Fi module vendor's smartlink library (com.hiflying.smartlink), which no registry
// serves: the course of a link run (see v7.MulticastSmartLinker). Called on the main thread.
package com.hiflying.smartlink;

public interface OnSmartLinkListener {
    /** A gateway took the Wi-Fi settings and answered. */
    void onLinked(SmartLinkedModule module);

    /** The run ended after a gateway answered. */
    void onCompleted();

    /** No gateway answered within the time-out. */
    void onTimeOut();
}
