/*
 * Holds a weather reply: an Integer code, a message, a count, and one DataDTO of city fields,
 * update time and short-named readings. Most of these are strings, and every field is null when
 * absent.
 */
package com.example.lib_common.entity2;

public class WeatherBean {

    public Integer code;
    public String msg;
    public DataDTO data;
    public Integer counts;

    public static class DataDTO {
        public String cityId;
        public String cityName;
        public String tq;
        public String numtq;
        public String qw;
        public String sd;
        public String fl;
        public Integer numfl;
        public String fx;
        public String numfx;
        public String lastUpdate;
    }
}
