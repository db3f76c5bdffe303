/*
 * Holds a greeting's id, its sentence and a selected flag. setSelected only stores the flag, so
 * selecting one sentence leaves the others unchanged, and any list of them has to clear the rest
 * itself.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;

/**
 * One greeting sentence; selected marks the one in use.
 */
public class GreetWord implements Serializable {
    private String id;
    private String sentence;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
