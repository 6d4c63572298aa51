package com.example.lib_common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * 对象转 Map
 */
public class MapUtils {

    /**
     * Puts every non-static field of obj (and of its superclasses) that is not null into a map,
     * keyed by the field name.
     */
    public static HashMap<String, Object> objToMap(Object obj) {
        HashMap<String, Object> map = new HashMap<>();
        if (obj == null) return map;
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                if (map.containsKey(field.getName())) continue;
                field.setAccessible(true);
                try {
                    Object value = field.get(obj);
                    if (value != null) map.put(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
