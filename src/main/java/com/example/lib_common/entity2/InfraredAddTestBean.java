/*
 * Flat Serializable bean holding three Strings. Nothing here validates or converts them, so
 * infraredCode stays exactly as received and every field is null until set.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;

/**
 * 测试码: remote type, code library id and the hex code to send
 */
public class InfraredAddTestBean implements Serializable {

    private String type;
    private String rid;
    private String infraredCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getInfraredCode() {
        return infraredCode;
    }

    public void setInfraredCode(String infraredCode) {
        this.infraredCode = infraredCode;
    }

}
