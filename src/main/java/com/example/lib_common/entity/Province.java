/*
 * Holds header strings and the a100000 list. Each entry pairs a proviceName with a list of city
 * names. Unlike many types here, none of these classes implements Serializable.
 */
package com.example.lib_common.entity;

import java.util.List;

public class Province {

    public String apiName;
    public String messageId;
    public String payLoadVersion;
    public List<CityInfo> a100000;

    public static class CityInfo {

        public String proviceName;
        public List<CitysBean> citys;

        public static class CitysBean {

            public String cityName;
        }
    }
}
