/*
 * Nested Serializable holder for a list reply. The result holds stbList, and each entry has bname,
 * bid and a remotes list. Each Rn item in that list pairs an rname with an Integer rid.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class IPTVListBean implements Serializable{

    public Result result;

    public static class Result implements Serializable {
        public List<Remotes> stbList;

        public static class Remotes implements Serializable {

            public String bname;
            public String bid;
            public List<Rn> remotes;

            public static class Rn implements Serializable {

                public String rname;
                /**
                 * rid is a boxed Integer, so it stays null when absent rather than reading as 0.
                 */
                public Integer rid;
            }
        }
    }
}
