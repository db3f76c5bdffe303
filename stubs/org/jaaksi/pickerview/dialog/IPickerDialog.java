/*
 * Stand-in for PickerView (org.jaaksi.pickerview): the dialog that shows a picker (the app gives
 * its utils.PickerDialog).
 */
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

/**
 * onCreate is called once by the picker's Builder.create(), before it returns, with the new
 * picker: the dialog builds its window around picker.view() there and, on confirm, calls
 * picker.onConfirm(). showDialog is called by picker.show().
 */
public interface IPickerDialog {

    void onCreate(BasePicker picker);

    void showDialog();
}
