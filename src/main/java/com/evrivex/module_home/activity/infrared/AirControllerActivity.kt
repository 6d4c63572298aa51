/*
 * Drives an infrared air conditioner screen: four fields hold power, mode, wind and temperature,
 * the buttons change them, and each change is saved through InfraredInteractor2, shown in the
 * labels and sent as one command string via sendControl. Every mode, wind and temperature button
 * is refused with a toast while power is "ac_off", and the temperature buttons are also refused in
 * "fan" mode. On start, getStateFromNet queries the saved power and, when it is not "ac_off", the
 * saved mode, wind and temperature, filling the fields and views as the answers arrive. Turning
 * power on goes through openPower, which runs that query, the on command and the save at fixed
 * delays rather than in a chain.
 */
package com.evrivex.module_home.activity.infrared

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAirControllerBinding
import com.evrivex.module_home.m.AirControllerModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AirControllerActivity : InfraredControlActivity<ActivityInfraredAirControllerBinding, AirControllerModel>() {
    /**
     * Compared only against the exact strings "ac_on" and "ac_off", so a server value that is
     * neither counts as on in getStateFromNet, matches no branch in showPower and makes the power
     * button call openPower.
     */
    internal var power = "ac_off"
    /**
     * One of "heat", "cool" or "fan", set by the mode buttons and placed second in the command
     * string.
     */
    private var mode = "cool"
    /**
     * One of "high", "medium" or "low", set by the wind buttons and placed third in the command
     * string.
     */
    private var wind = "low"
    /**
     * Degrees kept between 16 and 30 by the temperature buttons and by getState; 26 is the
     * fallback when nothing is stored.
     */
    private var temperature = 26

    override fun initViewModel(): AirControllerModel {
        return AirControllerModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.home_infrared_air_controller)
    }

    override fun getTag(): String {
        return "AirControllerActivity"
    }

    /**
     * super runs first, then the click handlers are attached, then the query whose answers update
     * the power icon and labels.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initEvent()
        getStateFromNet()
    }

    private fun initEvent() {
        // When on, power is turned off locally at once: the icon, the "ac_off" command, blank
        // labels and the saved power. Mode, wind and temperature keep their values for the next on
        // command.
        this.findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            if (power == "ac_on") {
                power = "ac_off"
                (findViewById<View>(R.id.vib_power) as VerIconButton).setIcon(R.mipmap.ic_infrared_switch_power)
                sendControl(power)
                clearShow()
                savePower()
            } else {
                openPower()
            }
        }
        // The three mode buttons share one pattern: refuse while off, then save, show and send the
        // full command, so the device gets mode, wind and temperature together.
        this.findViewById<VerIconButton>(R.id.vib_mode_hot).onDebounceClick {
            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }

            mode = "heat"
            saveMode()
            showMode()
            sendTemperature()
        }
        this.findViewById<VerIconButton>(R.id.vib_mode_cold).onDebounceClick {
            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            mode = "cool"
            saveMode()
            showMode()
            sendTemperature()
        }
        this.findViewById<VerIconButton>(R.id.vib_mode_wind).onDebounceClick {
            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            mode = "fan"
            saveMode()
            showMode()
            sendTemperature()
        }
        // The three wind buttons follow the same pattern as the mode buttons, changing only the
        // wind field.
        this.findViewById<VerIconButton>(R.id.vib_wind_leve_big).onDebounceClick {
            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            wind = "high"
            saveWind()
            showWind()
            sendTemperature()
        }
        this.findViewById<VerIconButton>(R.id.vib_wind_leve_middle).onDebounceClick {
            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            wind = "medium"
            saveWind()
            showWind()
            sendTemperature()
        }
        this.findViewById<VerIconButton>(R.id.vib_wind_leve_small).onDebounceClick {
            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            wind = "low"
            saveWind()
            showWind()
            sendTemperature()
        }
        // The fan check comes before the power check, so in fan mode the not-supported toast shows
        // even when power is off. At 30 the value stays, but the command and the save still go
        // out.
        this.findViewById<QMUIAlphaImageButton>(R.id.ib_temperature_up).onDebounceClick {
            if (mode == "fan") {
                ToastUtils.showShort(R.string.home_infrared_switch_not_support)
                return@onDebounceClick
            }

            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            if (temperature < 30) {
                temperature++
            }
            sendTemperature()
            saveTemperature()
            showTemp()
        }
        // Mirrors the up button; at 16 the value stays at 16 and the same command is sent again.
        this.findViewById<QMUIAlphaImageButton>(R.id.ib_temperature_down).onDebounceClick {
            if (mode == "fan") {
                ToastUtils.showShort(R.string.home_infrared_switch_not_support)
                return@onDebounceClick
            }

            if (power == "ac_off") {
                ToastUtils.showShort(R.string.home_infrared_switch_open_first)
                return@onDebounceClick
            }
            if (temperature > 16) {
                temperature--
            }
            sendTemperature()
            saveTemperature()
            showTemp()
        }
    }

    /**
     * With mode "cool", wind "low" and 26 this sends "ac_on_cool_low_26"; every mode, wind and
     * temperature change sends this whole string. It also marks power as on, but neither saves
     * that nor changes the icon.
     */
    internal fun sendTemperature() {
        sendControl("ac_on_${mode}_${wind}_${temperature}")
        power = "ac_on"
    }

    /**
     * Each save shows the loading state and doFinally hides it again whether the save succeeds or
     * fails; success is ignored and errors are only printed, so the field keeps the new value even
     * if saving fails.
     */
    private fun saveMode() {
        viewModel.showLoading()
        InfraredInteractor2
            .saveData("ac_mode", mode)
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
            }, { e -> e.printStackTrace() })
    }

    private fun saveWind() {
        viewModel.showLoading()
        InfraredInteractor2
            .saveData("ac_wind", wind)
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
            }, { e -> e.printStackTrace() })
    }

    /**
     * Stores the current power under "ac_power", the key getStateFromNet reads back.
     */
    internal fun savePower() {
        viewModel.showLoading()
        InfraredInteractor2
            .saveData("ac_power", power)
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
            }, { e -> e.printStackTrace() })
    }

    /**
     * Temperature is stored as text; getStateFromNet turns it back into a number with toInt.
     */
    private fun saveTemperature() {
        viewModel.showLoading()
        InfraredInteractor2
            .saveData("ac_temperature", temperature.toString())
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
            }, { e -> e.printStackTrace() })
    }

    /**
     * A mode outside the three cases leaves the label as it was, for example blank after
     * clearShow.
     */
    private fun showMode() {
        when (mode) {
            "heat" -> this.findViewById<TextView>(R.id.vib_mode).text =
                getString(R.string.home_infrared_switch_air_mode_hot)
            "cool" -> this.findViewById<TextView>(R.id.vib_mode).text =
                getString(R.string.home_infrared_switch_air_mode_cold)
            "fan" -> this.findViewById<TextView>(R.id.vib_mode).text =
                getString(R.string.home_infrared_switch_air_mode_wind)
        }
    }

    private fun showWind() {
        when (wind) {
            "high" -> this.findViewById<TextView>(R.id.vib_wind_leve).text =
                getString(R.string.home_infrared_switch_wind_level_3)
            "medium" -> this.findViewById<TextView>(R.id.vib_wind_leve).text =
                getString(R.string.home_infrared_switch_wind_level_2)
            "low" -> this.findViewById<TextView>(R.id.vib_wind_leve).text =
                getString(R.string.home_infrared_switch_wind_level_1)
        }
    }

    /**
     * Shows the bare number, with no unit.
     */
    private fun showTemp() {
        this.findViewById<TextView>(R.id.vib_temperature).text = temperature.toString()
    }

    internal fun showPower() {
        when (power) {
            "ac_on" -> this.findViewById<VerIconButton>(R.id.vib_power).setIcon(R.mipmap.ic_device_power_on)
            "ac_off" -> this.findViewById<VerIconButton>(R.id.vib_power).setIcon(R.mipmap.ic_infrared_switch_power)
        }
    }

    /**
     * Blanks the three labels when power goes off; they fill again only when showMode, showWind or
     * showTemp run.
     */
    private fun clearShow() {
        this.findViewById<TextView>(R.id.vib_mode).text = ""
        this.findViewById<TextView>(R.id.vib_wind_leve).text = ""
        this.findViewById<TextView>(R.id.vib_temperature).text = ""
    }

    /**
     * Reads local SPUtils storage: an absent string comes back empty and an absent int comes back
     * as -1, and both map to the defaults. The temperature is then clamped, so 35 becomes 30 and
     * 10 becomes 16. The wind default here is "medium", while the field starts as "low".
     */
    private fun getState() {
        mode = SPUtils.getInstance().getString("ac_mode")
        if (mode.isEmpty()) {
            mode = "cool"
        }
        wind = SPUtils.getInstance().getString("ac_wind")
        if (wind.isEmpty()) {
            wind = "medium"
        }
        power = SPUtils.getInstance().getString("ac_power")
        if (power.isEmpty()) {
            power = "ac_off"
        }
        temperature = SPUtils.getInstance().getInt("temperature")
        if (temperature == -1) {
            temperature = 26
        }

        if (temperature < 16) {
            temperature = 16
        }

        if (temperature > 30) {
            temperature = 30
        }
    }

    /**
     * Runs in GlobalScope on the main dispatcher, so it returns to its caller at once and is not
     * tied to the activity's lifetime.
     */
    internal fun getStateFromNet() {
        GlobalScope.launch(Dispatchers.Main) {
            // Completed in doFinally, so it also completes when the power query fails, and the
            // await below ends after an error too.
            val powerAnswered = CompletableDeferred<Unit>()
            launch {
                viewModel.showLoading()
                InfraredInteractor2
                    .queryData("ac_power")
                    .doFinally { viewModel.dismissLoading(); powerAnswered.complete(Unit) }
                    .subscribe({
                        // A null or empty answer means nothing is saved, which is treated as off.
                        if (it.isNullOrEmpty()) {
                            power = "ac_off"
                        } else {
                            power = it
                        }
                        showPower()
                    }, { e -> e.printStackTrace() })

            }
            // Give the power query time to answer before querying the rest, and wait for its
            // answer when it takes longer
            delay(300)
            powerAnswered.await()
            // This reads power as it stands after the delay and the answer, so openPower's "ac_on"
            // set at 200 ms also has mode, wind and temperature queried.
            if (power != "ac_off") {
                // The three queries start together and may answer in any order; each one sets its
                // own field and label independently.
                viewModel.showLoading()
                InfraredInteractor2
                    .queryData("ac_mode")
                    .doFinally { viewModel.dismissLoading() }
                    .subscribe({
                        if (it.isNullOrEmpty()) {
                            mode = "cool"
                        } else {
                            mode = it
                        }
                        showMode()
                    }, { e -> e.printStackTrace() })
                viewModel.showLoading()
                InfraredInteractor2
                    .queryData("ac_wind")
                    .doFinally { viewModel.dismissLoading() }
                    .subscribe({
                        if (it.isNullOrEmpty()) {
                            wind = "medium"
                        } else {
                            wind = it
                        }
                        showWind()
                    }, { e -> e.printStackTrace() })
                viewModel.showLoading()
                InfraredInteractor2
                    .queryData("ac_temperature")
                    .doFinally { viewModel.dismissLoading() }
                    .subscribe({
                        if (it.isNullOrEmpty()) {
                            temperature = 26
                        } else {
                            // The stored text is used as it comes; no 16 to 30 clamp is applied
                            // here.
                            temperature = it.toInt()
                        }
                        showTemp()
                    }, { e -> e.printStackTrace() })
            }
        }
    }

    /**
     * The steps are staggered in time and are not chained to the queries finishing. At 200 ms
     * power is set on and a full command is sent with whatever mode, wind and temperature hold
     * then. At 300 ms, or once the power query has answered if that is later, getStateFromNet
     * sees the power and, if it is on, queries the rest. At 400 ms "ac_on" is saved.
     */
    fun openPower() {
        GlobalScope.launch(Dispatchers.Main) {
            launch {
                // getStateFromNet starts its own GlobalScope coroutine, so this child returns at
                // once and the delays below run alongside the query.
                getStateFromNet()
            }
            delay(200)

            launch {
                power = "ac_on"
                (findViewById<View>(R.id.vib_power) as VerIconButton).setIcon(R.mipmap.ic_device_power_on)
                // Sends the full on command with the current fields, which at this point may still
                // hold the values from before the queries answer.
                sendTemperature()
            }
            delay(200)

            launch {
                // Saves "ac_on", since power was set on at 200 ms.
                savePower()
            }
        }
    }
}
