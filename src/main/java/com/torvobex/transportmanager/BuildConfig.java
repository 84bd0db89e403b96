package com.torvobex.transportmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "transportcompany";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.0.5";
  // Fields from default config.
  public static final String APPLICATION_ID = "com.torvobex.transportcompany.transportmanager";
}
