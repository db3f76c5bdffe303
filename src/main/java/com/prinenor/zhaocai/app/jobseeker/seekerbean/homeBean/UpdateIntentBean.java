/*
 * Carries one boolean, updateIntent, set in the constructor and changeable afterwards. The class
 * is Serializable and holds no other state.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import java.io.Serializable;

public class UpdateIntentBean implements Serializable {

    /**
     * Package-private rather than private, so classes in homeBean can read or write it without the
     * accessors.
     */
    boolean updateIntent;

    public UpdateIntentBean(boolean updateIntent) {
        this.updateIntent = updateIntent;
    }

    public boolean isUpdateIntent() {
        return updateIntent;
    }

    public void setUpdateIntent(boolean updateIntent) {
        this.updateIntent = updateIntent;
    }
}
