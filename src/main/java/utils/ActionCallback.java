/*
 * Two-method callback that reports a confirm or cancel choice, with no result passed.
 */
package utils;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
