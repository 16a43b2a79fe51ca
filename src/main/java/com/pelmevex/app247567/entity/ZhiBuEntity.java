/*
 * One list item with a name, cover, direct link, index, score with its unit, and a badge.
 */
package com.pelmevex.app247567.entity;

public class ZhiBuEntity {

    public String name;
    public String cover;
    public String direct;
    public int index;
    public String score;
    public String unit;
    public String badge;
}
