/*
 * Drives a thermostat control screen. Click streams on the temperature, wind, mode and power
 * buttons build a command through actionAir, which maps integer settings to text values on an
 * MqAirPower and sends it with ActionManager.air for the current device. Device reports arrive
 * through upState (an MqContext with air_con) and upState1 (a ControlResult). They rewrite the
 * labels, temperature and arc seek bar, and realign the defaultMode and defaultWind indices so the
 * next wind or mode click cycles on from the reported setting. The temperature buttons read the
 * current value from the center text view, so that displayed number is the state shared between
 * incoming reports and outgoing commands.
 */
package com.evrivex.module_home.activity

import android.widget.TextView
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqAirPower
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.widget.button.VerIconButton
import com.jakewharton.rxbinding3.view.clicks
import com.king.view.arcseekbar.ArcSeekBar
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityTemperatureControllerBinding

/**
 * 文件描述：温控器页面
 */
class TemperatureControllerActivity : DeviceBaseActivity<ActivityTemperatureControllerBinding, BaseViewModel>() {

    /**
     * Index into modes, not a mode value: 0, 1 and 2 select modes 1, 2 and 3, which actionAir
     * sends as cool, heat and fan. Both report handlers set it, so mode clicks continue from the
     * device's current mode.
     */
    private var defaultMode = 0
    /**
     * Index into winds: 0 to 3 select levels 1 to 4, which actionAir maps to low, middle, high and
     * auto.
     */
    private var defaultWind = 0
    /**
     * Power state that the power button toggles and upState1 overwrites on each thermostat report;
     * upState does not touch it.
     */
    var isOpen=false

    /**
     * Wind levels in the order the wind button cycles through them; only these values have
     * branches in actionAir.
     */
    private var winds= arrayOf(1,2,3,4)
    private var modes= arrayOf(1,2,3)
    /**
     * Used as the current temperature when the center text is empty, for example after an off
     * report from upState1 has cleared it.
     */
    private var defaultTemp=23
    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun initViewObservable() {
        super.initViewObservable()

        val vibSwitchTemperUp = findViewById<VerIconButton>(R.id.vib_switch_temper_up)
        vibSwitchTemperUp.clicks()
            .subscribe({
                // The temperature is read back from the center text view, so it reflects the last
                // report, and an empty view falls back to defaultTemp. Non-numeric text makes
                // parseInt throw, which goes to the error consumer and, as with any RxJava error,
                // ends this click subscription.
                var temp = if(findViewById<TextView>(R.id.tv_center_temper).text.toString().isEmpty()){
                    defaultTemp
                }else{
                    Integer.parseInt(findViewById<TextView>(R.id.tv_center_temper).text.toString())
                }
                // Caps the raised value at 33: 32 becomes 33, while 33 is sent unchanged. The view
                // is not updated here; only the report handlers rewrite the center text.
                if(temp<33){
                    temp++
                }
                actionAir(winds[defaultWind],modes[defaultMode],temp,true)
            }, {
                it.printStackTrace()
            })
        val vibSwitchTemperDown = findViewById<VerIconButton>(R.id.vib_switch_temper_down)
        vibSwitchTemperDown.clicks()
            .subscribe({
                var temp = if(findViewById<TextView>(R.id.tv_center_temper).text.toString().isEmpty()){
                    defaultTemp
                }else{
                    Integer.parseInt(findViewById<TextView>(R.id.tv_center_temper).text.toString())
                }
                // Floor of 16: 17 becomes 16, and 16 is sent as 16.
                if(temp>16){
                    temp--
                }
                actionAir(winds[defaultWind],modes[defaultMode],temp,true)
            }, {
                it.printStackTrace()
            })

        val vibSwitchTemper = findViewById<VerIconButton>(R.id.vib_switch_wind_level)
        vibSwitchTemper.clicks()
            .subscribe({
                var temp = if(findViewById<TextView>(R.id.tv_center_temper).text.toString().isEmpty()){
                    defaultTemp
                }else{
                    Integer.parseInt(findViewById<TextView>(R.id.tv_center_temper).text.toString())
                }
                // Advance and wrap: from index 3 (level 4, auto) the next click goes to index 0,
                // level 1, low.
                defaultWind++
                if(defaultWind>=winds.size){
                    defaultWind=0
                }
                // The label is set from the newly selected level before the command is sent, so it
                // changes even if no report follows.
                when( winds[defaultWind]){
                    1 -> {
                        findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_min))
                    }
                    2 -> {
                        findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_middle))
                    }
                    3 -> {
                        findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_max))
                    }
                    4 -> {
                        findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_auto))
                    }
                }

                actionAir(winds[defaultWind],modes[defaultMode],temp,true)
            }, {
                it.printStackTrace()
            })

        val vibSwitchCom = findViewById<VerIconButton>(R.id.vib_switch_mode)
        vibSwitchCom.clicks()
            .subscribe({
                var temp = if(findViewById<TextView>(R.id.tv_center_temper).text.toString().isEmpty()){
                    defaultTemp
                }else{
                    Integer.parseInt(findViewById<TextView>(R.id.tv_center_temper).text.toString())
                }
                // Cycles cool, heat, fan: index 2 wraps to 0, and the label and icon change before
                // sending.
                defaultMode++
                if(defaultMode>=modes.size){
                    defaultMode=0
                }
                when(modes[defaultMode]){
                    1 -> {
                        setModeState(getString(R.string.home_temperature_controller_label_mode_cold), R.mipmap.ic_temperature_controller_mode_cold)
                    }
                    2 -> {
                        setModeState(getString(R.string.home_temperature_controller_label_mode_hot), R.mipmap.ic_temperature_controller_mode_hot)
                    }
                    3 -> {
                        setModeState(getString(R.string.home_temperature_controller_label_mode_wind), R.mipmap.ic_temperature_controller_mode_wind)
                    }
                }

                actionAir(winds[defaultWind],modes[defaultMode],temp,true)
            }, {
                it.printStackTrace()
            })
        val vibPower = findViewById<VerIconButton>(R.id.vib_power)
        vibPower.clicks()
            .subscribe({
                // Sends fixed settings of wind 1, mode 1 and temperature 21, which actionAir turns
                // into low, cool and 21, regardless of the stored indices and the displayed
                // temperature.
                isOpen=!isOpen
                actionAir(1,1,21,isOpen)
            }, {
                it.printStackTrace()
            })

    }

    /**
     * Converts the integer settings into the text fields of an MqAirPower command and sends it for
     * the device held by the base activity. A mode outside 1 to 3 or a wind outside 1 to 4 matches
     * no branch and leaves that field as MqAirPower was constructed.
     */
    private fun actionAir(wind: Int, mode: Int, temp: Int, isOpen: Boolean) {
        var air = MqAirPower()
        when(mode){
            1 -> {
                air.ac_mode="cool"
            }
            2 -> {
                air.ac_mode="heat"
            }
            3 -> {
                air.ac_mode="fan"
            }
        }
        when(wind){
            1 -> {
                air.ac_ws="low"
            }
            2 -> {
                air.ac_ws="middle"
            }
            3 -> {
                air.ac_ws="high"

            }
            4 -> {
                air.ac_ws="auto"
            }
        }
        air.isPower_switch=isOpen
        air.ac_temp=temp
        ActionManager.air(device,air)
    }

    /**
     * Applies one mode to the mode button's icon, its label and the center mode label, so all
     * three show the same text.
     */
    private fun setModeState(modeStr:String,mode:Int){
        findViewById<VerIconButton>(R.id.vib_switch_mode).setIcon(mode)
        findViewById<TextView>(R.id.vib_mode).text=modeStr
        findViewById<TextView>(R.id.tv_center_mode).text=modeStr
    }


    /**
     * Handles a state push carrying an MqContext; a null air_con is ignored. When power is off,
     * only the center mode label changes to the close text, and the other views keep their
     * previous values.
     */
    override fun upState(context: MqContext) {
        val air: MqAirPower? = context.air_con
        if (air != null) {

            if (!air.isPower_switch) {
                findViewById<TextView>(R.id.tv_center_mode).text=getString(R.string.common_close)
                return
            }
            println(air.ac_temp)
            println(air.ac_mode)
            println(air.ac_ws)
            println(air.ac_indoor_temp)

          air.let {
              // Matches fixed text values: the three recognised ones set defaultMode to 0, 1 or 2
              // with the cold, hot and wind labels. Any other value keeps the previous index and
              // label.
              when (it.ac_mode) {
                  "制冷" -> {
                      defaultMode=0
                      setModeState(getString(R.string.home_temperature_controller_label_mode_cold), R.mipmap.ic_temperature_controller_mode_cold)
                  }
                  "制热" -> {
                      defaultMode=1

                      setModeState(getString(R.string.home_temperature_controller_label_mode_hot), R.mipmap.ic_temperature_controller_mode_hot)
                  }
                  "送风" -> {
                      defaultMode=2

                      setModeState(getString(R.string.home_temperature_controller_label_mode_wind), R.mipmap.ic_temperature_controller_mode_wind)
                  }
                  else -> {

                  }
              }
              // Only three wind texts are matched, mapping to indices 2, 1 and 0; any other value
              // leaves defaultWind and the label unchanged.
              when (it.ac_ws) {
                  "高速" -> {
                      defaultWind=2

                      findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_max))
                  }
                  "中速" -> {
                      defaultWind=1
                      findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_middle))
                  }
                  "低速" -> {
                      defaultWind=0
                      findViewById<TextView>(R.id.vib_wind_leve).setText(getString(R.string.home_temperature_controller_label_wind_level_min))
                  }
                  else -> {

                  }
              }


              // ac_temp sets both the center number, which later temperature clicks read, and the
              // seek bar progress.
              findViewById<TextView>(R.id.tv_center_temper).text = "${it.ac_temp}"
              findViewById<TextView>(R.id.vib_temperature_room).text =
                  "${getString(R.string.home_temperature_controller_label_temperature_room)}${it.ac_indoor_temp}°C"
              findViewById<ArcSeekBar>(R.id.seek_air_center).progress = it.ac_temp
          }



        }
    }
    /**
     * Handles a ControlResult report; the cast throws if another type is passed. Reports for other
     * device ids are dropped, and only the thermostat type updates the screen.
     */
    override fun upState1(controlResult: Any, type: String) {
        var controlResult =controlResult as ControlResult
        if(controlResult.deviceId!=device.id){
            return
        }
        if(type.equals("thermostat")) {
            // Any power value other than on counts as off. The screen is cleared and the power
            // icon reset, and the emptied center text makes the next temperature click start from
            // defaultTemp.
            if (controlResult.power != "on") {
                findViewById<TextView>(R.id.tv_center_mode).text = getString(R.string.common_close)
                findViewById<TextView>(R.id.vib_temperature_room).text = "°C"
                findViewById<TextView>(R.id.tv_center_temper).text = ""
                findViewById<ArcSeekBar>(R.id.seek_air_center).progress = 0
                findViewById<TextView>(R.id.vib_mode).text = ""
                findViewById<TextView>(R.id.vib_wind_leve).text = ""
                findViewById<VerIconButton>(R.id.vib_power).setIcon(R.mipmap.ic_temperature_controller_power)

                isOpen = false
                return
            }
            findViewById<VerIconButton>(R.id.vib_power).setIcon(R.mipmap.ic_device_power_on)
            isOpen = true
            // Model text uses the same cool, heat and fan values that actionAir sends, mapping
            // back to indices 0, 1 and 2.
            when (controlResult.model) {

                "cool" -> {
                    defaultMode = 0
                    setModeState(
                        getString(R.string.home_temperature_controller_label_mode_cold),
                        R.mipmap.ic_temperature_controller_mode_cold
                    )
                }
                "heat" -> {
                    defaultMode = 1

                    setModeState(
                        getString(R.string.home_temperature_controller_label_mode_hot),
                        R.mipmap.ic_temperature_controller_mode_hot
                    )
                }
                "fan" -> {
                    defaultMode = 2

                    setModeState(
                        getString(R.string.home_temperature_controller_label_mode_wind),
                        R.mipmap.ic_temperature_controller_mode_wind
                    )
                }
                else -> {
                }
            }
            // Both middle and medium map to index 1, and auto maps to index 3, so every level
            // actionAir can send is recognised here. Other speeds keep the previous index and
            // label.
            when (controlResult.speed) {

                "high" -> {
                    defaultWind = 2

                    findViewById<TextView>(R.id.vib_wind_leve).setText(
                        getString(
                            R.string.home_temperature_controller_label_wind_level_max
                        )
                    )
                }
                "middle" -> {
                    defaultWind = 1
                    findViewById<TextView>(R.id.vib_wind_leve).setText(
                        getString(
                            R.string.home_temperature_controller_label_wind_level_middle
                        )
                    )
                }
                "medium" -> {
                    defaultWind = 1
                    findViewById<TextView>(R.id.vib_wind_leve).setText(
                        getString(
                            R.string.home_temperature_controller_label_wind_level_middle
                        )
                    )
                }
                "low" -> {
                    defaultWind = 0
                    findViewById<TextView>(R.id.vib_wind_leve).setText(
                        getString(
                            R.string.home_temperature_controller_label_wind_level_min
                        )
                    )
                }
                "auto" -> {
                    defaultWind = 3
                    findViewById<TextView>(R.id.vib_wind_leve).setText(
                        getString(
                            R.string.home_temperature_controller_label_wind_level_auto
                        )
                    )
                }

                else -> {

                }
            }
            // temperature arrives as a string. It is shown as given and parsed for the seek bar,
            // so a non-numeric value throws here after the labels are already set.
            findViewById<TextView>(R.id.tv_center_temper).setText("${controlResult.temperature}")
            findViewById<TextView>(R.id.vib_temperature_room).setText("${controlResult.roomTem}°C")
            findViewById<ArcSeekBar>(R.id.seek_air_center).setProgress(
                Integer.parseInt(controlResult.temperature)
            )
        }
    }
}
