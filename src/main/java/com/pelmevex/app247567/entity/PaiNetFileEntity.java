/*
 * Serializable media payload: a type code, a list of file strings and a single video string.
 */
package com.pelmevex.app247567.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {
    public int type;//1 图片 2视频
    public List<String> files;
    public String video;
}
