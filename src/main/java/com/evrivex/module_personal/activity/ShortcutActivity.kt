/*
 * Lets the user keep up to four quick shortcuts, picked from scenes and loops, across three lists:
 * the current shortcuts, all scenes, and a loop list split into sections. The view model's scenes,
 * loops and shortcuts LiveData feed the three adapters. The shortcut adapter's data is the shared
 * state that both isShortcut overloads read to style each select button, so the other two adapters
 * are redrawn whenever that list changes. Adding a shortcut appends a new bean locally and then
 * calls saveSceneShortcut. Deleting one removes it locally and calls deleteShortcut only when the
 * bean carries a quickId.
 */
package com.evrivex.module_personal.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.ShortcutBean.DeviceQuichesBean
import com.example.lib_common.entity2.ShortcutLoopBean
import com.example.lib_common.utils.IconData
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityShortcutBinding
import com.evrivex.module_personal.vm.ShortcutModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ShortcutActivity : BaseActivity<ActivityShortcutBinding, ShortcutModel>() {
    /**
     * Renders every scene with a select button whose state reflects whether the scene is already
     * in the shortcut list.
     */
    private var sceneAdapter: BaseQuickAdapter<SceneListBean.SceneList, BaseViewHolder>? = null
    /**
     * Its data list is the working shortcut set: the four-item cap, both isShortcut checks and the
     * delete flow all read or change it.
     */
    private var shortcutAdapter: BaseQuickAdapter<ShortcutBean.DeviceQuichesBean, BaseViewHolder>? =
        null
    /**
     * Holds one header section followed by one non-header section per loop, each wrapping a
     * ShortcutLoopBean.
     */
    private var loopAdapter: BaseSectionQuickAdapter<LoopSection, BaseViewHolder>? = null

    override fun initViewModel(): ShortcutModel {
        return ShortcutModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.personal_shortcut_title)
    }

    /**
     * The order matters: initView builds the adapters before the observers are attached and before
     * refresh starts loading. The observers use safe calls, so a value delivered while an adapter
     * is still null would be silently dropped.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.initHome()
        initView()
        viewModel.scenes.observe(this) {
            sceneAdapter?.setList(it)
        }
        viewModel.loops.observe(this) {
            // Only one fixed header is built, so every loop is grouped under that single section
            // regardless of its room.
            val list = mutableListOf(LoopSection(true, "区域"))
            list.addAll(it.map { item -> LoopSection(false, loop = item) })
            loopAdapter?.setList(list)
        }
        viewModel.shortcuts.observe(this) {
            shortcutAdapter?.setList(it)
            // Scene and loop rows are redrawn here because their selected or unselected button
            // look depends on the shortcut list that just changed.
            sceneAdapter?.notifyDataSetChanged()
            loopAdapter?.notifyDataSetChanged()
        }
        refresh()
    }

    /**
     * Starts three independent loads whose results come back only through the observers in
     * initViewObservable, so they can arrive in any order.
     */
    private fun refresh() {
        viewModel.getAllScene()
        viewModel.getLoops_2()
        viewModel.getShortcuts_2()
    }

    private fun initView() {
        // The spinner is cleared after a fixed 2000 ms, whether or not the three loads have
        // finished.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            refresh()
            // 延迟关闭刷新动画
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }
        // Lays the scenes out as a 4-column grid with 8 dp horizontal and 13 dp vertical spacing,
        // without outer edge spacing.
        findViewById<RecyclerView>(R.id.recycler_scene_all).addItemDecoration(
            GridSpacingItemDecoration(
                4, QMUIDisplayHelper.dp2px(this, 8), QMUIDisplayHelper.dp2px(this, 13), false
            )
        )
        sceneAdapter = object : BaseQuickAdapter<SceneListBean.SceneList, BaseViewHolder>(
            R.layout.activity_shortcut_scene_item2
        ) {
            init {
                addChildClickViewIds(R.id.btn_select)
            }

            override fun convert(holder: BaseViewHolder, item: SceneListBean.SceneList) {
                // The type label is the same system-scene string for every row.
                holder.setImageResource(R.id.iv_icon, IconData.sceneIcon(item.sceneImage))
                    .setText(R.id.tv_name, item.sceneName)
                    .setText(R.id.tv_type, getString(R.string.scene_model_type_sys))

                // Selected buttons get a theme fill with white text, and unselected ones a white
                // fill with theme text. Both keep the same 1 dp theme border, so only the fill,
                // text colour and label change.
                val btn: QMUIRoundButton = holder.getView(R.id.btn_select)
                // 已在快捷列表中
                if (isShortcut(item)) {
                    // 设置边框的线条宽度和颜色
                    btn.setStrokeData(
                        QMUIDisplayHelper.dp2px(context, 1),
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_theme))
                    )
                    btn.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_theme
                        )
                    )
                    btn.setTextColor(ContextCompat.getColor(context, R.color.white))
                    btn.setText(R.string.scene_create_icons_label_select)
                } else {
                    // 设置边框的线条宽度和颜色
                    btn.setStrokeData(
                        QMUIDisplayHelper.dp2px(context, 1),
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_theme))
                    )
                    btn.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    btn.setTextColor(ContextCompat.getColor(context, R.color.color_theme))
                    btn.setText(R.string.scene_create_icons_label_choose)
                }
            }

        }.apply {
            // Tapping an already selected scene does nothing, so removal is only possible from the
            // shortcut list's delete icon.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_select) {
                    val scene = getItem(position) ?: return@setOnItemChildClickListener
                    if (isShortcut(scene)) {
                        // 已在快捷列表中
                    } else {
                        // 是否超出最大数量
                        val list = shortcutAdapter?.data ?: listOf()
                        // The cap covers scenes and loops together. For example, with two scene
                        // shortcuts and two loop shortcuts the size is 4, so adding another scene
                        // only shows the tip and changes nothing.
                        if (list.size >= 4) {
                            viewModel.showToast(getString(R.string.personal_shortcut_tip2))
                            return@setOnItemChildClickListener
                        }

                        // 收藏
                        val shortcutBean = DeviceQuichesBean()
                        // Type "1" marks a scene shortcut. The shortcut adapter's convert and
                        // isShortcut both branch on this value.
                        shortcutBean.type = "1"
                        val sceneBean = DeviceQuichesBean.SceneBean()
                        sceneBean.sceneImage = scene.sceneImage
                        sceneBean.sceneId = scene.id
                        sceneBean.sceneName = scene.sceneName
                        shortcutBean.scene = sceneBean
                        shortcutAdapter?.addData(shortcutBean)
                        // The new bean has no quickId until the save reloads the shortcuts, so
                        // deleting it before then only removes it from the list (see the quickId
                        // check below).
                        viewModel.saveSceneShortcut(listOf(shortcutBean))
                        // Only the tapped row is redrawn. isShortcut now finds the bean that
                        // addData just appended, so the button switches to its selected look
                        // before the save returns.
                        sceneAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_scene_all).adapter = sceneAdapter


        // Shortcuts use a 4-column grid, matching the cap of four, with 10 dp horizontal spacing.
        findViewById<RecyclerView>(R.id.recycler_quick).addItemDecoration(
            GridSpacingItemDecoration(
                4, QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 13), false
            )
        )
        shortcutAdapter = object : BaseQuickAdapter<DeviceQuichesBean, BaseViewHolder>(
            R.layout.activity_shortcut_scene_item1
        ) {
            init {
                addChildClickViewIds(R.id.iv_del)
            }

            override fun convert(holder: BaseViewHolder, item: DeviceQuichesBean) {
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                // Scene shortcuts read item.scene and loop shortcuts read item.loop, so each bean
                // is expected to have the field that matches its type filled in.
                if (item.type == "1") {
                    // 场景
                    ivIcon.setImageResource(IconData.sceneIcon(item.scene.sceneImage))
                    holder.setText(R.id.tv_name, item.scene.sceneName)
                } else if (item.type == "2") {
                    // Loop icons come from the same scene icon table, using the loop's image key.
                    ivIcon.setImageResource(IconData.sceneIcon(item.loop.loopImage))
                    holder.setText(R.id.tv_name, item.loop.loopName)
                }
            }

        }.apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_del) {
                    val item = getItem(position) ?: return@setOnItemChildClickListener
                    // The item is removed before the other lists are notified, so isShortcut no
                    // longer finds it when those rows rebind and their buttons return to the
                    // unselected look.
                    remove(item)
                    if (item.type == "1") {
                        sceneAdapter?.notifyDataSetChanged()
                    }
                    if (item.type == "2") {
                        loopAdapter?.notifyDataSetChanged()
                    }
                    // A bean added in this session without a quickId exists only in the local
                    // list, so there is nothing to delete on the server.
                    if (!item.quickId.isNullOrEmpty()) {
                        viewModel.deleteShortcut(item.quickId)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_quick).adapter = shortcutAdapter

        // A transparent 10 dp divider acts as plain vertical spacing between loop rows.
        findViewById<RecyclerView>(R.id.recycler_other).addItemDecoration(
            DividerLineItemDecoration(this).setDividerColor(
                ContextCompat.getColor(
                    this, R.color.transparent
                )
            ).setPaintWidth(QMUIDisplayHelper.dp2px(this, 10))
        )
        // In this adapter's constructor the first layout is the section header and the second is
        // the normal loop row.
        loopAdapter = object : BaseSectionQuickAdapter<LoopSection, BaseViewHolder>(
            R.layout.activity_shortcut_other_item1, R.layout.activity_shortcut_other_item2
        ) {
            init {
                addChildClickViewIds(R.id.btn_select)
            }

            override fun convert(helper: BaseViewHolder, item: LoopSection) {
                val loop = item.loop
                helper.setImageResource(R.id.iv_icon, IconData.sceneIcon(loop?.loopImage))
                    .setText(R.id.tv_name, loop?.loopName).setText(R.id.tv_room, loop?.loopDataId)

                val btn: QMUIRoundButton = helper.getView(R.id.btn_select)
                // 已在快捷列表中
                if (isShortcut(item.loop)) {
                    // 设置边框的线条宽度和颜色
                    btn.setStrokeData(
                        QMUIDisplayHelper.dp2px(context, 1),
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_theme))
                    )
                    btn.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_theme
                        )
                    )
                    btn.setTextColor(ContextCompat.getColor(context, R.color.white))
                    btn.setText(R.string.scene_create_icons_label_select)
                } else {
                    // 设置边框的线条宽度和颜色
                    btn.setStrokeData(
                        QMUIDisplayHelper.dp2px(context, 1),
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_theme))
                    )
                    btn.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    btn.setTextColor(ContextCompat.getColor(context, R.color.color_theme))
                    btn.setText(R.string.scene_create_icons_label_choose)
                }
            }

            // Headers show only the section's room text, which here is the single fixed title
            // built in the loops observer.
            override fun convertHeader(helper: BaseViewHolder, item: LoopSection) {
                helper.setText(R.id.tv_room, item.room)
            }
        }.apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_select) {
                    // Header sections carry no loop, so a click that resolves to a header returns
                    // early.
                    val loop = getItem(position).loop ?: return@setOnItemChildClickListener
                    if (isShortcut(loop)) {
                        // 已在快捷列表中
                    } else {
                        // 是否超出最大数量
                        val list = shortcutAdapter?.data ?: listOf()
                        if (list.size >= 4) {
                            viewModel.showToast(getString(R.string.personal_shortcut_tip2))
                            return@setOnItemChildClickListener
                        }

                        // 收藏
                        val shortcutBean = DeviceQuichesBean()
                        // Type "2" marks a loop shortcut. Only the loop's data id, name and image
                        // are copied into the bean.
                        shortcutBean.type = "2"
                        val loopBean = DeviceQuichesBean.LoopBean()
                        loopBean.loopDataId = loop.loopDataId
                        loopBean.loopName = loop.loopName
                        loopBean.loopImage = loop.loopImage
                        shortcutBean.loop = loopBean
                        shortcutAdapter?.addData(shortcutBean)
                        viewModel.saveSceneShortcut(listOf(shortcutBean))
                        // The position here counts the header row too, so notifyItemChanged
                        // targets the same row that was clicked.
                        loopAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_other).adapter = loopAdapter
    }

    /**
     * Matches a scene shortcut whose sceneId equals the scene's id. Loop shortcuts never match
     * because of the type check.
     */
    private fun isShortcut(item: SceneListBean.SceneList): Boolean {
        return (shortcutAdapter?.data ?: listOf()).any {
            it.type == "1" && it.scene?.sceneId == item.id
        }
    }

    /**
     * A null loop, as on header sections, is never treated as a shortcut. Otherwise a loop matches
     * a type "2" shortcut with the same loopDataId.
     */
    private fun isShortcut(item: ShortcutLoopBean?): Boolean {
        if (item == null) return false
        return (shortcutAdapter?.data ?: listOf()).any {
            it.type == "2" && it.loop?.loopDataId == item.loopDataId
        }
    }

    companion object {
        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ShortcutActivity::class.java))
        }
    }
}
