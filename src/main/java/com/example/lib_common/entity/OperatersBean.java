/*
 * Reply holder with header strings and an areaId. Its result holds spList entries, each with an
 * Integer type, an spName and an Integer spId. Every level is Serializable.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 根据运营商查询城市
 */
public class OperatersBean implements Serializable {

    public String apiName;
    public String payLoadVersion;
    public String msg;
    public String messageId;
    public String barCode;
    public String areaId;
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public List<SpListBean> spList;

        public static class SpListBean implements Serializable {

            public Integer type;
            public String spName;
            public Integer spId;
        }
    }
}
