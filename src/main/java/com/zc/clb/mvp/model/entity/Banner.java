/*
 * Public-field holder for a banner entry, with a toString that prints every field in quotes.
 */
package com.zc.clb.mvp.model.entity;

public class Banner {
    public String id;
    public String title;
    public String advtype;
    public String jumptype;
    public String url;
    public String advimg;
    /**
     * weight, inputtime and isgrounding are strings, so numeric or time comparisons need parsing
     * first.
     */
    public String weight;
    public String inputtime;
    public String isgrounding;

    @Override
    public String toString() {
        return "Banner{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", advtype='" + advtype + '\'' +
                ", jumptype='" + jumptype + '\'' +
                ", url='" + url + '\'' +
                ", advimg='" + advimg + '\'' +
                ", weight='" + weight + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", isgrounding='" + isgrounding + '\'' +
                '}';
    }
}
