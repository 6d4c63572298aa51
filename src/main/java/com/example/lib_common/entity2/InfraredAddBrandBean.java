/*
 * Serializable wrapper whose result holds brandList, with one BrandListBean per brand carrying its
 * group initial, cname, ename and brandId. The classes have only getters and setters, so any level
 * may be null when the payload omits it; check result and brandList before iterating.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 红外遥控器品牌列表
 */
public class InfraredAddBrandBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The nested classes are static, so each can be created, serialized and passed on without an
     * outer instance.
     */
    public static class ResultBean implements Serializable {

        private List<BrandListBean> brandList;

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        public static class BrandListBean implements Serializable {

            /**
             * first letter, the group key
             */
            private String initial;
            private String cname;
            private String ename;
            /**
             * brandId is kept as a String, so compare it with equals, not ==.
             */
            private String brandId;

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getEname() {
                return ename;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

        }

    }

}
