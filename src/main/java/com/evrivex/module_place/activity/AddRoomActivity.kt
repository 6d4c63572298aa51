/*
 * Shows one home's rooms in a drag-sortable list and lets the user add rooms by type or by custom
 * name, rename, delete or reorder them, or open a room's device list. `home` must be set before
 * initViewObservable runs, because initList reads home.rooms and every server call sends home.id.
 * Each add, rename, delete or reorder calls the server and posts BusEvent(267) only on success. A
 * failed reorder or rename reloads the rooms through getRoomData, which undoes the local change.
 * Dialogs open from the toolbar menu or the add button into room-type pickers, and from a tap on a
 * room into showUpRoomNameDialog.
 */
package com.evrivex.module_place.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity.RoomTypeBean
import com.example.lib_common.entity.SysHomeInfo
import com.example.lib_common.netservice.home.NewHomeInteractor
import com.example.lib_common.netservice2.home.HomeInteractor2
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.netservice2.place.PlaceInteraction
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_place.R
import com.evrivex.module_place.adapter.DragAdapter
import com.evrivex.module_place.databinding.ActivityAddRoomBinding
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_add_room.*

@Deprecated("弃用")
class AddRoomActivity : BaseActivity<ActivityAddRoomBinding, BaseViewModel>() {

    // Cached system room data; once it is loaded, showAddSystemRoomDialog shows the cached
    // `dialog` instead of fetching again.
    var sysHomeInfo: SysHomeInfo? = null
    // Checkable dialog built from sysHomeInfo's rooms; it stays null until the first successful
    // fetch.
    var dialog: QMUIDialog? = null
    // Backs the rows of recyclerView and is created in initList, so every other method that
    // touches it depends on initList having run.
    lateinit var adapter: DragAdapter
    // Only the subscription from getRoomTypeList is added here, and it is disposed in onDestroy.
    private val disposables = CompositeDisposable()

    // Reading this before it is assigned throws UninitializedPropertyAccessException, and initList
    // reads it immediately.
    lateinit var home: HomeBean

    override fun initViewObservable() {
        super.initViewObservable()
        initList()
        // Each tap on add_new_room fetches the room types again and opens the type picker; this
        // click subscription is not added to disposables.
        findViewById<QMUIAlphaTextView>(R.id.add_new_room).clicks().subscribe({
            getRoomTypeList()

        }, {

            it.printStackTrace()
        })
    }

    private fun initList() {
        adapter = DragAdapter()
        adapter.setOnItemStateListener(object : DragAdapter.StateListener {
            override fun click(v: View, position: Int) {
                // Guards against a position past the end, for example position 3 when only 3 rooms
                // remain, which would otherwise throw in showUpRoomNameDialog.
                if (position >= adapter.data.size) {
                    System.out.println("数组越界错误")
                    return
                }
                adapter.data.forEach {
                    System.out.println(it.roomName)
                }
                showUpRoomNameDialog(position)
            }

            override fun move(fromPosition: Int, toPosition: Int) {
                System.out.println("移动了")
                // Builds new RoomBean objects from id, name and index, so the renumbering below
                // changes these copies and not the adapter's own items.
                val list = mutableListOf<RoomBean>()
                adapter.data.forEach {
                    list.add(RoomBean(it.id, it.roomName, it.roomIndex))
                }

                //房间名与房间索引位置对其
                for (index in list.indices) {
                    // Renumbers from 1 in the current row order: after the third of three rooms is
                    // dragged to the top, it gets index 1 and the other two get 2 and 3.
                    list[index].roomIndex = (index + 1).toLong()
                }
                list.forEach {
                    if (it.devices != null) {
                        it.devices.clear()

                    }
                }
                val params = mutableListOf<Map<String, Any>>()


                // Each map sends homeId, userId, room id, name and new index, and the whole list
                // goes to updateRoomList as a single JSON array string.
                list.forEach {
                    System.out.println(it.roomName)
                    val map = HashMap<String, Any>()
                    map["homeId"] = home.id.toLong()
                    map["userId"] = BaseApplication.getInstance().userId_2
                    map["id"] = it.id
                    map["roomName"] = it.roomName
                    map["roomIndex"] = it.roomIndex
                    params.add(map)
                }
                val gson = GsonUtils.getGson()
                val string = gson.toJson(params)
                System.out.println(string)
                // Event 267 is posted only after the server accepts the order. On failure the
                // rooms are reloaded from the server and nothing is posted.
                NewHomeInteractor.updateRoomList(string).subscribe({
                    RxBus.getDefault().post(BusEvent(267))
                }, {
                    it.printStackTrace()
                    getRoomData()
                })
            }

        })
        //设置适配器
        val dragMgr = RecyclerViewDragDropManager()
        // Dragging starts only after a long press, not when a touch moves, so a short tap still
        // reaches the click listener.
        dragMgr.setInitiateOnMove(false)
        dragMgr.setInitiateOnLongPress(true)


        recyclerView.layoutManager = LinearLayoutManager(this)
        // The RecyclerView holds the drag manager's wrapper around `adapter`, which lets the
        // manager move rows while they are dragged.
        recyclerView.adapter = dragMgr.createWrappedAdapter(adapter)
        dragMgr.attachRecyclerView(recyclerView)

        swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh only hides the spinner; it does not reload anything from the server.
            swipeRefreshLayout.isRefreshing = false

        }


        // The first list comes from the home that was passed in, not from the server; later
        // reloads go through getRoomData.
        val rooms = home.rooms
        adapter.setData(rooms)
    }

    fun getRoomData() {
        // Replaces the adapter contents with the server's rooms for home.id; doFinally clears the
        // refresh spinner after both success and error.
        HomeManagerInteractor.getHomeDetailsNew(home.id.toLong(), home.isSelf).doFinally {
            swipeRefreshLayout.isRefreshing = false
        }.subscribe({
            //更新适配器内容
            adapter.setData(it.rooms)

        }, {
            it.printStackTrace()
        })
    }

    /**
     * 房间排序
     */
    fun bubbleSort(array: MutableList<RoomBean>) {
        val n = array.size

        // With fewer than two rooms the range 0..n-2 is empty, so nothing runs; each pass i leaves
        // the largest remaining roomIndex at position n-1-i.
        for (i in 0..n - 2) {  // 外层循环控制比较轮数
            for (j in 0..n - i - 2) {  // 内层循环控制比较次数
                // Only a strictly greater index swaps, so rooms with equal indexes keep their
                // order; for example, indexes [3,1,2] become [1,3,2] and then [1,2,3] in the first
                // pass.
                if (array[j].roomIndex > array[j + 1].roomIndex) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                }
            }
        }
    }


    /**
     * 按房间类型新增房间
     */
    private fun addRoom(roomTypeBean: RoomTypeBean) {


        // Creates a room named after the chosen type and carrying its id; on failure the error is
        // only printed and the list is unchanged.
        NewHomeInteractor.addRoom(
            home.id.toLong(),
            roomTypeBean.roomTypeName,
            roomTypeBean?.id!!,
            BaseApplication.getInstance().userId_2
        ).subscribe({
            it.id = it.id
            adapter.add(it)
            adapter.notifyDataSetChanged()
            // After the append, the last row is the room just added.
            recyclerView.scrollToPosition(adapter.getData().size - 1)
            RxBus.getDefault().post(BusEvent(267))
        }, {
            it.printStackTrace()
        })
    }


    private fun addRoom2(roomName: String) {


        // Follows the same flow as addRoom, but sends only the home id and the typed name.
        HomeInteractor2.addRoom(
            home.id.toLong(),
            roomName
        ).subscribe({
            it.id = it.id
            adapter.add(it)
            adapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(adapter.getData().size - 1)
            RxBus.getDefault().post(BusEvent(267))
        }, {
            it.printStackTrace()
        })
    }

    /**
     * 更新自定义房间名称
     */
    private fun updateCustomRoom(roomBean: RoomBean, position: Int) {

        // The caller has already written the new name into roomBean, and that name is what gets
        // sent. The list is redrawn after the server succeeds, and reloaded from the server if it
        // fails.
        NewHomeInteractor.updateRoom(
            home.id.toLong(),
            BaseApplication.getInstance().userId_2,
            roomBean?.id!!,
            roomBean.roomName
        ).subscribe({
            adapter.notifyDataSetChanged()
            RxBus.getDefault().post(BusEvent(267))
        }, {
            it.printStackTrace()
            getRoomData()
        })
    }

    /**
     * 新增自定义房间dialog
     */
    private fun showAddRoomDialog() {

        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle(getString(R.string.place_region_add_dialog_title))
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setPlaceholder(getString(R.string.place_region_add_dialog_hint))
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction(
                getString(R.string.common_cancel)
            ) { dialog, index -> dialog.dismiss() }
            .addAction(
                getString(R.string.common_confirm)
            ) { dialog, index ->
                val text: CharSequence = builder.editText.text.toString()
                // An empty entry keeps the dialog open and shows a toast; text made only of spaces
                // passes this check.
                if (text.isNotEmpty()) {
                    addRoom2(text.toString())
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.place_region_add_dialog_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            .create(mCurrentDialogStyle).show()

    }


    private fun showAddSystemRoomDialog() {
        // The first call fetches the system rooms, builds the dialog and caches both; later calls
        // only show the cached dialog.
        if (sysHomeInfo != null) {
            val rooms = sysHomeInfo?.rooms
            val items = rooms!!.toTypedArray()
            dialog?.show()
        } else {
            PlaceInteraction.getsysroom().subscribe({
                sysHomeInfo = it
                val rooms = it.rooms
                val items = rooms!!.toTypedArray()
                dialog = QMUIDialog.CheckableDialogBuilder(this)
                    .setSkinManager(QMUISkinManager.defaultInstance(this))
                    .addItems(
                        items

                    ) { dialog, index ->
                        dialog.dismiss()
                    }
                    .create(mCurrentDialogStyle)

                dialog?.show()
            }, {
                it.printStackTrace()
            })
        }
    }


    private fun showUpRoomNameDialog(position: Int) {

        // Later callbacks edit this object in place, so a rename changes the adapter's own item
        // before the server replies.
        val roomBean = adapter.data[position]

        Components.showSingleChoiceDialog(
            this,
            arrayOf(
                getString(R.string.place_region_rename_title),//自定义名称
                getString(R.string.place_region_delete_title), //删除房间
                getString(R.string.place_region_info_title), //详细信息
            )
        ) { index ->
            when (index) {
                // Rename offers a system name, picked from the room-type list, or a custom typed
                // name.
                0 -> {
                    val arr: MutableList<String> = ArrayList()

                    arr.add(getString(R.string.place_region_system_name))
                    arr.add(getString(R.string.place_region_custom_name))

                    Components.showSimpleBottomSheetList(
                        this,
                        true,
                        false,
                        false,
                        false,
                        null,
                        arr,
                        null,
                        true,
                        false,
                        false
                    ) { dialog, textView, position ->
                        when (position[0]) {
                            // Here position is the bottom sheet's selection, not the room's
                            // position; row 0 means a system name.
                            0 -> {


                                // Room types are fetched each time; the name of the picked type
                                // becomes the room's name.
                                NewHomeInteractor.getRoomTypeList().subscribe({
                                    val mutableList = mutableListOf<String>()
                                    it.forEach {
                                        mutableList.add(it.roomTypeName)
                                    }
                                    val items = mutableList.toTypedArray()
                                    val dialog = QMUIDialog.CheckableDialogBuilder(this)
                                        .setSkinManager(QMUISkinManager.defaultInstance(this))
                                        .addItems(

                                            items

                                        ) { dialog, index ->
                                            roomBean.roomName = it[index].roomTypeName
                                            updateCustomRoom(roomBean, position[0])
                                            dialog.dismiss()
                                        }
                                        .create(mCurrentDialogStyle)

                                    dialog.show()
                                }, {
                                    it.printStackTrace()
                                })


                            }

                            //自定义名称
                            1 -> {
                                val builder =
                                    QMUIDialog.EditTextDialogBuilder(this)
                                builder.setTitle(getString(R.string.place_region_dialog_rename_title))
                                    .setSkinManager(QMUISkinManager.defaultInstance(this))
                                    .setPlaceholder(getString(R.string.place_region_dialog_rename_tip1))
                                    .setInputType(InputType.TYPE_CLASS_TEXT)
                                    .addAction(
                                        getString(R.string.common_cancel)
                                    ) { dialog, index -> dialog.dismiss() }
                                    .addAction(
                                        getString(R.string.common_confirm)
                                    ) { dialog, index ->
                                        val text: CharSequence =
                                            builder.editText.text.toString()
                                        // Names must be 1 to 15 characters long; a 16-character
                                        // name shows a toast and returns from the action, which
                                        // leaves the dialog open for editing.
                                        if (text.isNotEmpty()) {
                                            //名称长度超过15字符时弹toast提示
                                            if (text.length > 15) {
                                                Toast.makeText(
                                                    this,
                                                    getString(R.string.place_region_dialog_rename_tip2),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                return@addAction
                                            }


                                            roomBean.roomName = text.toString()
                                            updateCustomRoom(roomBean, position[0])
                                            dialog.dismiss()
                                        } else {
                                            Toast.makeText(
                                                this,
                                                getString(R.string.place_region_dialog_rename_tip3),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    }
                                    .create(mCurrentDialogStyle).show()
                            }
                        }
                        // The sheet closes right after a choice, while the follow-up fetch or
                        // dialog goes on by itself.
                        dialog.dismiss()

                    }
                }

                //删除房间
                1 -> {


                    // The row is removed only once the server confirms the delete; on failure the
                    // list stays as it is.
                    NewHomeInteractor.deleteRoom(roomBean?.id!!).subscribe({
                        adapter.remove(position)
                        RxBus.getDefault().post(BusEvent(267))
                    }, {
                        it.printStackTrace()
                    })
                }
                //详细信息
                2 -> {
                    // Opens the room's device list with its id, and `share` carries home.isSelf.
                    RouterUtil
                        .build("/place/activity/roomDeviceListActivity")
                        .withString("roomId", roomBean?.id!!)
                        .withBoolean("share", home.isSelf)
                        .launch()
                }
            }


        }
    }

    /**
     * 获取房间类型列表
     */
    fun getRoomTypeList() {
        // Adding the subscription to disposables means leaving the screen cancels a pending fetch.
        disposables.add(NewHomeInteractor.getRoomTypeList().subscribe({
            val arr: MutableList<String> = ArrayList()
            it.forEach {
                arr.add(it.roomTypeName)
            }

            Components.showSimpleBottomSheetList(
                this,
                false,
                false,
                true,
                false,
                getString(R.string.place_room_add_title),
                arr,
                null,
                true,
                true,
                true
            ) { dialog, textView, position ->


                addRoom(it[position[0]])

                dialog.dismiss()

            }
        }, {
            it.printStackTrace()
        }))
    }

    // In this menu, row 0 picks a system room type and row 1 asks for a custom name.
    private fun showBottomSheet() {

        val arr: MutableList<String> = ArrayList()
        arr.add(getString(R.string.place_room_add_choose))
        arr.add(getString(R.string.place_room_add_custom))
        Components.showSimpleBottomSheetList(
            this,
            true,
            false,
            false,
            false,
            getString(R.string.place_room_add_title),
            arr,
            null,
            true,
            false,
            false
        ) { dialog, textView, position ->
            dialog.dismiss()

            when (position[0]) {
                //系统名称
                0 -> {

                    getRoomTypeList()
                }
                //自定义名称
                1 -> {

                    showAddRoomDialog()
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_add_room
    }

    // The toolbar's right icon is always visible and opens the add-room menu.
    override fun rightMenuIcon(): Int = R.mipmap.ic_personal_room_edit
    override fun rightMenuClick(): View.OnClickListener {
        return View.OnClickListener {
            showBottomSheet()
        }
    }

    override fun rightMenuVisibility(): Int = View.VISIBLE
    override fun initViewModel(): BaseViewModel? {

        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {

        return getString(R.string.my_room)
    }

    override fun onDestroy() {
        // BusEvent(232) is posted on leaving, before the room-type fetch is disposed and the base
        // class tears down.
        RxBus.getDefault().post(BusEvent(232))
        disposables.dispose()
        super.onDestroy()
    }
}
