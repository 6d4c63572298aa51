/*
 * Holds an apiName and a gateways list. Each Data entry gives one gateway's name, barGate, comV,
 * mobi, dataTime and returnType as strings.
 */
package com.example.lib_common.entity;

import java.util.List;

public class SelectGatewayBean {

    public String apiName;
    public List<Data> gateways;

    public static class Data {

        public String comV;
        public String mobi;
        public String dataTime;
        public String barGate;
        public String returnType;
        public String gatewayName;
    }
}
