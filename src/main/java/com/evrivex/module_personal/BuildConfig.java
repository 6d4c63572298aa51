package com.evrivex.module_personal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evrivex.module_personal";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2023-01-16 14:24";
}
