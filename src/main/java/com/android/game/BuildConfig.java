package com.android.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.50";
  public static final String MEDIATION_CHANNEL = "default";
  public static final String MAX_PREFIX = "cakemerge-max-";
  public static final String EXTRA_VALUE = "";
  public static final String EXTRA_TAG = "";

  public static final String SDK_VERSION_NAME = "1.0.50";
  public static final int SDK_VERSION_CODE = 1;
}
