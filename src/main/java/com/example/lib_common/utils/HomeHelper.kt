/*
 * Checks the current home's sharing and permission state and shows a toast alongside certain
 * results. Most checks read BaseApplication's currentHome rather than a passed HomeBean; only
 * isShareHome uses its argument. The two permission checks deny on member status, then on a
 * missing list, then on a matching unchosen permission entry.
 */
package com.example.lib_common.utils

import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean

object HomeHelper {

    /**
     * true表示分享
     */
    fun isShare(home:HomeBean):Boolean{
        // Reads currentHome, not the home argument; it toasts and returns true when that home is
        // not the user's own.
        if(  !BaseApplication.getInstance().currentHome.isSelf){
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_permission))
        }
        return !BaseApplication.getInstance().currentHome.isSelf
    }
    /**
     * true表示分享
     */
    fun isShare():Boolean{
        // Returns currentHome.isSelf directly and toasts when it is true.
        if( BaseApplication.getInstance().currentHome.isSelf){
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_permission))
        }
        return  BaseApplication.getInstance().currentHome.isSelf
    }
    /**
     * Same check as isShare(), applied to the given home.
     */
    fun isShareHome(home: HomeBean):Boolean{
        if(  home.isSelf){
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_permission))
        }
        return  home.isSelf
    }

    /**
     * true 有操作权限，false 没有操作权限
     */
    fun isShareHomeAddDelete():Boolean{
        val home = BaseApplication.getInstance().currentHome
        // A memberStatus of "0" denies at once, before the permission list is read.
        if (home.memberStatus == "0"){
             ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_adddelete_permission))
             return false
        }
        // A null permission list also denies.
        if (home.placeMemberResultDto.permissionsList == null){
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_adddelete_permission))
            return false
        }
        // Only an entry whose name equals the localized add/delete permission string and whose
        // choose is false denies; an empty list or one with no matching entry grants access.
        for (i in 0..home.placeMemberResultDto.permissionsList.size-1){
            if (home.placeMemberResultDto.permissionsList[i].permissionsName.equals(BaseApplication.getInstance().getString(R.string.adddelete_permission)))
                if(!home.placeMemberResultDto.permissionsList[i].choose){
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_adddelete_permission))
                    return false
            }
        }
        return true
    }

    /**
     * true 有设置权限，false 没有设置权限
     */
    fun isShareHomeSet():Boolean{
        // Same flow as isShareHomeAddDelete, but matched against the set permission string and
        // showing its own toast.
        val home = BaseApplication.getInstance().currentHome
        if (home.memberStatus == "0"){
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_set_permission))
            return false
        }
        if (home.placeMemberResultDto.permissionsList == null){
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_set_permission))
            return false
        }
        for (i in 0..home.placeMemberResultDto.permissionsList.size-1){
            if (home.placeMemberResultDto.permissionsList[i].permissionsName.equals(BaseApplication.getInstance().getString(R.string.set_permission)))
                if(!home.placeMemberResultDto.permissionsList[i].choose){
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.common_share_family_without_set_permission))
                    return false
                }
        }
        return true
    }
}
