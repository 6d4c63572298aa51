/*
 * Callback that receives a region id and its new list position.
 */
package com.evrivex.module_place.adapter

interface OnItemDragEnd {
    fun onDragEnd(regionId: Long, newPosition: Int)
}
