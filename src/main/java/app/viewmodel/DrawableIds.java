/*
 * Holds a single fixed int in a public compile-time constant field.
 */
package app.viewmodel;

public abstract class DrawableIds {

  public static final int RESOURCE_ID = 2131231303;
}
