/*
 * Callback that receives the index of the tapped popup menu entry.
 */
package com.evrivex.module_scene.dialog

 interface OnPopMenuItemClickListener {
     fun onClickItem(position:Int)
 }
