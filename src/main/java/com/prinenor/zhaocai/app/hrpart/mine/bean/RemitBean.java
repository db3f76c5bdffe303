/*
 * Holds the remittance details as five Strings and one int with plain getters and setters. All
 * money and account values stay as text, so nothing is parsed or formatted here.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * Bank remittance made to authenticate the organization.
 */
public class RemitBean implements Serializable {
    private String accountName;
    /**
     * A String, so any leading zeros in the account number are kept.
     */
    private String accountNo;
    private String depositBank;
    /**
     * Text rather than a number, so any decimals come through exactly as received.
     */
    private String remittanceAmount;
    private String remark;
    /**
     * Same int type as OrgBean's authStatus, and 0 until set.
     */
    private int authStatus;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
}
