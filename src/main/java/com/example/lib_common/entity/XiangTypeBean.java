/*
 * Serializable page result: total is a boxed count that may be null, and rows lists entries by
 * sheetId and sheetName.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 音乐分类(歌单)列表
 */
public class XiangTypeBean implements Serializable {

    public Integer total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        public String sheetId;
        public String sheetName;
    }
}
