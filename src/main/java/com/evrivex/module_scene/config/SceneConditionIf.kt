/*
 * Sealed, serializable base type for the conditions that trigger a scene.
 */
package com.evrivex.module_scene.config

import java.io.Serializable

sealed class SceneConditionIf : Serializable
