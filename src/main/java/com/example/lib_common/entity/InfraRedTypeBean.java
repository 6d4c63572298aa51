/*
 * Serializable reply holder made of header strings plus a result. The result holds hotCount and a
 * brandList, and each brand carries an Integer brandId, cname, ename and initial.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class InfraRedTypeBean implements Serializable {
    public String apiName;
    public String payLoadVersion;
    public String msg;
    public String messageId;
    public String barCode;
    public ResultBean result;

    public static class ResultBean implements Serializable {

        /**
         * Boxed Integer, so it is null when the value is absent rather than 0.
         */
        public Integer hotCount;
        public List<BrandListBean> brandList;

        public static class BrandListBean implements Serializable {

            public Integer brandId;
            public String cname;
            public String ename;
            public String initial;
        }
    }
}
