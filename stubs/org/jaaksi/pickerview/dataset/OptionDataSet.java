/*
 * Stand-in for PickerView (org.jaaksi.pickerview): one option of an option tree.
 */
package org.jaaksi.pickerview.dataset;

import java.util.List;

/**
 * Shown text, the value that setSelectedWithValues matches, and the options of the next level
 * (null or empty when there are none).
 */
public interface OptionDataSet {

    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
