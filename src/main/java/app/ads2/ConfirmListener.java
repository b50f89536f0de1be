/*
 * Single-method callback with no arguments or result, so a lambda can implement it.
 */
package app.ads2;

public interface ConfirmListener {

    void onConfirm();
}
