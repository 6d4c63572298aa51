/*
 * Serializable three-level result. result holds iptvs; each IptvsBean names a brand by bid and
 * bname and lists its remotes, and each RemotesBean carries one rid. A consumer walks result, then
 * iptvs, then remotes to reach the rids, so a null at any level ends the walk.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 运营商下的 IPTV 品牌列表
 */
public class InfraredAddIptvBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private List<IptvsBean> iptvs;

        public List<IptvsBean> getIptvs() {
            return iptvs;
        }

        public void setIptvs(List<IptvsBean> iptvs) {
            this.iptvs = iptvs;
        }

        /**
         * Static nested, like the other levels, so an entry serializes without an enclosing
         * instance.
         */
        public static class IptvsBean implements Serializable {

            /**
             * brand id
             */
            private String bid;
            private String bname;
            /**
             * One brand may list several remotes, each giving its own rid, and the list may be
             * null or empty.
             */
            private List<RemotesBean> remotes;

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getBname() {
                return bname;
            }

            public void setBname(String bname) {
                this.bname = bname;
            }

            public List<RemotesBean> getRemotes() {
                return remotes;
            }

            public void setRemotes(List<RemotesBean> remotes) {
                this.remotes = remotes;
            }

            public static class RemotesBean implements Serializable {

                /**
                 * code library id
                 */
                private String rid;

                public String getRid() {
                    return rid;
                }

                public void setRid(String rid) {
                    this.rid = rid;
                }

            }

        }

    }

}
