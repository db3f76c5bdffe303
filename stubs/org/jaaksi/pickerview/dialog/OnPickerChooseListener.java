/*
 * Stand-in for PickerView (org.jaaksi.pickerview): told when the picker dialog is confirmed or
 * cancelled.
 */
package org.jaaksi.pickerview.dialog;

/**
 * onConfirm returns true to let the picker report the choice and close, false to keep the dialog
 * open.
 */
public interface OnPickerChooseListener {

    boolean onConfirm();

    void onCancel();
}
