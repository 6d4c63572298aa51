package com.example.lib_common.base;

/**
 * The module Application classes that the app's Application starts by reflection (initModuleApp,
 * initModuleData). The modules' MyApplication classes each start this list themselves, so none of
 * them may stand in it.
 */
public class AppConfig {
    public static String[] moduleApps = {};
}
