package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One choice of who may see a post (publish-init-config show_range): its type ("0" everyone, "3"
 * paid), name, and the price of a paid one.
 */
public class ShowRangeBean implements Serializable {
    public String type;
    public String name;
    public String need_cash;
}
