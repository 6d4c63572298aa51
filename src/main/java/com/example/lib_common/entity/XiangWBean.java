/*
 * Combines in one Serializable type a paged track list (total and rows), result codes and
 * messages, current-playback fields and control parameters. It also holds small nested wrappers
 * for a sheetId and a status.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class XiangWBean implements Serializable {

    public Integer total;
    public List<RowsBean> rows;
    public String barCode;
    public Integer code;//请求操作成功失败标识(0正常，特殊其他)
    public String desc;//具体内容(code失败时候的描述)
    public String model;
    public String refrenceId;
    public ObjectBean object;
    /**
     * setvol and status are primitive ints and read as 0 when unset, while code is boxed and can
     * be null.
     */
    public int setvol;
    public Data data;
    public int status;//状态码
    public String message;//描述信息
    public String musId;//执行音频文件编号
    public String musAut;//播放模式(0单曲，1单曲循环，2列表循环,3列表随机)
    public String musName;//音频文件名称
    public String source;//播放来源
    /*
	  快进/快退点击，携带参数control
	  快进：control=next
	  快退：control=upper
	  */
    public String control;
    /*开关静音参数mute
     * */
    public Boolean mute;

    public static class ObjectBean implements Serializable {

        public Integer sheetId;
    }

    public static class RowsBean implements Serializable {
        /**
         * deviceId and refrenceId are Long here, while the outer refrenceId is a String.
         */
        public Long deviceId;
        public String authorName;
        public String musicImage;
        public Integer musicSize;
        public Integer contType;
        public String musicId;
        public Long refrenceId;
        public String musicName;
        public Integer musicTime;
        public String displayName;
        public String sheetId;
        /*
        * 是否收藏
        * */
        public Boolean favorite;
    }

    /**
     * Holds only a boxed status, separate from the outer int status.
     */
    public static class Data implements Serializable {

        public Integer status;
    }
}
