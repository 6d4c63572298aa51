/*
 * Manual trigger condition carries no data, so it is one object.
 */
package com.evrivex.module_scene.config

import java.io.Serializable

object SceneConditionIfManual : SceneConditionIf(), Serializable
