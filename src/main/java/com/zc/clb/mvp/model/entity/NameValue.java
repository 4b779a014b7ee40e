package com.zc.clb.mvp.model.entity;

/**
 * One slice or bar of a chart: a name and its value. value is text holding a number; parse it
 * before drawing.
 */
public class NameValue {
    public String name;
    public String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
