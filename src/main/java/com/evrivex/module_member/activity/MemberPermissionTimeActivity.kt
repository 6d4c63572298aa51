/*
 * Lets the user choose a recurrence cycle and either an all-day or a start/end time-of-day window,
 * then returns that choice to the calling activity as result extras. initViewObservable wires the
 * row and button listeners, builds two hour-minute-second pickers and preloads a default cycle
 * from the view model. The pickers and the cycle bottom sheet write into the activity's fields,
 * and the save button validates those fields and packs them into the result Intent. Callers should
 * open it through start so the result comes back under REQUEST_CODE.
 */
package com.evrivex.module_member.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.DailyType
import com.example.lib_common.utils.DateHelper
import com.example.lib_common.widget.qm.Components2
import com.evrivex.module_member.R
import com.evrivex.module_member.databinding.ActivityMemberPermissionTimeBinding
import com.evrivex.module_member.vm.MemberPermissionTimeModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Date

class MemberPermissionTimeActivity :
    BaseActivity<ActivityMemberPermissionTimeBinding, MemberPermissionTimeModel>() {


    /**
     * Built once in initViewObservable; the row listeners use safe calls, so a tap before the
     * pickers exist does nothing.
     */
    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null


    /**
     * Stays null until the view model returns a non-empty cycle list or the user picks one, and
     * save refuses to finish while it is null.
     */
    private var circleType: Int? = null
    private var circleTypeName: String? = null
    /**
     * Starts true, so save skips the start/end checks until the user taps the partial row.
     */
    private var isAllDay: Boolean = true
    /**
     * Set only by the picker callbacks; switching back to all day hides the rows but keeps these
     * dates, and they are still formatted into the result.
     */
    private var startTime: Date? = null
    private var endTime: Date? = null


    companion object {
        const val REQUEST_CODE = 1001

        /**
         * Uses startActivityForResult, so the caller receives RESULT_OK and the extras in
         * onActivityResult under REQUEST_CODE.
         */
        fun start(context: Activity) {
            context.startActivityForResult(
                Intent(context, MemberPermissionTimeActivity::class.java),
                REQUEST_CODE
            )
        }

    }
    override fun getTitleText(): CharSequence {
        return getString(R.string.member_place_permission_time_title)
    }

    override fun initViewModel(): MemberPermissionTimeModel {
        return MemberPermissionTimeModel()
    }


    override fun initViewObservable() {
        super.initViewObservable()

        // The listeners set here read the picker fields only when tapped, so building the pickers
        // afterwards still works.
        initView()
        initStartTimePicker()
        initEndTimePicker()

        // Fills the cycle row with the first available type as a default, so the user can save
        // without opening the cycle picker.
        initDaily()
    }


    private fun initView() {
        findViewById<SuperTextView>(R.id.stv_all_day).setOnSuperTextViewClickListener {
            switchType(true)
        }

        findViewById<SuperTextView>(R.id.stv_part).setOnSuperTextViewClickListener {
            switchType(false)
        }

        findViewById<SuperTextView>(R.id.stv_part_start).setOnSuperTextViewClickListener {
            startTimePicker?.show()
        }

        findViewById<SuperTextView>(R.id.stv_part_end).setOnSuperTextViewClickListener {
            endTimePicker?.show()
        }

        findViewById<SuperTextView>(R.id.stv_circle).setOnSuperTextViewClickListener {
            showDailyPicker()
        }

        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick {
            // Checks run in order (cycle, then start, then end), and only the first missing value
            // shows a toast before returning.
            if (circleType == null) {
                viewModel.showToast(getString(R.string.member_place_permission_time_tip2))
                return@onDebounceClick
            }

            // Start and end are required only in partial mode; in all-day mode they may still be
            // null.
            if (!isAllDay) {
                if (startTime == null) {
                    viewModel.showToast(getString(R.string.member_place_permission_time_tip3))
                    return@onDebounceClick
                }

                if (endTime == null) {
                    viewModel.showToast(getString(R.string.member_place_permission_time_tip4))
                    return@onDebounceClick
                }
            }

            // timeType: 1 = all day, 2 = partial time range
            val intent = Intent()
                .putExtra("circleType", circleType)
                .putExtra("circleTypeName", circleTypeName)
                .putExtra("timeType", if (isAllDay) 1 else 2)
                .putExtra("startTime", DateHelper.dateFormat3(startTime))
                .putExtra("endTime", DateHelper.dateFormat3(endTime))

            // setResult must come before finish for the caller to receive these extras.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Keeps the field, the two check icons and the visibility of the start/end rows in step with
     * each other.
     */
    private fun switchType(isAllDay: Boolean) {
        this.isAllDay = isAllDay
        if (isAllDay) {
            findViewById<SuperTextView>(R.id.stv_all_day).setRightIcon(R.mipmap.ic_check_circle_yes)
            findViewById<SuperTextView>(R.id.stv_part).setRightIcon(R.mipmap.ic_check_circle_no)

            findViewById<SuperTextView>(R.id.stv_part_start).visibility = View.GONE
            findViewById<SuperTextView>(R.id.stv_part_end).visibility = View.GONE

        } else {
            findViewById<SuperTextView>(R.id.stv_all_day).setRightIcon(R.mipmap.ic_check_circle_no)
            findViewById<SuperTextView>(R.id.stv_part).setRightIcon(R.mipmap.ic_check_circle_yes)

            findViewById<SuperTextView>(R.id.stv_part_start).visibility = View.VISIBLE
            findViewById<SuperTextView>(R.id.stv_part_end).visibility = View.VISIBLE
        }
    }


    private fun initStartTimePicker() {
        // The callback fires only when returnData is called from the custom confirm button; it
        // stores the date and shows it formatted on the start row.
        startTimePicker = TimePickerBuilder(this) { date, _ ->
            startTime = date
            findViewById<SuperTextView>(R.id.stv_part_start).rightString =
                DateHelper.dateFormat3(date)
        }
            .setType(
                booleanArrayOf(
                    false, false, false, true, true, true
                )
            )
            .setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setItemVisibleCount(7)
            .setLayoutRes(R.layout.pickerview_custom_time) {
                it.findViewById<QMUIRoundButton>(R.id.btn_confirm)
                    .setOnClickListener {
                        // returnData reads the wheels' current values and calls the select
                        // callback, which updates startTime and the row text.
                        startTimePicker?.dismiss()
                        startTimePicker?.returnData()
                    }

                it.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                    .setOnClickListener {
                        // Cancel only closes the picker, so the previously chosen startTime is
                        // kept.
                        startTimePicker?.dismiss()
                    }
            }
            .setTitleText(getString(R.string.member_place_permission_time_picker_title_start))
            .build()
    }


    private fun initEndTimePicker() {
        // Same configuration as the start picker, but it writes endTime and the end row.
        endTimePicker = TimePickerBuilder(this) { date, _ ->
            endTime = date
            findViewById<SuperTextView>(R.id.stv_part_end).rightString =
                DateHelper.dateFormat3(date)
        }
            .setType(
                booleanArrayOf(
                    false, false, false, true, true, true
                )
            )
            .setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setItemVisibleCount(7)
            .setLayoutRes(R.layout.pickerview_custom_time) {
                it.findViewById<QMUIRoundButton>(R.id.btn_confirm)
                    .setOnClickListener {
                        endTimePicker?.dismiss()
                        endTimePicker?.returnData()
                    }

                it.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                    .setOnClickListener {
                        endTimePicker?.dismiss()
                    }
            }
            .setTitleText(getString(R.string.member_place_permission_time_picker_title_end))
            .build()
    }

    private fun initDaily() {
        // Any error is only printed, and a null or empty list leaves circleType null, so save
        // keeps showing the missing-cycle toast.
        viewModel.getCircleType()
            .subscribe({ list ->
                if (list.isNullOrEmpty()) {
                    return@subscribe
                }

                circleType = list[0].type
                circleTypeName = list[0].typeName
                findViewById<SuperTextView>(R.id.stv_circle).rightString = list[0].typeName
            }, { it.printStackTrace() })
    }

    private fun showDailyPicker() {
        // Requests the cycle list again on each tap instead of reusing the list loaded by
        // initDaily.
        viewModel.getCircleType()
            .subscribe({ list ->
                if (list.isNullOrEmpty()) {
                    return@subscribe
                }
                Components2.showListBottomSheet(
                    activity = this,
                    title = getString(R.string.member_permission_time_circle),
                    items = list.map { it.typeName },
                    addCancelBtn = false
                ) { dialog, _, positions ->
                    dialog.dismiss()
                    // Items were mapped from list in the same order, so the tapped index maps
                    // straight back to list; for example, tapping the third row gives positions[0]
                    // = 2, which selects list[2].
                    circleType = list[positions[0]].type
                    circleTypeName = list[positions[0]].typeName
                    findViewById<SuperTextView>(R.id.stv_circle).rightString = circleTypeName
                }
            }, { it.printStackTrace() })
    }

}
