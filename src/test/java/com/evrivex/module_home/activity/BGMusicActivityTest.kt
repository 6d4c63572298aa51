package com.evrivex.module_home.activity

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evrivex.module_home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestEnv
import standin.cloud.DeviceApi

/** Background music: the player's state, its list and sheets; play, next, mode, volume and tracks go to the player; a turned screen keeps its sheets. */
@RunWith(RobolectricTestRunner::class)
class BGMusicActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
    }

    @After
    fun tearDown() = t.close()

    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    /** A tap on the list's row, as the adapter takes it. */
    private fun tap(list: RecyclerView, position: Int) {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        list.laidOut()
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.getChildAt(position) ?: list, position)
    }

    @Test
    fun playerStateListsAndKeys() {
        val row = t.device("25", "Kitchen music", 0)
        val music = DeviceApi.makePlayer(t.env.store, row, arrayOf("Pop", "Jazz"),
            arrayOf(arrayOf("Song A", "Ann", "1"), arrayOf("Song B", "Bob", "1"), arrayOf("Song C", "Cat", "2")))
        val screen = t.open(BGMusicActivity::class.java, row)
        val name = screen.findViewById<TextView>(R.id.playingMusicName)
        TestEnv.idleUntil { name.text.toString() == "Song A Ann" }
        assertEquals(30, screen.findViewById<SeekBar>(R.id.volumeSeekBar).progress)
        // the player's whole list (the sheet tabs hold lists of the same id)
        TestEnv.idleUntil { screen.viewModel.mAdapter.data.size == 3 }
        val list = screen.viewModel.mAdapter.recyclerView
        val pager = screen.findViewById<ViewPager2>(R.id.qm_view_pager)
        TestEnv.idleUntil { pager.adapter?.itemCount == 2 }

        screen.findViewById<View>(R.id.play).performClick()
        TestEnv.idleUntil { music.get("status").asInt == 1 }
        screen.findViewById<View>(R.id.playBottom).performClick()
        TestEnv.idleUntil { music.get("track").asInt == 2 }
        // what the player reports it plays
        TestEnv.idleUntil { name.text.toString() == "Song B Bob" }
        // list loop (4) -> single (3)
        screen.findViewById<View>(R.id.playMode).performClick()
        TestEnv.idleUntil { music.get("model").asString == "3" }
        val volume = screen.findViewById<SeekBar>(R.id.volumeSeekBar)
        volume.progress = 55
        shadowOf(volume).onSeekBarChangeListener.onStopTrackingTouch(volume)
        TestEnv.idleUntil { music.get("setvol").asInt == 55 }

        // a track of the whole list
        tap(list, 2)
        TestEnv.idleUntil { music.get("track").asInt == 3 }
        assertEquals("Cat-Song C", name.text.toString())

        // a track of the first sheet
        var sheet: BGMusicActivity.MusicTabFragment? = null
        TestEnv.idleUntil {
            sheet = screen.supportFragmentManager.fragments.firstOrNull() as BGMusicActivity.MusicTabFragment?
            sheet?.viewModel?.mAdapter?.data?.size == 2
        }
        assertEquals("Pop", sheet!!.rowsBean.sheetName)
        tap(sheet!!.viewModel.mAdapter.recyclerView, 1)
        TestEnv.idleUntil { music.get("track").asInt == 2 }
        assertEquals("Bob-Song B", name.text.toString())

        // turned, the screen is built again with the sheets it had
        val again = t.driver.started.last().recreate().get() as BGMusicActivity
        assertEquals(listOf("Pop", "Jazz"), again.supportFragmentManager.fragments
            .filterIsInstance<BGMusicActivity.MusicTabFragment>().map { it.rowsBean.sheetName })
        TestEnv.idleUntil { again.findViewById<ViewPager2>(R.id.qm_view_pager).adapter?.itemCount == 2 }
    }
}
