/*
 * Carries a member's permission settings: a repeat cycle, an all-day or windowed time rule, and
 * two selectable lists, one of roles and one of permissions. Each list entry pairs an id and name
 * with a choose flag, so a screen can tick entries and send the same object back. The class only
 * holds values; no range or consistency between the fields is checked. It is Serializable, nested
 * types included, so the whole object can travel in an Intent or Bundle.
 */
package com.example.lib_common.entity2.member;

import java.io.Serializable;
import java.util.List;

/**
 * 成员权限
 */
public class MemberPermissionBean implements Serializable {

    /**
     * DailyType.type
     */
    private Integer cycleType;
    /**
     * 1 all day, 2 startTime - endTime
     */
    private Integer timeType;
    /**
     * Both window bounds are plain strings; nothing here parses them, so their format is whatever
     * the producer sets.
     */
    private String startTime;
    private String endTime;
    /**
     * Each entry's choose flag marks whether that role is selected for this member.
     */
    private List<RoleList> roleList;
    private List<PermissionsList> permissionsList;

    public Integer getCycleType() {
        return cycleType;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    /**
     * Boxed Integer, so it is null when unset; comparing it with 1 or 2 by unboxing would throw in
     * that case.
     */
    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<RoleList> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleList> roleList) {
        this.roleList = roleList;
    }

    public List<PermissionsList> getPermissionsList() {
        return permissionsList;
    }

    public void setPermissionsList(List<PermissionsList> permissionsList) {
        this.permissionsList = permissionsList;
    }

    /**
     * One selectable role. The boxed roleId stays null when absent, while the primitive choose
     * flag defaults to false.
     */
    public static class RoleList implements Serializable {

        private Long roleId;
        private String roleName;
        private boolean choose;

        public Long getRoleId() {
            return roleId;
        }

        public void setRoleId(Long roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

    }

    /**
     * Same shape as RoleList for one permission. Keeping it as its own list lets permission
     * selections be read and changed apart from role selections.
     */
    public static class PermissionsList implements Serializable {

        private Long permissionsId;
        private String permissionsName;
        private boolean choose;

        public Long getPermissionsId() {
            return permissionsId;
        }

        public void setPermissionsId(Long permissionsId) {
            this.permissionsId = permissionsId;
        }

        public String getPermissionsName() {
            return permissionsName;
        }

        public void setPermissionsName(String permissionsName) {
            this.permissionsName = permissionsName;
        }

        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

    }

}
