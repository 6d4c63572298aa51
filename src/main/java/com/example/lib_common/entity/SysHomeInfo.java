package com.example.lib_common.entity;

import java.util.List;

/**
 * Holds only a rooms list of strings.
 */
public class SysHomeInfo {
    public List<String> rooms;

}
