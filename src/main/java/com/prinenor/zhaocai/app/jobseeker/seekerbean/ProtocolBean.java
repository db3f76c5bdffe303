/*
 * Holds one boolean agreement flag; unlike the neighbouring beans, it does not implement
 * Serializable.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

public class ProtocolBean {
    private boolean agreement;

    public ProtocolBean(boolean agreement) {
        this.agreement = agreement;
    }

    public boolean isAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }
}
