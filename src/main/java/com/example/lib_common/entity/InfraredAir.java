/*
 * Supplies fixed option lists for an infrared air conditioner. getModes gives cool, heat and fan,
 * and getWindps gives low, medium and high, each paired with a Chinese text value. Both methods
 * build their lists from the inner Mode and Windp types.
 */
package com.example.lib_common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 红外空调
 */
public class InfraredAir {
    /**
     * Inner, not static, class: an instance can only be made through an enclosing InfraredAir, as
     * getModes does.
     */
    public class Mode{
       public String name;
        public String value;

        public Mode(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public class Windp{
        public String name;
        public String value;

        public Windp(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Builds a new ArrayList on every call in the fixed order cool, heat, fan, so a caller may
     * change the result without affecting later calls.
     */
    public List<Mode> getModes(){
        List<Mode> list=new ArrayList<>();
        list.add(new  Mode("cool","冷"));
        list.add(new  Mode("heat","热"));
        list.add(new  Mode("fan","风"));
        return list;
    }

    public List<Windp> getWindps(){
        List<Windp> list=new ArrayList<>();
        list.add(new  Windp("low","低风"));
        list.add(new  Windp("medium","中风"));
        list.add(new  Windp("high","高风"));
        return list;
    }
}
