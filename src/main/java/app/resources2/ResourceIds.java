/*
 * Exposes one fixed int as a public compile-time constant field.
 */
package app.resources2;

public abstract class ResourceIds {

  public static final int RESOURCE_ID = 2131231300;
}
