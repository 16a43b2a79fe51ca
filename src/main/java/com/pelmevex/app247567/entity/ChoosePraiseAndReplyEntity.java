package com.pelmevex.app247567.entity;

import java.io.Serializable;

/**
 * Both flags start at 1, so an unset flag means public.
 */
public class ChoosePraiseAndReplyEntity implements Serializable {
    //allow_like     1 表示是公开    0表示是不公开
    //allow_reply     1 表示是公开    0表示是不公开
    public int allow_reply = 1;
    public int allow_like = 1;
}
