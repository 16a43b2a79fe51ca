/*
 * A serializable holder for the remote configuration's Login settings, with a plain getter and
 * setter.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Base settings of the remote configuration.
 */
public class Base_setting implements Serializable {

    public Login login;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
