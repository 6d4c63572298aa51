package com.example.lib_common.adc.action.enet;

import java.util.List;

/**
 * Control message whose arguments come as a list of name/value pairs,
 * e.g. args : [{"name":"switch_1","value":true},{"name":"ac_temp","value":26.0}]
 */
public class MqMsgBean {

    private List<ArgsBean> args;

    public List<ArgsBean> getArgs() {
        return args;
    }

    public void setArgs(List<ArgsBean> args) {
        this.args = args;
    }

    public static class ArgsBean {
        private String name;
        /**
         * Boolean, Double or String as the JSON carries it.
         */
        private Object value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
