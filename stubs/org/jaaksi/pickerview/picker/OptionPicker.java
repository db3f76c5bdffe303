/*
 * Stand-in for PickerView (org.jaaksi.pickerview): a small working replacement written from the
 * app's calls. Picks one option per level of an option tree.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.List;

/**
 * One PickerView column per level (hierarchy). Column 0 shows the data; each further column
 * shows the subs of the option selected in the column before it, and is reset to its first
 * option when that selection changes. On confirm the listener gets, per level, the selected
 * index and option (-1 and null for a level with no options).
 */
public class OptionPicker extends BasePicker {
    private final OnOptionSelectListener mOnOptionSelectListener;
    private final PickerView[] mPickerViews;
    private List<? extends OptionDataSet> mData;
    private String[] mSelectedValues;

    /** Told the chosen index and option of every level when the picker is confirmed. */
    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private OptionPicker(Builder builder) {
        super(builder.mContext, builder.mDialog, builder.mInterceptor);
        mOnOptionSelectListener = builder.mOnOptionSelectListener;
        mPickerViews = new PickerView[Math.max(1, builder.mHierarchy)];
        for (int level = 0; level < mPickerViews.length; level++) {
            final int nextLevel = level + 1;
            mPickerViews[level] = createPickerView(level);
            mPickerViews[level].setOnSelectedListener(new PickerView.OnSelectedListener() {
                @Override
                public void onSelected(PickerView pickerView, int selectedPosition) {
                    fillFrom(nextLevel, null);
                }
            });
        }
    }

    /** The options of the first level; selection follows the values set, else the first options. */
    public void setData(List<? extends OptionDataSet> data) {
        mData = data;
        fillFrom(0, mSelectedValues);
    }

    /** Selects, level by level, the option whose getValue() equals the given value. */
    public void setSelectedWithValues(String... values) {
        mSelectedValues = values;
        fillFrom(0, values);
    }

    /** Fills the columns from level on, selecting the given values (or the first options). */
    private void fillFrom(int level, String[] values) {
        for (int i = level; i < mPickerViews.length; i++) {
            List<? extends OptionDataSet> items;
            if (i == 0) {
                items = mData;
            } else {
                OptionDataSet parent = mPickerViews[i - 1].getSelectedItem();
                items = parent != null ? parent.getSubs() : null;
            }
            String value = values != null && i < values.length ? values[i] : null;
            mPickerViews[i].setItems(items, indexOf(items, value));
        }
    }

    private static int indexOf(List<? extends OptionDataSet> items, String value) {
        if (items != null && value != null) {
            for (int i = 0; i < items.size(); i++) {
                if (value.equals(items.get(i).getValue())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onConfirm() {
        int[] positions = new int[mPickerViews.length];
        OptionDataSet[] options = new OptionDataSet[mPickerViews.length];
        for (int i = 0; i < mPickerViews.length; i++) {
            positions[i] = mPickerViews[i].getSelectedPosition();
            options[i] = mPickerViews[i].getSelectedItem();
        }
        if (mOnOptionSelectListener != null) {
            mOnOptionSelectListener.onOptionSelect(this, positions, options);
        }
    }

    /** Builds an OptionPicker with hierarchy levels. */
    public static class Builder {
        private final Context mContext;
        private final int mHierarchy;
        private final OnOptionSelectListener mOnOptionSelectListener;
        private IPickerDialog mDialog;
        private Interceptor mInterceptor;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            mContext = context;
            mHierarchy = hierarchy;
            mOnOptionSelectListener = listener;
        }

        public Builder dialog(IPickerDialog dialog) {
            mDialog = dialog;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        /** Builds the picker and hands it to the dialog (IPickerDialog.onCreate). */
        public OptionPicker create() {
            OptionPicker picker = new OptionPicker(this);
            picker.attachDialog();
            return picker;
        }
    }
}
