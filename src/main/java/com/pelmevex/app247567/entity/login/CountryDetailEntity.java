package com.pelmevex.app247567.entity.login;

/**
 * A country and its phone dialing prefix (e.g. "+86"); posted on the bus when one is picked.
 */
public class CountryDetailEntity {

    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
