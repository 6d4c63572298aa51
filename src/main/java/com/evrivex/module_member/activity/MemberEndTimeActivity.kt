/*
 * Lets the user set a member's end time as either long-term or a chosen date plus time, then saves
 * it through MemberEndTimeModel. initParam reads memberId from the Intent, and initViewModel
 * passes it to the model. initViewObservable wires the option rows and builds two pickers. Each
 * picker's confirm stores its Date in a field and updates a row label. The save button joins those
 * fields into one string, calls saveTime, shows a toast and closes the screen.
 */
package com.evrivex.module_member.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.utils.DateHelper
import com.evrivex.module_member.R
import com.evrivex.module_member.databinding.ActivityMemberEndTimeBinding
import com.evrivex.module_member.vm.MemberEndTimeModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Calendar
import java.util.Date

class MemberEndTimeActivity : BaseActivity<ActivityMemberEndTimeBinding, MemberEndTimeModel>() {

    companion object {
        /**
         * The extra key "memberId" must match the one initParam reads back.
         */
        fun start(context: Context, memberId: Long) {
            context.startActivity(
                Intent(context, MemberEndTimeActivity::class.java)
                    .putExtra("memberId", memberId)
            )
        }
    }

    /**
     * Stays 0 when the Intent carries no "memberId" extra, because that is the getLongExtra
     * default.
     */
    var memberId = 0L

    /**
     * Starts as long-term; only switchType changes it.
     */
    private var isLong = true
    private var datePicker: TimePickerView? = null
    private var timePicker: TimePickerView? = null
    /**
     * Stays null until the user confirms the date picker, and time stays null until the time
     * picker is confirmed.
     */
    private var date: Date? = null
    private var time: Date? = null

    override fun initParam() {
        super.initParam()
        memberId = intent!!.getLongExtra("memberId", 0L)
    }

    /**
     * Relies on initParam having already set memberId; if it has not, the model gets 0.
     */
    override fun initViewModel() = MemberEndTimeModel(memberId)

    override fun initViewObservable() {
        super.initViewObservable()
        // Handlers set here call the pickers through safe calls, so building the pickers
        // afterwards is fine once the screen is shown.
        initView()
        initDatePicker()
        initTimePicker()
    }

    private fun initView() {
        findViewById<SuperTextView>(R.id.stv_long).setOnSuperTextViewClickListener {
            switchType(true)
        }
        findViewById<SuperTextView>(R.id.stv_when).setOnSuperTextViewClickListener {
            switchType(false)
        }
        findViewById<SuperTextView>(R.id.stv_when_date).setOnSuperTextViewClickListener {
            datePicker?.show()
        }
        findViewById<SuperTextView>(R.id.stv_when_time).setOnSuperTextViewClickListener {
            timePicker?.show()
        }
        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick {
            // 1: long-term, 2: ends at the chosen date and time
            val type = if (isLong) 1 else 2
            // Built for both types: the dateFormat1 date part and the dateFormat2 time part,
            // joined by one space.
            val endTime = DateHelper.dateFormat1(date) + " " + DateHelper.dateFormat2(time)
            viewModel.saveTime(type, endTime).subscribe({
                viewModel.showToast(getString(R.string.common_toast_save_success))
                // Closes the screen 200 ms after the toast; on error the stack trace is only
                // printed and the screen stays open.
                findViewById<QMUIRoundButton>(R.id.btn_save).postDelayed(
                    { finish() },
                    200
                )
            }, { it.printStackTrace() })
        }
    }

    /**
     * Choosing the specific time shows the date and time rows; choosing long-term hides them and
     * swaps the check icons.
     */
    private fun switchType(long: Boolean) {
        isLong = long
        if (long) {
            findViewById<SuperTextView>(R.id.stv_long).setRightIcon(R.mipmap.ic_check_circle_yes)
            findViewById<SuperTextView>(R.id.stv_when).setRightIcon(R.mipmap.ic_check_circle_no)
            findViewById<SuperTextView>(R.id.stv_when_date).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_when_time).visibility = View.GONE
        } else {
            findViewById<SuperTextView>(R.id.stv_long).setRightIcon(R.mipmap.ic_check_circle_no)
            findViewById<SuperTextView>(R.id.stv_when).setRightIcon(R.mipmap.ic_check_circle_yes)
            findViewById<SuperTextView>(R.id.stv_when_date).visibility = View.VISIBLE
            findViewById<SuperTextView>(R.id.stv_when_time).visibility = View.VISIBLE
        }
    }

    private fun initDatePicker() {
        // Shows only year, month and day columns. The range runs from now to 20 years ahead, so a
        // start in 2024 allows dates up to 2044.
        datePicker = TimePickerBuilder(
            this
        ) { date, _ ->
            this.date = date
            findViewById<SuperTextView>(R.id.stv_when_date).rightString =
                DateHelper.dateFormat1(date)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setItemVisibleCount(7)
            .setRangDate(Calendar.getInstance(), Calendar.getInstance().apply {
                add(Calendar.YEAR, 20)
            })
            .setLayoutRes(R.layout.pickerview_custom_time) {
                // dismiss closes the dialog, and returnData then fires the select callback above,
                // which stores the date and sets the label.
                it.findViewById<View>(R.id.btn_confirm).setOnClickListener { _ ->
                    datePicker?.dismiss()
                    datePicker?.returnData()
                }
                it.findViewById<View>(R.id.btn_cancel).setOnClickListener { _ ->
                    datePicker?.dismiss()
                }
            }
            .setTitleText(getString(R.string.member_end_time_when_date_hint))
            .build()
    }

    private fun initTimePicker() {
        // Shows only hour, minute and second columns, with no range limit; the label uses
        // dateFormat3.
        timePicker = TimePickerBuilder(
            this
        ) { time, _ ->
            this.time = time
            findViewById<SuperTextView>(R.id.stv_when_time).rightString =
                DateHelper.dateFormat3(time)
        }
            .setType(booleanArrayOf(false, false, false, true, true, true))
            .setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setItemVisibleCount(7)
            .setLayoutRes(R.layout.pickerview_custom_time) {
                it.findViewById<QMUIRoundButton>(R.id.btn_confirm).setOnClickListener { _ ->
                    timePicker?.dismiss()
                    timePicker?.returnData()
                }
                it.findViewById<QMUIRoundButton>(R.id.btn_cancel).setOnClickListener { _ ->
                    timePicker?.dismiss()
                }
            }
            .setTitleText(getString(R.string.member_end_time_when_time_hint))
            .build()
    }

    /**
     * Supplies the toolbar title for BaseActivity.
     */
    override fun getTitleText(): CharSequence = getString(R.string.member_end_time_title)
}
