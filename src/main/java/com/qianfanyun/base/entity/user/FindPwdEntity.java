package com.qianfanyun.base.entity.user;

/**
 * The login tip (HTML) of the registration and phone-binding forms.
 */
public class FindPwdEntity {

    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
