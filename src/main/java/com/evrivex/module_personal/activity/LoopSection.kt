/*
 * One row of a sectioned list: a room header holding room when isRoom is true, otherwise an item
 * holding loop.
 */
package com.evrivex.module_personal.activity

import com.chad.library.adapter.base.entity.SectionEntity
import com.example.lib_common.entity2.ShortcutLoopBean

data class LoopSection(val isRoom: Boolean,
                       val room: String? = null,
                       val loop: ShortcutLoopBean? = null
) : SectionEntity {
    override val isHeader: Boolean
        get() = isRoom

}
