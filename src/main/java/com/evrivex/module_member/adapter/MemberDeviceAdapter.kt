/*
 * Shows devices grouped by region as a sectioned list, with a check icon on each region header and
 * each device, and keeps headers and devices in step. setNewList turns region beans into header
 * and device entities. clickEntity changes the selection in the adapter's own data and then
 * redraws the whole list. getChooseDevice reads back the ids of the chosen devices.
 */
package com.evrivex.module_member.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.member.MemberDeviceBean
import com.evrivex.module_member.R

class MemberDeviceAdapter : BaseSectionQuickAdapter<MemberDeviceAdapterEntity, BaseViewHolder>
    (R.layout.item_member_device_list_header, R.layout.item_member_device_list_item) {

    /**
     * Device rows read only itemBean; if itemBean is null, the name is null and the unchecked icon
     * is shown.
     */
    override fun convert(holder: BaseViewHolder, item: MemberDeviceAdapterEntity) {
        val itemBean = item.itemBean
        holder.setText(R.id.tv_device_name, itemBean?.deviceName)
            .setImageResource(R.id.iv_check, if (itemBean?.choose == true) R.mipmap.ic_check_circle_yes else R.mipmap.ic_check_circle_no)
    }

    override fun convertHeader(helper: BaseViewHolder, item: MemberDeviceAdapterEntity) {
        val headerBean = item.headerBean
        helper.setText(R.id.tv_region, headerBean?.regionName)
            .setImageResource(R.id.iv_check,
                if (headerBean?.isChoose == true) R.mipmap.ic_check_circle_yes else R.mipmap.ic_check_circle_no)
    }

    /**
     * Makes new beans instead of reusing the input, so selection changes affect only the adapter's
     * entities. A header copies only regionId and regionName. A null list gives an empty list, and
     * a region with two devices adds three entities: its header, then the two devices.
     */
    fun setNewList(newList: List<MemberDeviceBean>?) {
        val dataList = ArrayList<MemberDeviceAdapterEntity>()
        newList?.forEach { region ->
            dataList.add(MemberDeviceAdapterEntity(true, MemberDeviceBean().apply {
                this.regionId = region.regionId
                this.regionName = region.regionName
            }, null))
            region.deviceList?.forEach { device ->
                dataList.add(MemberDeviceAdapterEntity(false, null, MemberDeviceBean.DeviceList().apply {
                    // Each device gets its region's regionId, which is how clickEntity links
                    // devices to their header.
                    this.regionId = region.regionId
                    this.deviceId = device.deviceId
                    this.deviceName = device.deviceName
                    this.choose = device.choose
                }))
            }
        }
        setList(dataList)
    }

    /**
     * A chosen device with a null deviceId is reported as -1.
     */
    fun getChooseDevice(): List<Long> = data.filter { !it.isHeader && it.itemBean?.choose == true }
        .map { it.itemBean?.deviceId ?: -1L }

    /**
     * Header entities must carry headerBean and device entities itemBean, or the !! throws.
     */
    fun clickEntity(entity: MemberDeviceAdapterEntity) {
        if (!entity.isHeader) {
            val item = entity.itemBean!!
            item.choose = !item.choose
            // Despite its name, this becomes true as soon as any device in the region is found
            // unchecked.
            var isAllChecked = false
            data.forEach {
                if (!it.isHeader && it.itemBean?.regionId == item.regionId) {
                    if (it.itemBean?.choose == false) {
                        isAllChecked = true
                        return@forEach
                    }
                }
            }
            // The region header is checked only when no device of the region is left unchecked
            data.lastOrNull {
                // If several headers share a regionId, only the last one is updated.
                it.isHeader && it.headerBean?.regionId == item.regionId
            }?.headerBean?.isChoose = !isAllChecked
            notifyDataSetChanged()
        } else {
            val item = entity.headerBean!!
            // All devices of the region take the header's new state: checking the header of region
            // 5 checks every device whose regionId is 5.
            item.isChoose = !item.isChoose
            data.forEach {
                if (!it.isHeader && it.itemBean?.regionId == item.regionId) {
                    it.itemBean?.choose = item.isChoose
                }
            }
            notifyDataSetChanged()
        }
    }

}
