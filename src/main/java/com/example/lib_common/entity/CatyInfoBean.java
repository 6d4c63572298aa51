/*
 * Nested name tree: one name with a list of CityBean entries, each holding a name and a list of
 * area strings.
 */
package com.example.lib_common.entity;

import java.util.List;

public class CatyInfoBean {
    public String name;
    public List<CityBean> city;

    public static class CityBean {

        public String name;
        public List<String> area;
    }
}
