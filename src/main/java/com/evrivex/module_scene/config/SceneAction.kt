/*
 * Sealed, serializable base type for the actions a scene can run.
 */
package com.evrivex.module_scene.config

import java.io.Serializable

sealed class SceneAction : Serializable {
}
