package com.zenrelin.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenrelin.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0-lite";
  public static final String FLAVOR = "latestUniversalLite";
  public static final String FLAVOR_feature = "lite";
  public static final String FLAVOR_targetSdk = "latest";
  public static final String FLAVOR_distribution = "universal";
}
