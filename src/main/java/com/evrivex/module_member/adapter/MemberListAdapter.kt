/*
 * Fills one member row with the nickname, the role name and an avatar that Glide loads from
 * iconUrl.
 */
package com.evrivex.module_member.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.entity2.member.MemberListBean
import com.evrivex.module_member.R

class MemberListAdapter : BaseQuickAdapter<MemberListBean, BaseViewHolder>
    (R.layout.activity_member_list_item) {

    override fun convert(holder: BaseViewHolder, item: MemberListBean) {
        holder.setText(R.id.tv_name, item.nickName)
            .setText(R.id.tv_role, item.roleName)
        // The default avatar icon shows while the image loads and stays if the load fails.
        Glide.with(context).load(item.iconUrl)
            .placeholder(R.mipmap.icon_personal_def_img)
            .error(R.mipmap.icon_personal_def_img)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
    }

}
