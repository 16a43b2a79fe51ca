package com.pelmevex.app247567.entity;

public class QiNiuImageInfo {

    /**
     * format : png
     * height : 720
     * width : 720
     * colorModel : nrgba
     * orientation :
     * size : 184555
     */

    public String format;//图片格式
    public int height;//图片长度
    public int width;//图片宽度
    public String colorModel;//色彩格式
    public String orientation;
    /**
     * size is an int, so values above 2147483647 cannot be held.
     */
    public int size;//图片大小
}
