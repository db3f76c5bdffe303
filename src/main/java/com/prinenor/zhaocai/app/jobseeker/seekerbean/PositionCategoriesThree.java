/*
 * Holds a third-level category's code, name, posttype and check flag. It also serves as the
 * EventBus event: PostTypeActivity subscribes to this type and finishes whenever one is posted, so
 * posting any instance while that screen is registered closes it.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;

/**
 * A position category (third level): code and name.
 */
public class PositionCategoriesThree implements Serializable {
    private String code;
    private String name;
    private String posttype;
    private boolean check;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosttype() {
        return posttype;
    }

    public void setPosttype(String posttype) {
        this.posttype = posttype;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
