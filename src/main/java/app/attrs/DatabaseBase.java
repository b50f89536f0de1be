/*
 * Declares an abstract base type with no members in this package.
 */
package app.attrs;

public abstract class DatabaseBase {
}
