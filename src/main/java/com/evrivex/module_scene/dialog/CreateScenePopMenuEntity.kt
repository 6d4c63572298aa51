/*
 * One popup menu row: a title and an optional text colour.
 */
package com.evrivex.module_scene.dialog

data class CreateScenePopMenuEntity(val title:String,val color:Int? = null)
