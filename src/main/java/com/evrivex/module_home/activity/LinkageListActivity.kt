/*
 * Shows the devices linked to one device loop as an expandable two-level list and lets the user
 * add, edit or delete those linkages. selectLinkage loads RelationBean records, and getData turns
 * each into a RootNode with ItemNode children, records every entry's original action mark in
 * originData and queues entries marked 1 in needSetData. Action edits in onNodeItemClick are
 * compared with originData to add, update or drop the device's pending entry, and devices chosen
 * from the right menu are queued directly. The set button turns needSetData into insert JSON and
 * sends it, while the head's set button sends a single delete at once. device and loop must be
 * assigned before initEnd runs, because every request reads them.
 */
package com.evrivex.module_home.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.dialog.ProgressDialog
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity.RelationBean
import com.example.lib_common.entity.RelationBean.LoopDatasBean
import com.example.lib_common.netservice2.linkage.LinkageInteractor
import com.example.lib_common.uiutils.IData
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLinkageListBinding
import com.evrivex.module_home.linkage.ItemNode
import com.evrivex.module_home.linkage.NodeSectionAdapter
import com.evrivex.module_home.linkage.RootNode
import com.evrivex.module_home.linkage.RootNodeProvider
import com.evrivex.module_home.linkage.SecondNodeProvider
import kotlinx.android.synthetic.main.activity_linkage_list.*
import java.util.concurrent.TimeUnit

/**
 * Passes itself to NodeSectionAdapter as both the head listener and the item listener, so all
 * clicks in the list come back to this activity.
 */
class LinkageListActivity : BaseActivity<ActivityLinkageListBinding, BaseViewModel>(),
    RootNodeProvider.HeadListener, SecondNodeProvider.NodeItemListener {
    /**
     * 联动设置
     * */

    lateinit var device: Device

    /**
     * Its loopNumber and loopType are added, together with the device fields, to every load,
     * insert and delete request.
     */
    lateinit var loop: DeviceLoop

    /**
     * Holds the last loaded list; after a delete succeeds, the entries with the deleted deviceId
     * are removed from it.
     */
    var deleteLinkageList: MutableList<RelationBean> = mutableListOf()

    /**
     * Created when the field is initialised, so the same adapter lives for the whole activity and
     * each reload only replaces its list.
     */
    val nodeAdapter = NodeSectionAdapter(this, this)

    //预存需要设置的请求数组
    val needSetData = mutableListOf<RootNode>()
    /**
     * Keyed by implement, loopNumber and loopType joined as text, with the action mark at load
     * time as the value; for example implement "A1", loopNumber 2 and loopType 3 give the key
     * "A123".
     */
    val originData = hashMapOf<String, String>()
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_linkage_list
    override fun initViewModel(): BaseViewModel = BaseViewModel()

    /**
     * The loading shown here is dismissed in selectLinkage's doFinally, on success and on error
     * alike.
     */
    override fun initEnd() {
        viewModel.showLoading()
        selectLinkage()
    }

    /**
     * Each successful load replaces the whole list, and getData clears needSetData and originData
     * first, so unsent edits are discarded.
     */
    private fun selectLinkage() {
        LinkageInteractor
            .selectLinkage(device.homeId.toLong(), device.deviceDefaultIndex, loop.loopNumber)
            .doFinally {
                // Ends both the pull-to-refresh spinner and the loading dialog, whichever of the
                // two started the load.
                swipeRefreshLayout.isRefreshing = false
                viewModel.dismissLoading()
            }
            .subscribe({
                println(it)
                nodeAdapter.setList(getData(it))
                deleteLinkageList = it
            }, {
                // On error only the trace is printed, and the list stays as it was.
                it.printStackTrace()
            })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initAdapter()
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_blue))
        swipeRefreshLayout.setOnRefreshListener {
            selectLinkage()
        }
        // Only the first tap in each two-second window is handled; taps at 0 s, 1 s and 2.5 s
        // handle the first and the third.
        butSet.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .subscribe({
                val deleteArr = mutableListOf<RelationBean>()
                // An empty queue means nothing has changed since the last load, so no request is
                // sent.
                if (needSetData.isEmpty()) {
                    viewModel.showToast(getString(R.string.home_no_change))
                    return@subscribe
                }

                val insertArr = mutableListOf<Any>()
                needSetData.forEach { root ->
                    if (root.implementDatasBean.mark == "0") {
                    }
                    // Roots whose loop data is null or empty are skipped. A linked map keeps the
                    // keys in insertion order, so the JSON fields always come out in the same
                    // order.
                    if (!root.implementDatasBean.loopDatas.isNullOrEmpty()) {
                        val addMap = linkedMapOf<String, Any>()
                        with(addMap) {
                            addMap["deviceDefaultIndex"] = device.deviceDefaultIndex
                            addMap["gatewayIndex"] = device.gatewayIndex
                            addMap["homeId"] = device.homeId
                            addMap["loopNumber"] = loop.loopNumber
                            addMap["loopType"] = loop.loopType
                            // The list itself is copied, but its LoopDatasBean objects are still
                            // shared with the root.
                            val second = arrayListOf<LoopDatasBean>()
                            second.addAll(root.implementDatasBean.loopDatas)
                            addMap["loopDateList"] = second
                        }
                        insertArr.add(addMap)
                    }
                }
                //删除设备为空
                val deleteJson = if (deleteArr.size != 0) GsonUtils.getGson()
                    .toJson(deleteArr) else "".apply { }
                //增加设备json
                val insertJson = GsonUtils.getGson().toJson(insertArr)

                println(deleteJson)
                println(insertJson)

                // Closing the dialog reloads the list, which rebuilds originData and needSetData
                // from the server's answer.
                val dialog = ProgressDialog().apply {
                    setDismissConsumer { selectLinkage() }
                }
                dialog.show(supportFragmentManager, "javaClass")
                // The flag stays true while the request runs; doFinally and onDestroy both reset
                // it, so it is cleared even if the activity closes mid-request.
                IData.startSetLinkage = true
                LinkageInteractor
                    .setLinkage(insertJson, deleteJson)
                    .doFinally {
                        IData.startSetLinkage = false
                        dialog.dismiss()
                    }
                    .subscribe({
                        // The successes are count minus timeOut; with count 5 and timeOut 1 the
                        // toast shows 4 successes and 1 timeout.
                        viewModel.showToast(getString(R.string.common_success) + (it.count - it.timeOut) + getString(
                            R.string.common_timeout
                        ) + it.timeOut)
                    }, { it.printStackTrace() })
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        // Clears the flag in case a set request is still running when the activity closes.
        IData.startSetLinkage = false
        super.onDestroy()
    }

    override fun getTitleText(): CharSequence = getString(R.string.linkage_device)
    override fun rightMenuVisibility(): Int = View.VISIBLE
    override fun rightMenuIcon(): Int = R.mipmap.ic_toolbar_menu_add
    override fun registerRxBus(): Boolean = true

    /**
     * Both handled events carry a Device and act on every root whose device matches it; any other
     * event is ignored.
     */
    override fun eventComing(t: BusEvent?) {
        when (t?.what) {
            269 -> {
                val device = t.data as Device
                println("添加场景成功=${device.deviceId}")
                nodeAdapter.data.forEachIndexed { index, it ->
                    if (it is RootNode) {
                        val data = it.implementDatasBean
                        // A root matches when its deviceType and deviceId combined equal the
                        // event's barCode, or when its own barCode equals the event's barCode
                        // converted by HexUtil.intTo8Hex.
                        if (data.deviceType + data.deviceId == device.barCode || data.barCode == HexUtil.intTo8Hex(
                                device.barCode.toInt()
                            )
                        ) {
                            // "0" is the same mark onNodeItemClick sets when a root's actions
                            // again equal the loaded ones.
                            data.mark = "0"
                            nodeAdapter.notifyItemChanged(index)
                            viewModel.showToast(data.deviceName + " " + getString(R.string.home_set_success))
                        }
                    }
                }
            }
            270 -> {
                //移除场景
                val delScene = t.data as Device
                println("删除场景成功=${delScene.deviceId}")
                //移除联动场景
                nodeAdapter.data.toList().forEach {
                    if (it is RootNode) {
                        val data = it.implementDatasBean
                        if (data.deviceType + data.deviceId == delScene.barCode || data.barCode == HexUtil.intTo8Hex(
                                delScene.barCode.toInt()
                            )
                        ) {
                            nodeAdapter.remove(it)
                            if (needSetData.isNotEmpty()) {
                                // The pending entries for the removed device, matched by deviceId,
                                // are dropped so the set button will not send them.
                                needSetData.toList().forEach { root ->
                                    if (root.implementDatasBean.deviceId == data.deviceId) {
                                        needSetData.remove(root)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Loads the devices that can be linked to this loop and shows their names in a single-choice
     * dialog.
     */
    override fun rightMenuClick(): View.OnClickListener = View.OnClickListener {
        viewModel.showLoading()
        LinkageInteractor.selectLinkageDevice(
            device.homeId.toLong(),
            device.deviceType,
            loop.loopType,
            device.gatewayIndex
        )
            .doFinally {
                viewModel.dismissLoading()
            }
            .subscribe({ datas ->
                Components.showSingleChoiceDialog(this,
                    getString(R.string.home_choose_linkage),
                    Array(datas.size) { "" }
                        .also { for (index in it.indices) it[index] = datas[index].deviceName }
                ) {
                    val data = datas[it]
                    val children = mutableListOf<BaseNode>()
                    for (index in data.loopDatas.indices) {
                        val chooseData = data.loopDatas[index]
                        // Fills the same three fields that getData fills, so the new entries look
                        // like loaded ones.
                        chooseData.implement = data.barCode
                        chooseData.keyDelayed = "1"
                        chooseData.deviceDefaultIndex = data.deviceDefaultIndex
                        children.add(ItemNode(chooseData))
                    }
                    val choose = RootNode(children, data)
                    nodeAdapter.addData(choose)
                    // The same RootNode is both shown and queued without comparing against
                    // originData, so the set button always sends it.
                    needSetData.add(choose)
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.adapter = nodeAdapter
        recyclerView.scheduleLayoutAnimation()
    }

    private fun getEntity(): MutableList<BaseNode> {
        val lv0 = mutableListOf<BaseNode>()
        for (i in 0..7) {
            val lv1 = ItemNode(getString(R.string.home_action), "Root " + i + " - SecondNode 0")
            val lv2 = ItemNode(getString(R.string.home_action),"Root " + i + " - SecondNode 1")
            val lv3 = ItemNode(getString(R.string.home_action),"Root " + i + " - SecondNode 2")
            val lv4 = ItemNode(getString(R.string.home_action),"Root " + i + " - SecondNode 3")
            val lv5 = ItemNode(getString(R.string.home_action),"Root " + i + " - SecondNode 4")
            val lv1Node: MutableList<BaseNode> = mutableListOf<BaseNode>()
            lv1Node.add(lv1)
            lv1Node.add(lv2)
            lv1Node.add(lv3)
            lv1Node.add(lv4)
            lv1Node.add(lv5)
            val root = RootNode(lv1Node, "Root Node " + i)
            if (i == 1) {
                root.isExpanded = false
            }
            lv0.add(root)
        }
        return lv0
    }

    /**
     * Builds one RootNode per relation and rebuilds both caches from scratch. A relation with no
     * loop data still gets a root, but its mark is left unchanged and it is never queued.
     */
    private fun getData(relation: List<RelationBean>): List<BaseNode> {
        val nodeList = mutableListOf<BaseNode>()
        needSetData.clear()
        originData.clear()
        for (data in relation) {
            val loop = mutableListOf<BaseNode>()
            val needSetLoop = mutableListOf<BaseNode>()
            for (index in data.loopDatas.indices) {
                val linkage = data.loopDatas[index]
                linkage.implement = data.barCode
                linkage.keyDelayed = "1"
                linkage.deviceDefaultIndex = data.deviceDefaultIndex
                // The relation's mark is overwritten on each pass, so it ends up as the last
                // entry's mark; marks 0 then 1 leave "1".
                data.mark = "${linkage.mark}"
                loop.add(ItemNode(linkage))
                originData["${linkage.implement}${linkage.loopNumber}${linkage.loopType}"] =
                    linkage.actionMark
                if (linkage.mark == 1) {
                    // A separate ItemNode wraps the same bean, so later edits are seen by both
                    // roots.
                    needSetLoop.add(ItemNode(linkage))
                }
            }
            nodeList.add(RootNode(loop, data))
            if (needSetLoop.isNotEmpty()) {
                // The queued root shares the same RelationBean, so the set button sends all of its
                // loop data, not only the entries marked 1.
                val needSet1 = RootNode(needSetLoop, data)
                needSetData.add(needSet1)
            }
        }
        return nodeList
    }

    override fun onHeadClick(
        helper: BaseViewHolder,
        view: View,
        data: RootNode?,
        position: Int,
        baseId: Int,
        childs: MutableList<BaseNode>?
    ) {
    }

    /**
     * After confirmation, sends a single delete for the linked device, with an empty insert JSON;
     * implIndex is the linked device's deviceDefaultIndex.
     */
    override fun onSetClick(
        helper: BaseViewHolder,
        view: View,
        data: RootNode?,
        position: Int,
        baseId: Int,
        list: MutableList<BaseNode>?
    ) {
        println("点击头部设置按钮")
        //去除联动
        if (data != null) {
            println(data.implementDatasBean.deviceName)
            Components.showMessageNegativeDelDialog(
                this,
                getString(R.string.common_delete) + "(" + data.implementDatasBean.deviceName + ")" + getString(R.string.home_linkage)
            ) { dialog, index ->
                dialog?.dismiss()
                val bean = data.implementDatasBean
                val delMap = linkedMapOf<String, Any>()
                delMap["deviceDefaultIndex"] = device.deviceDefaultIndex
                delMap["gatewayIndex"] = device.gatewayIndex
                delMap["homeId"] = device.homeId
                delMap["loopNumber"] = loop.loopNumber
                delMap["loopType"] = loop.loopType
                delMap["implIndex"] = bean.deviceDefaultIndex
                val delList = mutableListOf<LinkedHashMap<String, Any>>()
                delList.add(delMap)
                val delJson = GsonUtils.getGson().toJson(delList)
                println(delJson)
                println("")
                viewModel.showLoading()
                LinkageInteractor
                    .setLinkage("", delJson)
                    .doFinally {
                        viewModel.dismissLoading()
                    }
                    .subscribe({
                        // The list is not reloaded; the root, its pending entries and its
                        // deleteLinkageList records are removed locally, each matched by deviceId.
                        nodeAdapter.remove(data)
                        if (needSetData.isNotEmpty()) {
                            needSetData.toList().forEach { root ->
                                if (root.implementDatasBean.deviceId == data.implementDatasBean.deviceId) {
                                    needSetData.remove(root)
                                }
                            }
                        }
                        deleteLinkageList.toList().forEach { delete ->
                            if (delete.deviceId == data.implementDatasBean.deviceId) {
                                deleteLinkageList.remove(delete)
                            }
                        }
                        viewModel.showToast(
                            getString(R.string.common_delete) + (it.count - it.timeOut) + getString(
                                R.string.common_timeout
                            ) + it.timeOut
                        )
                    }, {
                        it.printStackTrace()
                    })
            }
        }
    }

    /**
     * baseId is treated as the adapter position of the item's parent root.
     */
    override fun onNodeItemClick(
        helper: BaseViewHolder,
        view: View,
        data: ItemNode?,
        position: Int,
        baseId: Int,
        loopDatasBean: LoopDatasBean?
    ) {
        loopDatasBean?.let { entity ->
            //操作的头部
            val root = nodeAdapter.getItem(baseId) as RootNode
            //操作的底部索引
            val loopIndex = root.implementDatasBean.loopDatas.indexOf(loopDatasBean)
            val action = entity.actionMsgArr.toTypedArray()
            val actionMark = entity.actionMarkArr.toTypedArray()
            // actionMsgArr and actionMarkArr are used as parallel arrays, so the chosen index sets
            // both the text and the mark.
            Components.showSingleChoiceDialog(this, getString(R.string.home_choose_action), action) { it ->
                println(action[it])
                val second = action[it]
                val secondMark = actionMark[it]
                entity.actionMsg = second
                entity.actionMark = secondMark
                //去找被操作端更新数据
                val loopArr = root.implementDatasBean.loopDatas
                loopArr[loopIndex] = entity
                //查看如果有变更就更新缓存 mark=1 无变更mark=0
                //有变更 使用该头部更新
                //如果设置有节点
                var findChange = false
                // Compares every entry with its loaded mark. If the original was "1", choosing "2"
                // counts as a change, and choosing "1" again clears it. Entries added from the
                // menu have no key in originData, so they compare against null.
                loopArr.forEach {
                    if (originData["${it.implement}${it.loopNumber}${it.loopType}"] != it.actionMark) {
                        findChange = true
                        return@forEach
                    }
                }

                // A device has at most one pending entry here, found by deviceId.
                val needUpdate =
                    needSetData.firstOrNull { it.implementDatasBean.deviceId == root.implementDatasBean.deviceId }

                if (findChange) {
                    if (needUpdate == null) {//没有变更 生成变更节点
                        // A RootNode with null children only carries this RelationBean for the set
                        // button; it shares loopArr with the displayed root.
                        val relationBean = RelationBean()
                        relationBean.barCode = root.implementDatasBean.barCode
                        relationBean.deviceDefaultIndex =
                            root.implementDatasBean.deviceDefaultIndex
                        relationBean.deviceId = root.implementDatasBean.deviceId
                        relationBean.deviceName = root.implementDatasBean.deviceName
                        relationBean.deviceType = root.implementDatasBean.deviceType
                        relationBean.gatewayIndex = root.implementDatasBean.gatewayIndex
                        relationBean.homeId = root.implementDatasBean.homeId
                        relationBean.id = root.implementDatasBean.id
                        relationBean.loopDatas = loopArr
                        relationBean.mark = root.implementDatasBean.mark
                        relationBean.roomId = root.implementDatasBean.roomId
                        relationBean.unitType = root.implementDatasBean.unitType
                        val addChange = RootNode(null, relationBean)
                        needSetData.add(addChange)
                    } else {//变更
                        needUpdate.implementDatasBean.loopDatas = loopArr
                    }
                    // The displayed root's mark becomes "1" while a change is pending and "0" once
                    // none is left.
                    root.implementDatasBean.mark = "1"
                } else {
                    needUpdate?.apply {
                        needSetData.remove(this)
                    }
                    root.implementDatasBean.mark = "0"
                }
                //界面更新
                nodeAdapter.notifyDataSetChanged()
            }
        }
    }
}
