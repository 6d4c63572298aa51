/*
 * Lets the user build a weekly time-range condition for a scene and hands it back to the caller as
 * an activity result. A multi-select picker fills seven "0"/"1" weekday flags, and an
 * all-day/partial switch decides whether a start and an end time are required. The start picker
 * writes startDate and startTime. The end picker is rebuilt from startDate each time it opens, so
 * it can only be shown after a start is picked, and its choices begin one minute after that start.
 * save checks these fields and packs them into SceneConditionIfTimingRange.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.widget.picker.MultiPicker
import com.evrivex.module_scene.R
import com.evrivex.module_scene.config.SceneConditionIfTimingRange
import com.evrivex.module_scene.databinding.ActivityCreateScenePickTimeRangeBinding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.Serializable
import java.util.Calendar

class CreateScenePickTimeRangeActivity :
    BaseActivity<ActivityCreateScenePickTimeRangeBinding, BaseViewModel>() {
    /**
     * One "0"/"1" flag per weekday, indexed in the order of the common_week array; all start as
     * "0", so save refuses until at least one day is picked.
     */
    private val weekArr = ArrayList<String>((0..6).map { "0" })
    private var weekPicker: MultiPicker? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * True when a partial-day range is chosen; save then requires both times and passes the
     * negation of this flag as the all-day value.
     */
    private var isPart: Boolean = false
    /**
     * Today's date with the picked start hour and minute; it stays null until the start picker
     * confirms, which is what showEndPicker checks.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var startPicker: OptionsPickerView<String>? = null
    override fun initViewModel(): BaseViewModel? {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence? {
        return getString(R.string.scene_create_pick_time_range)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initWeekPicker()
        initStartPicker()
        findViewById<SuperTextView>(R.id.stv_week).onDebounceClick {
            weekPicker?.show()
        }
        findViewById<SuperTextView>(R.id.stv_party_begin).onDebounceClick {
            startPicker?.show()
        }
        findViewById<SuperTextView>(R.id.stv_party_end).onDebounceClick {
            showEndPicker()
        }
        findViewById<SuperTextView>(R.id.stv_all_day).onDebounceClick { switchPart(false) }
        findViewById<SuperTextView>(R.id.stv_party_day).onDebounceClick { switchPart(true) }
        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick { save() }
    }

    /**
     * Checks run in order: partial-day times first, then weekdays; the first failure shows a toast
     * and keeps the screen open. In all-day mode the times may be null and are then sent as empty
     * strings.
     */
    private fun save() {
        if (isPart) {
            if (startTime.isNullOrEmpty()) {
                getViewModel().showToast(getString(R.string.scene_create_pick_range_tip1))
                return
            }
            if (endTime.isNullOrEmpty()) {
                getViewModel().showToast(getString(R.string.scene_create_pick_range_tip2))
                return
            }
        }
        if (!weekArr.contains("1")) {
            getViewModel().showToast(getString(R.string.scene_create_pick_range_tip3))
            return
        }
        val result = SceneConditionIfTimingRange(weekArr, startTime ?: "", endTime ?: "", !isPart)
        // The result reuses this activity's launching intent, with the condition stored under the
        // "item" key as a Serializable.
        setResult(RESULT_OK, intent.putExtra("item", result as Serializable))
        finish()
    }

    /**
     * Only updates the flag, the check icons and whether the begin/end rows are visible; times
     * picked earlier stay stored and are still passed to the result by save.
     */
    private fun switchPart(isPart: Boolean) {
        this.isPart = isPart
        if (isPart) {
            findViewById<SuperTextView>(R.id.stv_party_day).setRightIcon(R.mipmap.ic_check_circle_yes)
            findViewById<SuperTextView>(R.id.stv_all_day).setRightIcon(R.mipmap.ic_check_circle_no)
            findViewById<SuperTextView>(R.id.stv_party_begin).visibility = View.VISIBLE
            findViewById<SuperTextView>(R.id.stv_party_end).visibility = View.VISIBLE
        } else {
            findViewById<SuperTextView>(R.id.stv_party_day).setRightIcon(R.mipmap.ic_check_circle_no)
            findViewById<SuperTextView>(R.id.stv_all_day).setRightIcon(R.mipmap.ic_check_circle_yes)
            findViewById<SuperTextView>(R.id.stv_party_begin).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_party_end).visibility = View.GONE
        }
    }

    private fun initWeekPicker() {
        weekPicker = MultiPicker(this)
        val staticInfo = resources.getStringArray(R.array.common_week)
        val data = ArrayList(staticInfo.map {
            MultiPicker.MultiPickerEntity(it)
        })
        weekPicker?.setNewData(data)
        // Each confirm replaces the whole selection: all flags reset to "0", each returned
        // position is set to "1", and the row shows the chosen day titles joined by spaces.
        weekPicker?.setOnConfirmListener { positions ->
            weekArr.fill("0")
            positions.forEach {
                weekArr[it] = "1"
            }
            val selectStr = positions.joinToString(" ") {
                data[it].title
            }
            findViewById<SuperTextView>(R.id.stv_week).setRightString(selectStr)
            weekPicker?.dismiss()
        }
    }

    /**
     * Builds a three-level picker. The first level is a single blank entry, so options1 is 0. The
     * second level holds hours 00-23, and the third gives every hour the same minutes 00-59.
     * Because both lists start at zero, each index equals its value.
     */
    private fun initStartPicker() {
        val day = listOf("")
        val hour = ArrayList<String>()
        val min = ArrayList<List<List<String>>>()
        val minSub = ArrayList<List<String>>()
        for (h in 0..23) {
            hour.add(if (h < 10) "0$h" else h.toString())
            val sub = ArrayList<String>()
            for (m in 0..59) {
                sub.add(if (m < 10) "0$m" else m.toString())
            }
            minSub.add(sub)
        }
        min.add(minSub)

        startPicker = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
            startDate = Calendar.getInstance()
            val h = hour[options2].toInt()
            val m = min[options1][options2][options3].toInt()
            startDate?.set(Calendar.HOUR_OF_DAY, h)
            startDate?.set(Calendar.MINUTE, m)
            startTime =
                (if (h < 10) "0$h" else h.toString()) + ":" + (if (m < 10) "0$m" else m.toString())
            findViewById<SuperTextView>(R.id.stv_party_begin).setRightString(startTime)
            Log.d("startDate", startDate.toString())
        }.isRestoreItem(true)
            .setLabels(
                "",
                getString(R.string.common_time_hour),
                getString(R.string.common_time_minute)
            )
            .setLineSpacingMultiplier(2.5f)
            .setTitleText(getString(R.string.scene_create_pick_range_part_begin_pick))
            .build<String>()
        val calendar = Calendar.getInstance()
        // Preselects the current hour and minute, which work directly as indices because both
        // lists start at 0.
        startPicker?.setSelectOptions(0, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        startPicker?.setPicker(day, listOf(hour), min)
    }

    /**
     * A new end picker is built on every call, so it always reflects the latest start time.
     */
    private fun showEndPicker() {
        if (startDate == null) {
            getViewModel().showToast(getString(R.string.scene_create_pick_range_tip1))
            return
        }
        val day = listOf("")
        val min = ArrayList<List<List<String>>>()

        // Cloning leaves startDate unchanged; adding one minute makes the earliest offered end
        // strictly later than the start.
        val startCalendar = startDate?.clone() as Calendar
        startCalendar.add(Calendar.MINUTE, 1)
        val startHour = startCalendar.get(Calendar.HOUR_OF_DAY)
        val startMinute = startCalendar.get(Calendar.MINUTE)

        val hour = ArrayList<String>()
        val minSub = ArrayList<List<String>>()
        // Hours run from the start hour to 23, and only the first hour's minutes are cut to begin
        // at startMinute. For a start of 14:20, the lists begin at hour 14 and minute 21.
        for (h in startHour..23) {
            hour.add(if (h < 10) "0$h" else h.toString())
            if (h == startHour) {
                val sub = ArrayList<String>()
                for (m in startMinute..59) {
                    sub.add(if (m < 10) "0$m" else m.toString())
                }
                minSub.add(sub)
            } else {
                val sub = ArrayList<String>()
                for (m in 0..59) {
                    sub.add(if (m < 10) "0$m" else m.toString())
                }
                minSub.add(sub)
            }
        }
        min.add(minSub)


        startCalendar.add(Calendar.HOUR_OF_DAY, 24)
        startCalendar.add(Calendar.MINUTE, -2)
        val endHour = startCalendar.get(Calendar.HOUR_OF_DAY)
        val endMinute = startCalendar.get(Calendar.MINUTE)

        val hour1 = ArrayList<String>()
        val minSub1 = ArrayList<List<String>>()
        for (h in 0..endHour) {
            hour1.add(if (h < 10) "0$h" else h.toString())
            if (h != endHour) {
                val sub = ArrayList<String>()
                for (m in 0..59) {
                    sub.add(if (m < 10) "0$m" else m.toString())
                }
                minSub1.add(sub)
            } else {
                val sub = ArrayList<String>()
                for (m in 0..endMinute) {
                    sub.add(if (m < 10) "0$m" else m.toString())
                }
                minSub1.add(sub)
            }
        }
        val h1 = listOf(hour)
        // Indices here are offsets into lists that begin at the start hour, so they are read back
        // through h1 and min rather than used as values. With a 14:20 start, options2 = 1 and
        // options3 = 0 give 15:00.
        val endP = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
            endDate = Calendar.getInstance()
            val endSelectCalendar = startDate?.clone() as Calendar
            if (options1 == 1) {
                endSelectCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            val day = endSelectCalendar.get(Calendar.DAY_OF_MONTH)
            // endDate takes its day of month from the start date, so both times refer to the same
            // day.
            endDate?.set(Calendar.DAY_OF_MONTH, day)
            val h = h1[options1][options2].toInt()
            endDate?.set(Calendar.HOUR_OF_DAY, h)
            val m = min[options1][options2][options3].toInt()
            endDate?.set(Calendar.MINUTE, m)
            endTime =
                (if (h < 10) "0$h" else h.toString()) + ":" + (if (m < 10) "0$m" else m.toString())
            findViewById<SuperTextView>(R.id.stv_party_end).setRightString(endTime)
            Log.d("endDate", endDate.toString())
        }.isRestoreItem(true)
            .setLabels(
                "",
                getString(R.string.common_time_hour),
                getString(R.string.common_time_minute)
            )
            .setLineSpacingMultiplier(2.5f)
            .setTitleText(getString(R.string.scene_create_pick_range_part_end_pick))
            .build<String>()
        endP.setPicker(day, h1, min)
        endP.setDialogOutSideCancelable()
        endP.show()
    }

    companion object {
        /**
         * Request code passed to startActivityForResult; the caller's onActivityResult can match
         * it before reading the "item" extra.
         */
        const val REQUEST_CODE = 1101
        fun start(context: Activity) {
            context.startActivityForResult(
                Intent(context, CreateScenePickTimeRangeActivity::class.java),
                REQUEST_CODE
            )
        }
    }
}
