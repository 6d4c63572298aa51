/*
 * Runs the screen that creates or edits a scene: its name, icon, app-notify switch, one main
 * trigger condition, optional "or" and "and" conditions, and a list of device actions with
 * before/after delays. The conditions are kept as the tag of their SuperTextView rows.
 * onActivityResult writes those tags from the results of child screens, setupEditInfo writes them
 * from a loaded scene detail, and the submit handler reads them back into a nested HashMap for
 * viewModel.create. Action rows live in actionAdapter, and actionPosition remembers which row's
 * menu was opened last. The shared time picker, row delete and edit results all act on that row. A
 * non-empty sceneId switches the screen into edit mode: a different title, a delete button, a
 * detail request and a sceneId in the payload.
 */
package com.evrivex.module_scene.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity.Device
import com.example.lib_common.entity2.InnerSceneBean
import com.example.lib_common.entity2.SceneDetailBean
import com.example.lib_common.entity2.SceneDetailBean.ConditionTimingRange
import com.example.lib_common.entity2.SceneDetailBean.ConditionTimingWhen
import com.example.lib_common.entity2.SceneDetailBean.ConditionTouch
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.utils.IconData
import com.example.lib_common.utils.toInt
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.lxj.xpopup.XPopup
import com.evrivex.module_scene.R
import com.evrivex.module_scene.adapter.CreateSceneActionAdapter
import com.evrivex.module_scene.adapter.CreateSceneActionEntity
import com.evrivex.module_scene.config.SceneAction
import com.evrivex.module_scene.config.SceneActionDevice
import com.evrivex.module_scene.config.SceneConditionIf
import com.evrivex.module_scene.config.SceneConditionIfDevice
import com.evrivex.module_scene.config.SceneConditionIfManual
import com.evrivex.module_scene.config.SceneConditionIfTimingRange
import com.evrivex.module_scene.config.SceneConditionIfTimingWhen
import com.evrivex.module_scene.config.SceneDeviceLoop
import com.evrivex.module_scene.databinding.ActivityCreateSceneBinding
import com.evrivex.module_scene.dialog.CreateScenePopMenu
import com.evrivex.module_scene.dialog.CreateScenePopMenuEntity
import com.evrivex.module_scene.dialog.OnPopMenuItemClickListener
import com.evrivex.module_scene.vm.CreateSceneActivityModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.util.Calendar
import java.util.HashMap

/**
 * 创建/编辑场景: 设置执行条件与动作
 */
class CreateSceneActivity : BaseActivity<ActivityCreateSceneBinding, CreateSceneActivityModel>() {

    /**
     * Holds the action rows that are sent as implDevices. It stays null until initActionAdapter
     * runs, and every use goes through ?., so a call made before then does nothing.
     */
    var actionAdapter: CreateSceneActionAdapter? = null

    /**
     * One seconds-only picker serves both the "add timeout" button and the per-action delay menus.
     * Which delay it writes is decided by actionPosition and isTimeoutBefore at the moment a value
     * is picked.
     */
    var timeoutPicker: TimePickerView? = null

    /**
     * The chosen icon comes from ChooseInnerSceneActivity or from a loaded detail. Submit refuses
     * while it is null, and otherwise sends its iconIndex as sceneImage.
     */
    private var innerSceneBean: InnerSceneBean? = null

    /**
     * Index of the action row whose menu was opened last, or -1 before any row was touched. It is
     * used by the picker callback, row delete and the 1502 edit result. The add-timeout button
     * opens the picker without changing it.
     */
    var actionPosition = -1

    /**
     * true means the before-delay, false the after-delay, and null means no menu has chosen yet.
     * The value is passed unchanged to addTimeout.
     */
    var isTimeoutBefore: Boolean? = null

    /**
     * When true, initEnd opens the condition screen in timing mode straight away. It takes
     * precedence over isDeviceScene.
     */
    var isTiming = false

    /**
     * Together with sceneDevice, this makes initEnd open an action or condition screen for that
     * device straight away.
     */
    var isDeviceScene = false

    var sceneDevice: Device? = null

    /**
     * null or empty means create mode. Any other value means edit mode and is later sent as a Long
     * in the payload.
     */
    var sceneId: String? = null

    override fun initParam() {
        super.initParam()
        val intent = intent
        // Only the sceneId extra is taken from the intent here.
        sceneId = intent?.getStringExtra("sceneId")
    }

    override fun initViewModel(): CreateSceneActivityModel {
        return CreateSceneActivityModel(this)
    }

    /**
     * The title is picked by mode: the step-2 create title when there is no sceneId, the edit
     * title otherwise.
     */
    override fun getTitleText(): CharSequence = if (sceneId.isNullOrEmpty()) {
            getString(R.string.scene_create_step2_title)
        } else {
            getString(R.string.scene_create_step2_title_edit)
        }

    /**
     * Only in edit mode does the toolbar's right button become a delete icon. Its rotation is
     * reset to 0 so the icon is drawn upright.
     */
    private fun initRightMenu() {
        if (!sceneId.isNullOrEmpty()) {
            val ivRightMenu = findViewById<View>(R.id.toolbar).findViewById<QMUIAlphaImageButton>(R.id.btn_right_menu)
            ivRightMenu.visibility = View.VISIBLE
            ivRightMenu.rotation = 0f
            ivRightMenu.setImageResource(R.mipmap.ic_scene_del)
            ivRightMenu.onDebounceClick {
                // When this HomeHelper check returns false, the tap is ignored and no dialog is
                // shown.
                if (!HomeHelper.isShareHomeAddDelete()) {
                    return@onDebounceClick
                }
                delScene()
            }
        }
    }

    private fun delScene() {
        // Deletion is requested only when the dialog reports which == 1 and sceneId is still
        // non-empty. The dialog is dismissed for every button.
        Components.showMessageNegativeDelDialog(this, getString(R.string.common_dialog_title_tip)) { dialog, which ->
            dialog?.dismiss()
            if (which == 1 && !sceneId.isNullOrEmpty()) {
                viewModel.delScene(sceneId!!)
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The home is initialised first. All later steps pass viewModel.homeId to the screens they
        // open.
        viewModel.initHome()
        initRightMenu()
        initView()
        initActionAdapter()
        iniEvent()
        initTimeoutPicker()


    }

    /**
     * Decides whether to jump straight into another screen. If isTiming is set, the timing
     * condition screen opens. Otherwise a device scene's unitType picks the target: switch or
     * curtain types open the action screen, induction types open the condition screen, and any
     * other type opens nothing.
     */
    override fun initEnd() {
        super.initEnd()
        if (isTiming) {
            CreateSceneConditionActivity.autoTiming(this, viewModel.homeId)
        } else if (isDeviceScene) {
            val device = sceneDevice
            if (device != null) {
                val sceneDeviceInfo = SceneDeviceInfo.fromDevice(device)
                val type = device.unitType
                if (DeviceType.switch.contains(type) || DeviceType.curtainsList.contains(type)) {
                    CreateSceneAction1Activity.start(this, viewModel.homeId, sceneDeviceInfo)
                } else if (DeviceType.inductionNOValueTypes.contains(type) || DeviceType.inductionValueTypes.contains(type)) {
                    CreateSceneConditionActivity.autoDevice(this, viewModel.homeId, sceneDeviceInfo)
                }
            }
        }

        // In edit mode the observer is registered and then the detail is requested. A null detail
        // is ignored, and a non-null one fills the form through setupEditInfo.
        if (!sceneId.isNullOrEmpty()){
            viewModel.sceneDetail.observe(this){
                if (it != null){
                    setupEditInfo(it)
                }
            }
            //请求详情
            viewModel.getDetail(sceneId!!)
        }

    }

    /**
     * 事件
     */
    private fun iniEvent() {
        // Opens the action screen with no preset device, so the user picks one.
        binding.tvAddFirstAction.onDebounceClick {
            CreateSceneAction1Activity.start(this, viewModel.homeId)
        }
        binding.stvAddTimeout.onDebounceClick {
            timeoutPicker?.show()
        }
        // A second condition can only be added when the main condition is device-triggered. For
        // manual or timed mains a toast is shown instead.
        binding.stvIf.rightIconIV.onDebounceClick {
            val sceneConditionIf = binding.stvIf.tag as SceneConditionIf?
            if (sceneConditionIf !is SceneConditionIfDevice) {
                viewModel.showToast(getString(R.string.scene_create_step2_tip6))
                return@onDebounceClick
            }
            val list = popMenuItemSecondCondition
            // The menu has a single item, so any click opens the condition screen in
            // "condition_or" mode. It passes the main row's label and the edit-mode flag.
            showActionItemPopMenu(it, list, object : OnPopMenuItemClickListener {
                override fun onClickItem(position: Int) {
                    //添加第二条件
                    CreateSceneConditionActivity.start(
                        this@CreateSceneActivity, viewModel.homeId, "condition_or",
                        binding.stvIf.leftString, !sceneId.isNullOrEmpty()
                    )
                }
            })
        }
        // The "or" row's menu is built from its current tag. A device tag gives [delete, second
        // condition], a time-range tag gives [delete], and no tag gives an empty list, which shows
        // a toast.
        binding.stvConditionOr.rightIconIV.onDebounceClick {
            val list: MutableList<CreateScenePopMenuEntity> = ArrayList()
            val sciOr = binding.stvConditionOr.tag as SceneConditionIf?
            if (sciOr != null) { //有 "或", 可删除
                list.addAll(popMenuItemDelete)
            }
            if (sciOr is SceneConditionIfDevice) {
                list.addAll(popMenuItemSecondCondition)
            }
            if (list.isEmpty()) {
                viewModel.showToast(getString(R.string.scene_create_step2_tip6))
                return@onDebounceClick
            }
            showActionItemPopMenu(it, list, object : OnPopMenuItemClickListener {
                override fun onClickItem(position: Int) {
                    // Delete is always at index 0 when present. The second-condition item exists
                    // only alongside it, so position 1 opens the condition screen in
                    // "condition_and" mode. For example, with a device "or" tag, tapping the
                    // second item launches condition_and.
                    if (position == 0) {
                        // Clearing the tag is what drops the condition from the submit payload.
                        // Hiding the row and its label only updates the display.
                        binding.stvConditionOr.tag = null
                        binding.stvConditionOr.visibility = View.GONE
                        binding.stvLabelConditionOr.visibility = View.GONE
                    } else {
                        CreateSceneConditionActivity.start(
                            this@CreateSceneActivity, viewModel.homeId, "condition_and",
                            binding.stvIf.leftString, !sceneId.isNullOrEmpty()
                        )
                    }
                }
            })
        }
        // Deleting from the "and" label's menu clears the and-condition tag and hides both its
        // rows. The menu has one item, so any position deletes.
        binding.stvLabelConditionAnd.rightIconIV.onDebounceClick {
            val list = popMenuItemDelete
            showActionItemPopMenu(it, list, object : OnPopMenuItemClickListener {
                override fun onClickItem(position: Int) {
                    binding.stvConditionAnd.tag = null
                    binding.stvConditionAnd.visibility = View.GONE
                    binding.stvLabelConditionAnd.visibility = View.GONE
                }
            })
        }
        // Submit is debounced by 1000 ms. Checks run in this order: share-home permission, name,
        // icon, main condition, at least one action. The first failure shows its toast and stops
        // without sending anything.
        binding.btnSubmit.onDebounceClick(1000) {
            if (!HomeHelper.isShareHomeSet()) {
                return@onDebounceClick
            }
            val sceneName = binding.stvInfoName.editText.text?.toString()
            if (sceneName.isNullOrEmpty()) {
                viewModel.showToast(getString(R.string.scene_create_step2_tip2))
                return@onDebounceClick
            }
            val intro = if (innerSceneBean == null) {
                viewModel.showToast(getString(R.string.scene_create_step2_tip3))
                return@onDebounceClick
            } else {
                innerSceneBean!!.iconIndex
            }
            // initView sets Manual as the default tag. The tag is null only when a condition_main
            // result carried no item.
            val sceneConditionIfMain = binding.stvIf.tag as SceneConditionIf? ?: run {
                viewModel.showToast(getString(R.string.scene_create_step2_tip1))
                return@onDebounceClick
            }
            val data = actionAdapter?.data
            if (data.isNullOrEmpty()) {
                viewModel.showToast(getString(R.string.scene_create_step2_tip4))
                return@onDebounceClick
            }
            // The payload carries sceneName, sceneImage, notice, implDevices, implType, an
            // optional main, and second. In edit mode sceneId is added as well.
            val jsonMap = HashMap<String, Any>()
            jsonMap["sceneName"] = sceneName
            jsonMap["sceneImage"] = intro
            // The checkbox state is converted with toInt. setupEditInfo treats a stored notice of
            // 1 as checked.
            jsonMap["notice"] = binding.stvAppNotify.cbisChecked.toInt()
            val implDevices: MutableList<Any> = java.util.ArrayList()
            // Each action row becomes one map holding its device id, its loops as "actions", and
            // its before and after delays from the entity.
            for (entity in data) {
                val map = java.util.HashMap<String, Any?>()
                map["deviceId"] = entity.deviceInfo.id
                map["actions"] = entity.loops
                map["beforeDeferred"] = entity.getBefore()
                map["afterDeferred"] = entity.getAfter()
                implDevices.add(map)
            }
            jsonMap["implDevices"] = implDevices
            // The main condition's type sets implType. A timed main gives 3 with conditionType 1
            // plus actionTime and cycle. A device main gives 2 with conditionType 3 plus the
            // device fields and induction. Manual gives 1 with no main map. setupEditInfo decodes
            // these same codes.
            when (sceneConditionIfMain) {
                is SceneConditionIfTimingWhen -> {
                    jsonMap["implType"] = 3
                    val main: MutableMap<String, Any?> = java.util.HashMap()
                    main["conditionType"] = 1
                    main["actionTime"] = sceneConditionIfMain.time
                    main["cycle"] = sceneConditionIfMain.toWeekValue()
                    jsonMap["main"] = main
                }
                is SceneConditionIfDevice -> {
                    jsonMap["implType"] = 2
                    val main: MutableMap<String, Any?> = java.util.HashMap()
                    main["conditionType"] = 3
                    main["deviceId"] = sceneConditionIfMain.deviceLoop.deviceInfo.id
                    main["deviceType"] = sceneConditionIfMain.deviceLoop.deviceInfo.deviceType
                    main["induction"] = sceneConditionIfMain.deviceLoop.deviceLoops
                    jsonMap["main"] = main
                }
                is SceneConditionIfManual -> {
                    jsonMap["implType"] = 1
                }
                else -> {}
            }
            // "second" is always sent, even when empty. condition1 comes from the "or" row and
            // condition2 from the "and" row. Example: a manual main with neither row set yields
            // implType 1 and second = {}.
            val conditionOr = binding.stvConditionOr.tag as SceneConditionIf?
            val second: MutableMap<String, Any?> = java.util.HashMap()
            when (conditionOr) {
                is SceneConditionIfDevice -> {
                    // A device secondary condition uses conditionType 3, the same field layout as
                    // a device main.
                    val condition1: MutableMap<String, Any?> = java.util.HashMap()
                    condition1["conditionType"] = 3
                    condition1["deviceId"] = conditionOr.deviceLoop.deviceInfo.id
                    condition1["deviceType"] = conditionOr.deviceLoop.deviceInfo.deviceType
                    condition1["induction"] = conditionOr.deviceLoop.deviceLoops
                    second["condition1"] = condition1
                }
                is SceneConditionIfTimingRange -> {
                    // A time-range secondary condition uses conditionType 2, with times holding
                    // startTime and endTime, plus cycle and allDay.
                    val condition1: MutableMap<String, Any?> = java.util.HashMap()
                    condition1["conditionType"] = 2
                    val range: MutableMap<String, Any?> = java.util.HashMap()
                    range["startTime"] = conditionOr.startTime
                    range["endTime"] = conditionOr.endTime
                    condition1["times"] = range
                    condition1["cycle"] = conditionOr.toWeekValue()
                    condition1["allDay"] = conditionOr.allDay
                    second["condition1"] = condition1
                }
                else -> {}
            }

            val conditionAnd = binding.stvConditionAnd.tag as SceneConditionIf?
            when (conditionAnd) {
                is SceneConditionIfDevice -> {
                    val condition2: MutableMap<String, Any?> = java.util.HashMap()
                    condition2["conditionType"] = 3
                    condition2["deviceId"] = conditionAnd.deviceLoop.deviceInfo.id
                    condition2["deviceType"] = conditionAnd.deviceLoop.deviceInfo.deviceType
                    condition2["induction"] = conditionAnd.deviceLoop.deviceLoops
                    second["condition2"] = condition2
                }
                is SceneConditionIfTimingRange -> {
                    val condition2: MutableMap<String, Any?> = java.util.HashMap()
                    condition2["conditionType"] = 2
                    val range: MutableMap<String, Any?> = java.util.HashMap()
                    range["startTime"] = conditionAnd.startTime
                    range["endTime"] = conditionAnd.endTime
                    condition2["times"] = range
                    condition2["cycle"] = conditionAnd.toWeekValue()
                    condition2["allDay"] = conditionAnd.allDay
                    second["condition2"] = condition2
                }
                else -> {}
            }
            // second is added after both rows are read, so it holds zero, one or both of
            // condition1 and condition2.
            jsonMap["second"] = second

            // Both modes call the same create method. Edit mode adds sceneId converted with
            // toLong, which throws NumberFormatException if the id is not numeric.
            if (sceneId.isNullOrEmpty()){
                viewModel.create(jsonMap)
            }else{
                jsonMap["sceneId"] = sceneId?.toLong() ?: 0L
                viewModel.create(jsonMap)
            }



        }

    }

    private fun initView() {
        // Scene names are capped at 10 characters by the length filter.
        binding.stvInfoName.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

        binding.stvInfoIcon.onDebounceClick {
            // The current icon is passed in so the chooser can start from it. The chosen one
            // returns through the 900 branch.
            ChooseInnerSceneActivity.start(this, innerSceneBean)
        }

        //默认手动场景
        binding.stvIf.tag = SceneConditionIfManual
        // Tapping the main row opens the condition screen with index "condition_main". The
        // returned conditionIndex extra routes the result in onActivityResult.
        binding.stvIf.onDebounceClick {
            val value = binding.stvIf.leftString
            val aCreate = !sceneId.isNullOrEmpty()
            CreateSceneConditionActivity.start(this,viewModel.homeId,"condition_main", value, aCreate)
        }

        // Tapping a visible "or" row reopens the condition screen to replace that condition in
        // place.
        binding.stvConditionOr.onDebounceClick{
            val stringValue1 = binding.stvIf.leftString
            val aCreate = !sceneId.isNullOrEmpty()
            CreateSceneConditionActivity.start(this,viewModel.homeId,"condition_or", stringValue1, aCreate)
        }

        // Same as the "or" row, but the result is written into the "and" row.
        binding.stvConditionAnd.onDebounceClick{
            val stringValue1 = binding.stvIf.leftString
            val aCreate = !sceneId.isNullOrEmpty()
            CreateSceneConditionActivity.start(this,viewModel.homeId,"condition_and", stringValue1, aCreate)
        }
    }

    private fun initActionAdapter() {
        // Adds 10 dp of transparent spacing between action items. Because first and last drawing
        // are turned off, no gap appears at the ends.
        binding.recyclerActions.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintWidth(QMUIDisplayHelper.dpToPx(10))
                .setDividerColor(Color.TRANSPARENT)
                .setLastDraw(false)
                .setFirstDraw(false)
        ) //分隔线
        actionAdapter = CreateSceneActionAdapter()
        actionAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val entity = actionAdapter?.getItem(position)
            if (entity == null) {
                return@setOnItemChildClickListener
            }
            // The clicked row is recorded before any menu opens. Picker, delete and edit results
            // later use it even though the menu callbacks shadow position.
            actionPosition = position
            when (view.id) {
                // The row menu always has four items in this order: before-delay, after-delay,
                // edit, delete. A delay that is already non-zero is tinted black9, while a zero
                // delay keeps the menu's default colour.
                R.id.sRightImgId -> {
                    val timeout = getString(R.string.scene_create_action_pop_menu_timeout_before)
                    val timeoutTextColor = if (entity.isBeforeZero()) {
                        null
                    } else {
                        ContextCompat.getColor(this, R.color.black9)
                    }
                    val delay = getString(R.string.scene_create_action_pop_menu_timeout_after)
                    val delayTextColor = if (entity.isAfterZero()) {
                        null
                    } else {
                        ContextCompat.getColor(this, R.color.black9)
                    }
                    val edit = getString(R.string.scene_create_action_pop_menu_edit)
                    val delete = getString(R.string.scene_create_action_pop_menu_delete)
                    val list = listOf(
                        CreateScenePopMenuEntity(timeout, color = timeoutTextColor),
                        CreateScenePopMenuEntity(delay, color = delayTextColor),
                        CreateScenePopMenuEntity(edit),
                        CreateScenePopMenuEntity(delete)
                    )
                    showActionItemPopMenu(view, list, object : OnPopMenuItemClickListener {
                        override fun onClickItem(position: Int) {
                            when (position) {
                                // Indices 0 and 1 open the shared picker. The flag chosen here
                                // decides which delay the picked value fills.
                                0 -> { //前延时
                                    isTimeoutBefore = true
                                    timeoutPicker?.show()
                                }
                                1 -> { //后延时
                                    isTimeoutBefore = false
                                    timeoutPicker?.show()
                                }
                                // Edit opens the action screen with the row's device and loops.
                                // The changed row comes back through the 1502 branch.
                                2 -> CreateSceneAction1Activity.edit(
                                    this@CreateSceneActivity, viewModel.homeId, entity.deviceInfo, entity.loops
                                )
                                // Deletes the row at actionPosition, the row this menu was opened
                                // from.
                                3 -> actionAdapter?.remove(actionPosition)
                            }
                        }
                    })
                }
                // Both delay rows share this menu. isBefore is taken from the clicked view's id,
                // so edit reopens the picker for that side and delete sets that side's delay to 0
                // through addTimeout(0L, ...).
                R.id.iv_before_more, R.id.iv_after_more -> {
                    val edit = getString(R.string.scene_create_action_pop_menu_edit)
                    val delete = getString(R.string.scene_create_action_pop_menu_delete)
                    val deleteColor = getColor(R.color.qmui_config_color_red)
                    val list = listOf(
                        CreateScenePopMenuEntity(edit),
                        CreateScenePopMenuEntity(delete, deleteColor)
                    )
                    val isBefore = view.id == R.id.iv_before_more
                    showActionItemPopMenu(view, list, object : OnPopMenuItemClickListener {
                        override fun onClickItem(position: Int) {
                            if (position == 0) {
                                isTimeoutBefore = isBefore
                                timeoutPicker?.show()
                            } else {
                                actionAdapter?.addTimeout(0L, actionPosition, isBefore)
                            }
                        }
                    })
                }
            }
        }
        binding.recyclerActions.adapter = actionAdapter
    }

    private fun initTimeoutPicker() {
        // The callback uses only the SECOND field of the picked date as the delay. Picking 3 gives
        // addTimeout(3L, actionPosition, isTimeoutBefore).
        val timePicker = TimePickerBuilder(this) { date, _ ->
            timeoutPicker?.dismiss()
            val instance = Calendar.getInstance()
            instance.time = date
            val i = instance[Calendar.SECOND]
            val second = i.toLong()
            actionAdapter?.addTimeout(second, actionPosition, isTimeoutBefore)
        }
            .setType(booleanArrayOf(false, false, false, false, false, true)) //类型  年月日时分秒   只显示秒
            .setLineSpacingMultiplier(2.5f) //行距为2.5
            .setOutSideCancelable(true)
            .setRangDate(Calendar.getInstance().apply { set(Calendar.SECOND, 1)}, Calendar.getInstance().apply { set(Calendar.SECOND, 5)})
        timeoutPicker = timePicker
            .setTitleText(getString(R.string.scene_create_step2_label_add_timeout_picker))
            .build()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no row or tag changes.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            900 -> {//自定义场景图标
                // A missing item passes null to setIcon, which clears the stored icon. Submit then
                // asks for an icon again.
                val item = data?.getSerializableExtra("item") as InnerSceneBean?
                setIcon(item)
            }
            1601 -> {//添加动作, 单品动作
                // Only device actions are handled. The new row is appended to the end of the list.
                val sceneAction = data?.getSerializableExtra("item") as SceneAction? ?: return
                if (sceneAction is SceneActionDevice) {
                    val sceneDeviceInfo = sceneAction.deviceLoop.deviceInfo
                    val actions = sceneAction.deviceLoop.deviceLoops
                    val createSceneActionEntity = CreateSceneActionEntity(sceneDeviceInfo, actions)
                    actionAdapter?.addData(createSceneActionEntity)
                }
            }
            1502 -> {//编辑动作, 单品动作
                val sceneAction = data?.getSerializableExtra("item") as SceneAction? ?: return
                // The result must carry a devTag other than -1. The row at actionPosition is then
                // replaced with the returned device and loops.
                val devTag = data?.getIntExtra("devTag", -1) ?: return
                if (devTag==-1) return
                if (sceneAction is SceneActionDevice) {
                    val sceneDeviceInfo = sceneAction.deviceLoop.deviceInfo
                    val actions = sceneAction.deviceLoop.deviceLoops
                    actionAdapter?.editAction(actionPosition, sceneDeviceInfo, actions)
                }
            }
            902 -> {
                // A null item is stored as is. For condition_main this leaves no main tag, and
                // submit will show tip1.
                val sceneConditionIf = data?.getSerializableExtra("item") as SceneConditionIf?
                val conditionIndex = data?.getStringExtra("conditionIndex") ?: return
                when (conditionIndex) {
                    "condition_main" -> {
                        // Replacing the main condition clears every text on the main row and drops
                        // both secondary conditions. Those conditions can only be added under a
                        // device main, so they must not outlive it.
                        val stvIf = binding.stvIf
                        stvIf.leftString = ""
                        stvIf.setLeftIcon(0)
                        stvIf.rightTopString = ""
                        stvIf.rightString = ""
                        stvIf.rightBottomString = ""
                        stvIf.tag = sceneConditionIf
                        binding.stvLabelConditionOr.visibility = View.GONE
                        binding.stvConditionOr.visibility = View.GONE
                        binding.stvConditionOr.tag = null
                        binding.stvLabelConditionAnd.visibility = View.GONE
                        binding.stvConditionAnd.visibility = View.GONE
                        binding.stvConditionAnd.tag = null
                        if (sceneConditionIf is SceneConditionIfManual) { //手动执行
                            stvIf.leftString = getString(R.string.scene_condition_if_manual)
                            stvIf.setLeftIcon(R.mipmap.ic_scene_manual)
                        } else if (sceneConditionIf is SceneConditionIfTimingWhen) { //定时
                            val stringValue1 = getString(R.string.scene_condition_if_timing)
                            stvIf.leftString = stringValue1
                            stvIf.setLeftIcon(R.mipmap.ic_scene_timing)
                            stvIf.rightTopString = sceneConditionIf.time
                            stvIf.rightBottomString = sceneConditionIf.toWeekText(this)
                        } else if (sceneConditionIf is SceneConditionIfDevice) { //联动条件
                            val deviceInfo = sceneConditionIf.deviceLoop.deviceInfo
                            // The label joins each param as actionMsg followed by the quoted
                            // loopName, separated by spaces. For example, actionMsg on with
                            // loopName L1 gives on"L1".
                            val string = sceneConditionIf.deviceLoop.deviceLoops.joinToString(" ") { innerStatus: SceneDeviceParam ->
                                val status = "\"${innerStatus.loopName}\""
                                innerStatus.actionMsg + status
                            }
                            stvIf.leftString = deviceInfo.deviceName
                            stvIf.rightString = string
                            stvIf.setLeftIcon(R.mipmap.ic_scene_timing)
                        }
                    }
                    "condition_or" -> {
                        // The tag is stored and the row shown for any type. Only time-range and
                        // device conditions get their texts filled.
                        binding.stvConditionOr.tag = sceneConditionIf
                        binding.stvLabelConditionOr.visibility = View.VISIBLE
                        binding.stvConditionOr.visibility = View.VISIBLE

                        if (sceneConditionIf is SceneConditionIfTimingRange) {
                            val stringValue1 = getString(R.string.scene_condition_if_timing)
                            binding.stvConditionOr.leftString = stringValue1
                            binding.stvConditionOr.setLeftIcon(R.mipmap.ic_scene_timing)
                            // An all-day range shows the all-day string. Otherwise toTime formats
                            // the start and end.
                            binding.stvConditionOr.rightTopString = if (sceneConditionIf.allDay) {
                                getString(R.string.scene_create_step2_time_range_allDay)
                            } else {
                                sceneConditionIf.toTime()
                            }
                            binding.stvConditionOr.rightBottomString = sceneConditionIf.toWeekText(this)
                        } else if (sceneConditionIf is SceneConditionIfDevice) {
                            val deviceInfo = sceneConditionIf.deviceLoop.deviceInfo
                            val string = sceneConditionIf.deviceLoop.deviceLoops.joinToString(" ") { innerStatus: SceneDeviceParam ->
                                val status = "\"${innerStatus.loopName}\""
                                innerStatus.actionMsg + status
                            }
                            binding.stvConditionOr.leftString = deviceInfo.deviceName
                            // Clears the top and bottom texts a previous time-range condition may
                            // have left, since a device condition uses only rightString.
                            binding.stvConditionOr.rightTopString = ""
                            binding.stvConditionOr.rightBottomString = ""
                            binding.stvConditionOr.rightString = string
                            binding.stvConditionOr.setLeftIcon(R.mipmap.ic_scene_timing)
                        }
                    }
                    "condition_and" -> {
                        // Mirrors the "or" handling above for the "and" row and its label.
                        binding.stvConditionAnd.tag = sceneConditionIf
                        binding.stvLabelConditionAnd.visibility = View.VISIBLE
                        binding.stvConditionAnd.visibility = View.VISIBLE
                        if (sceneConditionIf is SceneConditionIfTimingRange) {
                            val stringValue1 = getString(R.string.scene_condition_if_timing)
                            binding.stvConditionAnd.leftString = stringValue1
                            binding.stvConditionAnd.setLeftIcon(R.mipmap.ic_scene_timing)
                            binding.stvConditionAnd.rightTopString = if (sceneConditionIf.allDay) {
                                getString(R.string.scene_create_step2_time_range_allDay)
                            } else {
                                sceneConditionIf.toTime()
                            }
                            binding.stvConditionAnd.rightBottomString = sceneConditionIf.toWeekText(this)
                        } else if (sceneConditionIf is SceneConditionIfDevice) {
                            val deviceInfo = sceneConditionIf.deviceLoop.deviceInfo
                            val string = sceneConditionIf.deviceLoop.deviceLoops.joinToString(" ") { innerStatus: SceneDeviceParam ->
                                val status = "\"${innerStatus.loopName}\""
                                innerStatus.actionMsg + status
                            }
                            binding.stvConditionAnd.leftString = deviceInfo.deviceName
                            binding.stvConditionAnd.rightTopString = ""
                            binding.stvConditionAnd.rightBottomString = ""
                            binding.stvConditionAnd.rightString = string
                            binding.stvConditionAnd.setLeftIcon(R.mipmap.ic_scene_timing)
                        }
                    }
                }
            }

        }
    }

    /**
     * 自定义场景icon
     */
    private fun setIcon(innerSceneBean: InnerSceneBean?) {

        // The bean is stored even when null. The name is filled from the icon only if the user has
        // not typed one, so typed text is kept.
        this.innerSceneBean = innerSceneBean
        if (innerSceneBean != null) {
            val text = binding.stvInfoName.editText.text
            if (text.isNullOrEmpty()) {
                binding.stvInfoName.editText.setText(innerSceneBean.name)
            }
            // innerSceneBean.icon is used as a drawable resource id.
            binding.stvInfoIcon.setRightTvDrawableRight(ContextCompat.getDrawable(this, innerSceneBean.icon))
        }
    }

    /**
     * 获取只有一项(删除)的下拉列表
     */
    private val popMenuItemDelete: List<CreateScenePopMenuEntity>
        get() {
            // A single red item, so callers can treat position 0 as delete.
            val delay = getString(R.string.scene_create_action_group_timeout_menu)
            val deleteColor = ContextCompat.getColor(this, R.color.qmui_config_color_red)
            return listOf(CreateScenePopMenuEntity(delay, color = deleteColor))
        }

    /**
     * 获取第二条件列表
     */
    private val popMenuItemSecondCondition: List<CreateScenePopMenuEntity>
        get() {
            // A single uncoloured item that leads to adding another condition.
            val secondCondition = getString(R.string.scene_create_condition_second_menu)
            return listOf(CreateScenePopMenuEntity(secondCondition))
        }

    /**
     * 显示下拉列表
     */
    private fun showActionItemPopMenu(
        ancestor: View, menus: List<CreateScenePopMenuEntity>,
        listener: OnPopMenuItemClickListener
    ) {
        // The popup is anchored to the tapped view, shifted 20 dp left, destroyed on dismiss and
        // shown without a dim background. The menus are copied into a mutable list for
        // CreateScenePopMenu.
        XPopup.Builder(this)
            .atView(ancestor)
            .offsetX(QMUIDisplayHelper.dp2px(this, -20))
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .asCustom(CreateScenePopMenu(this, menus.toMutableList(), listener))
            .show()

    }

    /**
     * Fills the form from a loaded detail. It relies on actionAdapter already existing, since rows
     * are added through ?.. The detail's implType and conditionType codes are the same ones the
     * submit handler writes.
     */
    private fun setupEditInfo(detail: SceneDetailBean) {
        binding.stvInfoName.editText.setText(detail.sceneName)
        binding.stvAppNotify.setCbChecked(detail.notice == 1)
        // A sceneImage that is missing or not an integer leaves the icon unset.
        detail.sceneImage?.toIntOrNull()?.let { icon ->
            setIcon(InnerSceneBean(icon))
        }
        // Each implDevice becomes an action row. Missing actions become an empty list, and missing
        // delays become 0.
        detail.implDevices.forEach {
            val info = SceneDeviceInfo()
            info.id = it.deviceId
            info.deviceName = it.deviceName
            val actions = it.actions?.map { action ->
                SceneDeviceParam().also { deviceParam ->
                    deviceParam.actionMsg = action.actionMsg
                    deviceParam.actionMark = action.actionMark
                    deviceParam.loopNumber = action.loopNumber
                    deviceParam.loopName = action.loopName
                }
            } ?: listOf()
            actionAdapter?.addData(CreateSceneActionEntity(info, actions, beforeTimeout = it.beforeDeferred ?: 0L, afterTimeout = it.afterDeferred ?: 0L))
        }


        // The value goes through toString, toFloat and toInt, so 3, "3" and a Double 3.0 all give
        // 3. A non-numeric string makes toFloat throw.
        val conditionType = (detail.main as? Map<*, *>)?.get("conditionType")?.toString()?.toFloat()?.toInt()
        when (detail.implType) {
            1 -> { //手动
                binding.stvIf.tag = SceneConditionIfManual
                binding.stvIf.leftString = getString(R.string.scene_condition_if_manual)
                binding.stvIf.setLeftIcon(R.mipmap.ic_scene_manual)
            }
            2 -> {
                // A device main is restored only when conditionType is 3. Any other value under
                // implType 2 leaves the main row's manual default from initView.
                if (conditionType == 3) {
                    val touch = ConditionTouch.fromMap(detail.main as? Map<String, Any>)
                    val deviceIcon = IconData.deviceIcon(touch.deviceImage)
                    val deviceInfo = SceneDeviceInfo.fromSceneTouch(touch)
                    val induction = touch.induction.map { SceneDeviceParam.fromSceneLoop(it) }
                    // The label here puts the quoted loopName before actionMsg, for example
                    // "L1"on.
                    val statusString = induction.joinToString(" ") { p1 ->
                        "\"${p1.loopName}\"${p1.actionMsg}" }

                    binding.stvIf.tag = SceneConditionIfDevice(SceneDeviceLoop(deviceInfo, induction))
                    binding.stvIf.leftString = touch.deviceName
                    binding.stvIf.setLeftIcon(deviceIcon)
                    binding.stvIf.rightString = statusString

                    // Returning here ends the whole method. When condition1 is missing, condition2
                    // is not read either.
                    val condition1Map = detail.second?.condition1 as? Map<String, Any> ?: return
                    val condition1Type = condition1Map["conditionType"]?.toString()?.toFloat()?.toInt()
                    // condition1 of type 3 is rebuilt as a device condition on the "or" row, which
                    // is then shown.
                    if (condition1Type == 3) {
                        val condition1Device = ConditionTouch.fromMap(condition1Map)
                        val condition1DeviceInfo = SceneDeviceInfo.fromSceneTouch(condition1Device)
                        val condition1Induction = condition1Device.induction.map { SceneDeviceParam.fromSceneLoop(it) }
                        val condition1StatusString = condition1Induction.joinToString(" ") { p1 -> "\"${p1.loopName}\"${p1.actionMsg}" }
                        binding.stvConditionOr.tag = SceneConditionIfDevice(SceneDeviceLoop(condition1DeviceInfo, condition1Induction))
                        binding.stvConditionOr.leftString = condition1Device.deviceName
                        binding.stvConditionOr.setLeftIcon(IconData.deviceIcon(condition1Device.deviceImage))
                        binding.stvConditionOr.rightString = condition1StatusString
                        binding.stvConditionOr.visibility = View.VISIBLE
                        binding.stvLabelConditionOr.visibility = View.VISIBLE
                    }
                    // condition1 of type 2 is rebuilt as a time range. Missing start or end times
                    // become empty strings, and circle2WeekArr turns cycle into the week array.
                    if (condition1Type == 2) {
                        val condition1Time = ConditionTimingRange.fromMap(condition1Map)
                        val weekArray = SceneConditionIfTimingRange.circle2WeekArr(condition1Time.cycle)
                        val startTime = condition1Time.times?.startTime ?: ""
                        val endTime = condition1Time.times?.endTime ?: ""
                        val condition1TimeRange = SceneConditionIfTimingRange(weekArray, startTime, endTime, condition1Time.allDay)
                        binding.stvConditionOr.tag = condition1TimeRange
                        val text = getString(R.string.scene_condition_if_timing)
                        binding.stvConditionOr.leftString = text
                        binding.stvConditionOr.setLeftIcon(R.mipmap.ic_scene_timing)
                        binding.stvConditionOr.rightTopString = if (condition1TimeRange.allDay) {
                            getString(R.string.scene_create_step2_time_range_allDay)
                        } else {
                            condition1TimeRange.toTime()
                        }
                        binding.stvConditionOr.rightBottomString = condition1TimeRange.toWeekText(this)
                        binding.stvConditionOr.visibility = View.VISIBLE
                        binding.stvLabelConditionOr.visibility = View.VISIBLE
                    }

                    // Only a time-range condition2 (type 2) is restored into the "and" row.
                    val condition2Map = detail.second?.condition2 as? Map<String, Any> ?: return
                    val condition2Type = condition2Map["conditionType"]?.toString()?.toFloat()?.toInt()
                    if (condition2Type == 2) {
                        val condition1Time = ConditionTimingRange.fromMap(condition2Map)
                        val weekArray = SceneConditionIfTimingRange.circle2WeekArr(condition1Time.cycle)
                        val startTime = condition1Time.times?.startTime ?: ""
                        val endTime = condition1Time.times?.endTime ?: ""
                        val condition2TimeRange = SceneConditionIfTimingRange(weekArray, startTime, endTime, condition1Time.allDay)
                        binding.stvConditionAnd.tag = condition2TimeRange
                        val text = getString(R.string.scene_condition_if_timing)
                        binding.stvConditionAnd.leftString = text
                        binding.stvConditionAnd.setLeftIcon(R.mipmap.ic_scene_timing)
                        binding.stvConditionAnd.rightTopString = if (condition2TimeRange.allDay) {
                            getString(R.string.scene_create_step2_time_range_allDay)
                        } else {
                            condition2TimeRange.toTime()
                        }
                        binding.stvConditionAnd.rightBottomString = condition2TimeRange.toWeekText(this)
                        binding.stvConditionAnd.visibility = View.VISIBLE
                        binding.stvLabelConditionAnd.visibility = View.VISIBLE
                    }

                }
            }
            3 -> { //定时
                // The timed main rebuilds its week array from cycle and restores actionTime, shown
                // on the top right with the week text below.
                val msMain = ConditionTimingWhen.fromMap(detail.main as? Map<String, Any>)
                val weekArray = SceneConditionIfTimingWhen.circle2WeekArr(msMain.cycle)
                val sciWhen = SceneConditionIfTimingWhen(weekArray, msMain.actionTime)
                binding.stvIf.tag = sciWhen
                binding.stvIf.leftString = getString(R.string.scene_condition_if_timing)
                binding.stvIf.setLeftIcon(R.mipmap.ic_scene_timing)
                binding.stvIf.rightTopString = sciWhen.time
                binding.stvIf.rightBottomString = sciWhen.toWeekText(this)

            }
        }

    }

    companion object {

        /**
         * [homeId] 家庭id
         */
        fun start(context: Context?, homeId: String) {
            // A null context does nothing. Without a sceneId the screen opens in create mode.
            context ?: return
            context.startActivity(Intent(context, CreateSceneActivity::class.java).apply { putExtra("homeId", homeId) })
        }

        fun edit(context: Context?, homeId: String, sceneId: String){
            // Passing sceneId opens the screen in edit mode, which loads the detail and shows the
            // delete button.
            context ?: return
            context.startActivity(Intent(context, CreateSceneActivity::class.java).apply { putExtra("homeId", homeId)
            putExtra("sceneId", sceneId)})
        }

    }

}
