/*
 * Serializable option pairing a numeric type code with the text typeName shown for it; both stay
 * null until their setters run.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;

/**
 * 成员权限的日期周期选项
 */
public class DailyType implements Serializable {

    private Integer type;
    private String typeName;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
