package com.example.lib_common.entity2

import com.example.lib_common.utils.IconData
import java.io.Serializable

/**
 * 内置场景图标: iconIndex is the scene image number sent to the server (sceneImage), icon its
 * drawable.
 */
class InnerSceneBean(val iconIndex: Int, val name: String = "", val type: String = "") : Serializable {

    val icon: Int
        get() = IconData.sceneIcon(iconIndex)
}
