package advice.rplay.remoteplayps2.view;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name built from the application package, so it is unique to this app.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="advice.rplay.remoteplayps2.permission.C2D_MESSAGE";
  }
}
