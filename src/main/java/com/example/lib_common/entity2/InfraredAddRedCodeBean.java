/*
 * Serializable result: result.rids lists code library ids as bare strings, with no nested bean per
 * id, and either level may be null.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌下的红外码库 id 列表
 */
public class InfraredAddRedCodeBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * An empty list means no ids were returned.
         */
        private List<String> rids;

        public List<String> getRids() {
            return rids;
        }

        public void setRids(List<String> rids) {
            this.rids = rids;
        }

    }

}
