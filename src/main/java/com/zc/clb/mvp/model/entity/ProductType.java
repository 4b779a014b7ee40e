/*
 * Holds one product category with its id, name, parent id and level, plus a list of Child
 * categories one step below it. Both levels are Serializable, so the whole two-level tree can go
 * through Java serialization.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductType implements Serializable {
    public String id;
    public String catname;
    public String parentid;
    public String level;
    /**
     * Stays null until assigned, and toString then prints null; otherwise toString prints each
     * Child through Child's own toString.
     */
    public ArrayList<Child> child;

    @Override
    public String toString() {
        return "ProductType{" +
                "id='" + id + '\'' +
                ", catname='" + catname + '\'' +
                ", parentid='" + parentid + '\'' +
                ", level='" + level + '\'' +
                ", child=" + child +
                '}';
    }

    /**
     * Child repeats the parent's four string fields but has no child list, so the tree stops at
     * two levels.
     */
    public static class Child implements Serializable {
        public String id;
        public String catname;
        public String parentid;
        public String level;

        @Override
        public String toString() {
            return "Child{" +
                    "id='" + id + '\'' +
                    ", catname='" + catname + '\'' +
                    ", parentid='" + parentid + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }
}
