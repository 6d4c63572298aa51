/*
 * Drives a device's music player: it loads the device's playlist categories into scrollable tabs,
 * and each tab is a MusicTabFragment with its own track list. The activity also has its own
 * RecyclerView backed by the MusicModel adapter. Buttons send previous, next, play/pause, mode and
 * volume commands through MusicModel. The model's LiveData and bus status events for this device's
 * bar code push the resulting state back into the same views. The position and
 * defaultPlayModeIndex fields are shared by the click handlers and these updates, so previous/next
 * and mode cycling resume from whatever state was last shown.
 */
package com.evrivex.module_home.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.example.lib_common.base.BaseNavFragment
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxSubscriptionsProvide
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.utils.StringValue
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.BaseFragmentAdapter
import com.evrivex.module_home.databinding.ActivityBgMusicBinding
import com.evrivex.module_home.databinding.FragmentRoomTabBinding
import com.evrivex.module_home.m.MusicModel
import com.evrivex.module_home.m.MusicTabFragmentModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import java.util.concurrent.TimeUnit

/**
 * 播放音乐页面
 * */
class BGMusicActivity : DeviceBaseActivity<ActivityBgMusicBinding, MusicModel>() {
    private var playState = false//播放状态 暂停播放的  false
    /**
     * Index into viewModel.mAdapter.data of the last track started through changeMusic;
     * previous/next step from it with wrap-around.
     */
    private var position = 0//当前选中的歌曲
    private var progress1 = 0
    /**
     * Mode codes in the order the mode button cycles through them; defaultPlayModeIndex indexes
     * this array, so code 4 sits at index 0 and code 1 at index 3.
     */
    private var playModes = arrayOf(4, 3, 2, 1)
    private var defaultPlayModeIndex = 0

    override fun initViewModel(): MusicModel {
        // The model is bound to this device's id as a string.
        return MusicModel(device.id.toString())
    }

    override fun getTitleText(): CharSequence {
        return StringValue.getString(this, "bg_music_title")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The list adapter and its click handler are wired before any data is requested, so rows
        // that arrive later are already clickable.
        initRecycler()
        //设置参数
        device.actionSourceType = "1"

        // actionSourceType is set on device just above, before this request, so the request
        // carries it.
        viewModel.getMusicTypeList(device)
        // Each new type list rebuilds tabs and pages from scratch, then refresh reloads the data.
        viewModel.musicTypeList.observe(this, {
            //初始化 tabs
            initTab(it)
            viewModel.refresh()
        })

        // Each button uses throttleFirst, so taps within one second of the last accepted tap are
        // dropped and a burst sends one command; errors are only printed.
        findViewById<ImageView>(R.id.playTop).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                // Code 0 requests previous and 1 next; the list selection moves only when the
                // musicAction LiveData emits, below.
                viewModel.musicAction(device, "0")
            }, { e ->
                e.printStackTrace()
            })
        findViewById<ImageView>(R.id.playBottom).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                viewModel.musicAction(device, "1")
            }, { e ->
                e.printStackTrace()
            })

        findViewById<ImageView>(R.id.play).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                // The choice rests on the model's last reported status, and null counts as not
                // playing. The icon changes at once, before the device answers, and a later
                // playStatus value overrides it.
                if (viewModel.playStatus.value == true) {
                    findViewById<ImageView>(R.id.play).setImageResource(R.mipmap.icon_music_menu_suspend)
                    viewModel.playerState(device, 0)
                } else {
                    findViewById<ImageView>(R.id.play).setImageResource(R.mipmap.icon_music_menu_play)
                    viewModel.playerState(device, 1)
                }

            }, { e ->
                e.printStackTrace()
            })

        findViewById<ImageView>(R.id.playMode).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                // Advance and wrap the index: from 3 it becomes 4, which equals the array size, so
                // it resets to 0 and mode 4 is sent next.
                defaultPlayModeIndex++
                if (defaultPlayModeIndex >= playModes.size) {
                    defaultPlayModeIndex = 0
                }
                val model = playModes[defaultPlayModeIndex]
                // Each branch sends the code and shows its icon and toast; codes 2 and 4 share the
                // same icon and differ only in the toast.
                when (model) {
                    1 -> {
                        viewModel.playerModel(device, model)
                        findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_sj)
                        viewModel.showToast(getString(R.string.home_bg_music_cycle_mode_random))

                    }
                    2 -> {
                        viewModel.playerModel(device, model)
                        findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_list)
                        viewModel.showToast(getString(R.string.home_bg_music_cycle_mode_cycle))
                    }

                    3 -> {
                        viewModel.playerModel(device, model)
                        findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_dq)
                        viewModel.showToast(getString(R.string.home_bg_music_cycle_mode_one))
                    }
                    4 -> {
                        viewModel.playerModel(device, model)
                        findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_list)

                        viewModel.showToast(getString(R.string.home_bg_music_cycle_mode_list))
                    }
                }
            }, { e ->
                e.printStackTrace()
            })

        // Only the final position of a drag is sent: onProgressChanged records each value into
        // progress1, and onStopTrackingTouch sends it once.
        findViewById<SeekBar>(R.id.volumeSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code by the volume observer and upState also passes through
                // here, so progress1 follows the bar.
                progress1 = progress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //设置音量   设置进度
                viewModel.playerVolume(device, progress1, false)
            }
        })
        // Wrap-around with five tracks: previous at position 0 sets position to 5 and plays index
        // 4; next at position 4 sets position to -1 and plays index 0.
        viewModel.musicAction.observe(this, {
            //0上一首  1下一首
            if (it == "0") {
                // Previous/next only acts once a track name is shown and the list has tracks.
                if (findViewById<TextView>(R.id.playingMusicName).text.isNotEmpty() && viewModel.mAdapter.data.isNotEmpty()) {
                    if (position == 0) {
                        position = viewModel.mAdapter.data.size
                        changeMusic(position - 1)
                    } else {
                        changeMusic(position - 1)
                    }
                }
            } else if (it == "1") {
                if (findViewById<TextView>(R.id.playingMusicName).text.isNotEmpty() && viewModel.mAdapter.data.isNotEmpty()) {
                    if (position == viewModel.mAdapter.data.size - 1) {
                        position = -1
                        changeMusic(position + 1)
                    } else {
                        changeMusic(position + 1)
                    }
                }
            }
        })
        // Device-reported volume moves the bar without sending a command, since only
        // onStopTrackingTouch sends one.
        viewModel.volume.observe(this, {
            findViewById<SeekBar>(R.id.volumeSeekBar).progress = it
        })
        viewModel.playStatus.observe(this, {
            if (it) {
                findViewById<ImageView>(R.id.play).setImageResource(R.mipmap.icon_music_menu_suspend)
            } else {
                findViewById<ImageView>(R.id.play).setImageResource(R.mipmap.icon_music_menu_play)

            }
        })
        // musAut and musName each combine with the other's current value, so whichever arrives
        // second produces the name, a space and the author; an empty author shows the name alone.
        viewModel.musAut.observe(this, {
            if (TextUtils.isEmpty(it)) {
                findViewById<TextView>(R.id.playingMusicName).text = viewModel.musName.value
            } else {
                findViewById<TextView>(R.id.playingMusicName).text = "${viewModel.musName.value} $it"
            }
        })
        viewModel.musName.observe(this, {
            if (TextUtils.isEmpty(viewModel.musAut.value)) {
                findViewById<TextView>(R.id.playingMusicName).text = it
            } else {
                findViewById<TextView>(R.id.playingMusicName).text = "$it ${viewModel.musAut.value}"
            }
        })
        // The index is set to where the reported code sits in playModes, so the next tap moves on
        // to the following code; for example "3" gives index 1, and the next tap sends 2. Unknown
        // codes leave the icon and index unchanged.
        viewModel.mode.observe(this, {
            when (it) {
                "1" -> {
                    findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_sj)
                    defaultPlayModeIndex = 3
                }
                "2" -> {
                    findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_list)
                    defaultPlayModeIndex = 2
                }
                "3" -> {
                    findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_dq)
                    defaultPlayModeIndex = 1
                }
                "4" -> {
                    findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_list)
                    defaultPlayModeIndex = 0
                }
            }
        })
    }

    /**
     * 初始化音乐列表
     * */
    private fun initRecycler() {
        // Tapping a row in the activity's own list plays it through the activity's changeMusic,
        // which also updates position.
        viewModel.mAdapter.setOnItemClickListener { adapter, view, position ->
            changeMusic(position)
        }
        recyclerViewSetLayoutManager(this.findViewById(R.id.recyclerView))
        (findViewById<RecyclerView>(R.id.recyclerView)).adapter = viewModel.mAdapter
    }

    private fun initTabs() {

        val titles: MutableList<String> = ArrayList()
        titles.add("1")
        titles.add("2")
        val data: MutableList<String> = ArrayList()
        for (i in titles.indices) {

        }
    }

    /**
     * 根据返回的数据创建 tabs 和 fragment
     *
     * tab点击切换歌单
     * */
    private fun initTab(rows: List<XiangTypeBean.RowsBean>) {
        // Clearing shared subscriptions, tabs and tab listeners first stops repeated calls from
        // stacking old tabs or listeners beside the new ones.
        RxSubscriptionsProvide.clear()
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).reset()
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).clearOnTabSelectedListeners()

        // Item spacing and side padding are given in dp and converted to pixels for this display.
        val margin = QMUIDisplayHelper.dp2px(this, 20)
        val horizontalPadding = QMUIDisplayHelper.dp2px(this, 15)

        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).setIndicator(
            QMUITabIndicator(
                QMUIDisplayHelper.dp2px(this, 3),
                false,
                true,
                R.attr.qmui_config_color_blue
            )
        )
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).setMode(QMUITabSegment2.MODE_SCROLLABLE)
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).setItemSpaceInScrollMode(margin)
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).setPadding(
            horizontalPadding,
            0,
            horizontalPadding,
            0
        )

        // One builder is reused for all tabs and only the text changes per tab, so the styling set
        // here applies to each of them.
        val builder: QMUITabBuilder =
            (findViewById<QMUITabSegment2>(R.id.qm_tabs)).tabBuilder().setGravity(Gravity.CENTER)
        builder.setDynamicChangeIconColor(true)
        builder.setTextSize(
            QMUIDisplayHelper.sp2px(this, 13),
            QMUIDisplayHelper.sp2px(this, 16)
        )
        builder.setTypeface(
            Typeface.defaultFromStyle(Typeface.NORMAL),
            Typeface.defaultFromStyle(Typeface.BOLD)
        )
        builder.setColor(R.color.black6, R.color.black3)

        // The previous adapter's fragments are cleared before a new adapter replaces it.
        if ((findViewById<ViewPager2>(R.id.qm_view_pager)).adapter !== null) {
            ((findViewById<ViewPager2>(R.id.qm_view_pager)).adapter as BaseFragmentAdapter).dataClear()
        }
        val fragmentList = mutableListOf<Fragment>()
        // Tabs and fragments are added in the same order, so tab i matches page i when
        // setupWithViewPager links them.
        for (i in rows.indices) {
            val item: XiangTypeBean.RowsBean = rows[i]
            val qmUITabSegment2Tab =
                builder.setText(item.sheetName).build(this)
            (findViewById<QMUITabSegment2>(R.id.qm_tabs)).addTab(qmUITabSegment2Tab)
            fragmentList.add(
                MusicTabFragment(
                    item,
                    device.id.toString(),
                    item.sheetId.toString()
                )
            )
        }
        // With more than one sheet, every page is kept alive off screen, so switching tabs does
        // not recreate a fragment's list; a single page keeps the default limit.
        if (fragmentList.size > 1) {
            (findViewById<ViewPager2>(R.id.qm_view_pager)).offscreenPageLimit = fragmentList.size
        }
        (findViewById<ViewPager2>(R.id.qm_view_pager)).adapter =
            BaseFragmentAdapter(this, fragmentList)
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).setupWithViewPager(findViewById<ViewPager2>(R.id.qm_view_pager))
        (findViewById<QMUITabSegment2>(R.id.qm_tabs)).addOnTabSelectedListener(object :
            QMUIBasicTabSegment.OnTabSelectedListener {
            // Selection only logs the index; pages switch through setupWithViewPager.
            override fun onTabSelected(index: Int) {
                println("被选中的 Tab 下标-------->$index")
            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {

            }

            override fun onDoubleTap(index: Int) {

            }
        })
    }


    /**
     *   播放歌曲
     * **/
    private fun changeMusic(position: Int) {

        //改变选中状态
        viewModel.mAdapter.notifyItemChanged(viewModel.mAdapter.selectIndex)
        // The old selected row is redrawn before selectIndex moves and the new row after it, so
        // both highlight states update. position must lie within data, and the item must be an
        // XiangWBean.RowsBean or the cast throws.
        viewModel.mAdapter.selectIndex = position
        viewModel.mAdapter.notifyItemChanged(position)
        val item = viewModel.mAdapter.data[position] as XiangWBean.RowsBean

        val musId = item.musicId

        //播放哪个歌曲
        viewModel.actionMusicId(device, musId)
        //更新曲名
        if (TextUtils.isEmpty(item.authorName)) {
            // The title built here is author-name, while status pushes in upState show the name
            // followed by the author.
            findViewById<TextView>(R.id.playingMusicName).text = item.musicName
        } else {
            findViewById<TextView>(R.id.playingMusicName).text =
                "${item.authorName}-${item.musicName}"
        }
        // Stored last, so previous/next step from the track just played.
        this@BGMusicActivity.position = position

    }

    /**
     * 歌单 fragment
     * */

    class MusicTabFragment(
        var rowsBean: XiangTypeBean.RowsBean = XiangTypeBean.RowsBean(),
        var deviceId: String = "",
        var sheetId: String = "",
    ) :
        BaseNavFragment<FragmentRoomTabBinding, MusicTabFragmentModel>() {
        /**
         * Default constructor values let the system recreate the fragment without arguments; the
         * bundle then restores the sheet, device id and sheet id written by onSaveInstanceState.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) {
                rowsBean = savedInstanceState.getSerializable("rowsBean") as XiangTypeBean.RowsBean
                deviceId = savedInstanceState.getString("deviceId", deviceId)
                sheetId = savedInstanceState.getString("sheetId", sheetId)
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putSerializable("rowsBean", rowsBean)
            outState.putString("deviceId", deviceId)
            outState.putString("sheetId", sheetId)
        }

        /**
         * Reads deviceId and sheetId, so it depends on the values from the constructor or the
         * restored bundle.
         */
        override fun initViewModel(): MusicTabFragmentModel {
            return MusicTabFragmentModel(deviceId, sheetId)
        }

        override fun initViewObservable() {
            super.initViewObservable()
            println("MusicTabFragment--创建")
            val recyclerLayoutManager = LinearLayoutManager(activity)
            recyclerLayoutManager.orientation = LinearLayoutManager.VERTICAL
            // view!! requires this to run after the fragment's view exists.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                recyclerLayoutManager

            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                viewModel.mAdapter
            // Rows tapped here play through the fragment's own changeMusic, which names the sheet
            // in its request.
            viewModel.mAdapter.setOnItemClickListener { adapter, view, position ->
                changeMusic(position)
            }
        }

        /**
         *   播放歌曲
         * **/
        private fun changeMusic(position: Int) {
            //改变选中状态
            (viewModel.mAdapter).notifyItemChanged((viewModel.mAdapter).selectIndex)
            (viewModel.mAdapter).notifyItemChanged(position)
            // The tapped item is cast to XiangWBean.RowsBean; position must index into the
            // adapter's data.
            val item = (viewModel.mAdapter).data[position] as XiangWBean.RowsBean

            // The track id goes to playMusicSheet together with this fragment's sheetId, not
            // through the activity's actionMusicId.
            val musId = item.musicId

            //播放哪个歌曲
            viewModel.playMusicSheet(
                deviceId,
                musId,
                sheetId
            )
            //更新曲名
            if (TextUtils.isEmpty(item.authorName)) {
                // The title is written into the host activity's view, so the fragment must be
                // attached when a row is tapped.
                requireActivity().findViewById<TextView>(R.id.playingMusicName).text = item.musicName
            } else {
                requireActivity().findViewById<TextView>(R.id.playingMusicName).text =
                    "${item.authorName}-${item.musicName}"
            }
        }
    }

    /**
     * Bus events are handled only when their what matches getStateNoticeType and their data's
     * barCode equals this device's; the data must be an XiangWBean or the cast throws.
     */
    override fun eventComing(t: BusEvent?) {
        if (t != null) {
            if (t.what == getStateNoticeType()) {
                val result = t.data as XiangWBean
                if (result.barCode == device.barCode) {
                    upState(result)
                }
            }
        }
    }

    /**
     * 更新状态
     * */
    private fun upState(it: XiangWBean) {
        // Status pushes match the LiveData observers: the name comes first, then the author, and
        // the bar is set without sending a command.
        if (TextUtils.isEmpty(it.musAut)) {
            findViewById<TextView>(R.id.playingMusicName).text = it.musName
        } else {
            findViewById<TextView>(R.id.playingMusicName).text = "${it.musName} ${it.musAut}"
        }

        findViewById<SeekBar>(R.id.volumeSeekBar).progress = it.setvol
        // Status 0 shows the play icon and 1 the suspend icon; any other value leaves the icon as
        // it is.
        if (it.status == 0) {
            findViewById<ImageView>(R.id.play).setImageResource(R.mipmap.icon_music_menu_play)
        } else if (it.status == 1) {
            findViewById<ImageView>(R.id.play).setImageResource(R.mipmap.icon_music_menu_suspend)
        }
        // Same code-to-index mapping as the mode observer, so later mode taps continue from the
        // pushed mode.
        when (it.model) {
            "1" -> {
                findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_sj)
                defaultPlayModeIndex = 3
            }
            "2" -> {
                findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_list)
                defaultPlayModeIndex = 2
            }
            "3" -> {
                findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_dq)
                defaultPlayModeIndex = 1
            }
            "4" -> {
                findViewById<ImageView>(R.id.playMode).setImageResource(R.mipmap.icon_music_menu_mode_list)
                defaultPlayModeIndex = 0
            }
        }

 
    }

    /**
     * Event type that eventComing compares against each bus event's what.
     */
    override fun getStateNoticeType(): Int {
        return 234
    }

}
