package app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.bonprix.bonprix";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.2.0";
  public static final int VERSION_CODE = 10657;
  public static final String GIT_VERSION = "5.2.0-10657-df59a4e6";
  public static final String GIT_SHA = "df59a4e6";
  public static final String BUILD_TIME = "2025-02-06 12:45Z";
  public static final String BUILD_NUMBER = "10657";
  public static final boolean IS_BETA_VERSION = false;
  public static final boolean IS_CRASHLYTICS_ENABLED = true;
  public static final boolean IS_LOGCAT_ENABLED = false;
  public static final boolean IS_RELEASE_VERSION = true;
}
