/*
 * View type constants for the region tree; DeviceNodeProvider claims Device.
 */
package com.evrivex.module_place.adapter

object RegionItemType {
    public const val Region = 0x01
    public const val Device = 0x02
}
