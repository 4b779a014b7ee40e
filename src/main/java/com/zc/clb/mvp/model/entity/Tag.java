package com.zc.clb.mvp.model.entity;

/**
 * A filter chip of the mall product list: the chosen item's id and name, and type, the filter it
 * belongs to (brand, agent, category, pet type).
 */
public class Tag {
    public String id;
    public String name;
    public String type;

    public Tag(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
