package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import com.prinenor.zhaocai.app.utils.BaseDialogBean;

import java.io.Serializable;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

/**
 * One drop-down entry: index is its code, label its text. It is also an option of the pickers,
 * showing label and having index as value.
 */
public class EducationTypeDropData extends BaseDialogBean implements Serializable {
    private int index;
    private String label;
    private boolean checked;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public CharSequence getCharSequence() {
        return label;
    }

    @Override
    public String getValue() {
        return String.valueOf(index);
    }

    /**
     * One level only, so there are no sub-options.
     */
    @Override
    public List<? extends OptionDataSet> getSubs() {
        return null;
    }
}
