package com.evrivex.module_login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.evrivex.module_login";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2023-01-16 14:24";
}
