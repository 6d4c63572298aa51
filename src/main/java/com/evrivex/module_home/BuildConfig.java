package com.evrivex.module_home;

public final class BuildConfig {
  /** The time when this library was built. */
  public static final String BUILD_TIME = "2023-01-16 14:24";
  /** The build type this library was built with. */
  public static final String BUILD_TYPE = "release";
  /** Whether this library was built in debug mode. */
  public static final boolean DEBUG = false;
  /** The library package name. */
  public static final String LIBRARY_PACKAGE_NAME = "com.evrivex.module_home";
}
