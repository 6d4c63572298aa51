/*
 * Reply holder with header strings and a brandId string. Its result carries a list of Integer
 * rids.
 */
package com.example.lib_common.entity;

import java.util.List;

public class SelectRidsByControllerTypeBean {

    public String apiName;
    public String payLoadVersion;
    public String msg;
    public String messageId;
    public String barCode;
    public ResultBean result;
    public String brandId;

    public static class ResultBean {
        public  List<Integer> rids;
    }
}
