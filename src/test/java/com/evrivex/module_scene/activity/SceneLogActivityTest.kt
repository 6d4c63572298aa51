package com.evrivex.module_scene.activity

import android.content.Intent
import android.view.ViewGroup
import com.evrivex.module_scene.SceneScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scene log screen, which nothing in the app starts yet: it opens with its (empty) layout. */
@RunWith(RobolectricTestRunner::class)
class SceneLogActivityTest {
    @Test
    fun opensWithItsLayout() {
        val s = SceneScreens()
        val log = s.start(Intent(s.driver.app, SceneLogActivity::class.java)) as SceneLogActivity
        assertFalse(log.isFinishing)
        assertEquals(log.binding.root, log.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(0, log.binding.root.childCount)
    }
}
