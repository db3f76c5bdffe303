package com.prinenor.zhaocai.app.hrpart.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.io.Serializable;

/**
 * Response wrapper of the company audit; data.result is the audit state (2 passed).
 */
public class AuditBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Audit result carried in data.
     */
    public static class DataBean implements Serializable {
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
