/*
 * Serializable result: result holds spList, with one SpListBean per operator carrying spId, spName
 * and a type code. All values are Strings behind plain accessors, so nothing is parsed or checked
 * here, and a missing result or spList reads as null.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 地区的 IPTV 运营商列表
 */
public class InfraredAddIptvSpBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private List<SpListBean> spList;

        public List<SpListBean> getSpList() {
            return spList;
        }

        public void setSpList(List<SpListBean> spList) {
            this.spList = spList;
        }

        /**
         * Static nested, so each entry serializes on its own.
         */
        public static class SpListBean implements Serializable {

            private String spId;
            private String spName;
            /**
             * type is kept as text, so compare it with equals against the codes the caller
             * expects.
             */
            private String type;

            public String getSpId() {
                return spId;
            }

            public void setSpId(String spId) {
                this.spId = spId;
            }

            public String getSpName() {
                return spName;
            }

            public void setSpName(String spName) {
                this.spName = spName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

        }

    }

}
