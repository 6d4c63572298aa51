/*
 * Lets the user pick weekdays and a time of day for a timed scene condition and hands them back to
 * the launching activity. Both pickers are built before their rows get click handlers. The week
 * picker's confirm fills the seven flags in weekArr, and the time picker writes startTime as
 * HH:mm. Saving checks both values, wraps them in SceneConditionIfTimingWhen and finishes with
 * RESULT_OK, so callers launch through start and match REQUEST_CODE.
 */
package com.evrivex.module_scene.activity

import android.app.Activity
import android.content.Intent
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.widget.picker.MultiPicker
import com.evrivex.module_scene.R
import com.evrivex.module_scene.config.SceneConditionIfTimingWhen
import com.evrivex.module_scene.databinding.ActivityCreateScenePickTimeWhenBinding
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.Serializable
import java.util.Calendar

class CreateScenePickTimeWhenActivity : BaseActivity<ActivityCreateScenePickTimeWhenBinding, BaseViewModel>() {

    companion object {
        const val REQUEST_CODE = 1201
        /**
         * Launches for a result; the chosen condition comes back under the extra key "item".
         */
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, CreateScenePickTimeWhenActivity::class.java), REQUEST_CODE)
        }
    }

    private var startTime: String? = null
    private var timePicker: TimePickerView? = null
    private var weekPicker: MultiPicker? = null
    /**
     * One "0"/"1" flag per weekday, indexed in the order of R.array.common_week; the size stays 7,
     * so that array must offer no more than seven entries.
     */
    private val weekArr = ArrayList<String>(7).apply {
        repeat(7) {
            add("0")
        }
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence = getString(R.string.scene_create_pick_time_when)

    override fun initViewObservable() {
        super.initViewObservable()
        initWeekPicker()
        initTimePicker()
        findViewById<SuperTextView>(R.id.stv_week).onDebounceClick {
            weekPicker?.show()
        }
        findViewById<SuperTextView>(R.id.stv_time).onDebounceClick {
            timePicker?.show()
        }
        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick {
            save()
        }
    }

    private fun save() {
        // Weekdays are checked before time, so with neither chosen only the first tip shows and
        // nothing is returned.
        if (weekArr.contains("1").not()) {
            viewModel.showToast(getString(R.string.scene_create_pick_when_tip1))
            return
        }
        if (startTime.isNullOrEmpty()) {
            viewModel.showToast(getString(R.string.scene_create_pick_when_tip2))
            return
        }
        // The !! cannot throw here because the check above returned on a null or empty startTime.
        val sceneCondition = SceneConditionIfTimingWhen(weekArr, startTime!!)
        // The cast selects the Serializable putExtra overload; the extra goes into this activity's
        // own intent, which is then handed back as the result.
        setResult(Activity.RESULT_OK, intent.putExtra("item", sceneCondition as Serializable))
        finish()
    }

    private fun initWeekPicker() {
        weekPicker = MultiPicker(this).apply {
            setTitleText(getString(R.string.scene_create_pick_when_week))
        }
        val weekTxtArr = resources.getStringArray(R.array.common_week)
        val entity = weekTxtArr.map { MultiPicker.MultiPickerEntity(it) }
        weekPicker?.setNewData(entity)
        weekPicker?.setOnConfirmListener { result ->
            weekArr.fill("0")
            for (index in result) {
                weekArr[index] = "1"
            }
            //设置展示
            val content = result.joinToString(separator = " ") { entity[it].title }
            findViewById<SuperTextView>(R.id.stv_week).setRightString(content)
            weekPicker?.dismiss()
        }
    }

    private fun initTimePicker() {
        // The type flags show only the hour and minute columns; cancelling by tapping outside
        // leaves startTime unchanged.
        timePicker = TimePickerBuilder(this) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // Builds a zero-padded 24-hour string, e.g. hour 9 and minute 5 give "09:05".
            startTime = StringBuilder().apply {
                append(if (hour < 10) "0$hour" else hour.toString())
                append(":")
                append(if (minute < 10) "0$minute" else minute.toString())
            }.toString()
            findViewById<SuperTextView>(R.id.stv_time).setRightString(startTime)
        }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setTitleText(getString(R.string.scene_create_pick_range_part_begin_pick))
            .build()
    }
}
