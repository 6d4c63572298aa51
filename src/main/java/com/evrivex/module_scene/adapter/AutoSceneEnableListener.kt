/*
 * Callback used by AutoSceneAdapter when a row's switch is toggled.
 */
package com.evrivex.module_scene.adapter

import android.widget.CompoundButton

interface AutoSceneEnableListener {

    fun onChange(compoundButton: CompoundButton,sceneId : String,isCheck: Boolean)
}
