/*
 * Result of a revoke check: an isauthor flag, a phone string and the list of cards that can be
 * taken back, each card with id, type, name and a checked flag.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class RevokeCheck {
    public String isauthor;
    public String author_phone;
    /**
     * Not initialised, so it stays null until assigned, and toString then prints null.
     */
    public ArrayList<CanBack> canBackList;

    @Override
    public String toString() {
        return "RevokeCheck{" +
                "isauthor='" + isauthor + '\'' +
                ", author_phone='" + author_phone + '\'' +
                ", canBackList=" + canBackList +
                '}';
    }

    /**
     * Static nested, so a CanBack can be created without any RevokeCheck instance.
     */
    public static class CanBack {
        public String cardid;
        public String cardtype;
        public String cardname;
        public String checked;

        @Override
        public String toString() {
            return "CanBack{" +
                    "cardid='" + cardid + '\'' +
                    ", cardtype='" + cardtype + '\'' +
                    ", cardname='" + cardname + '\'' +
                    ", checked='" + checked + '\'' +
                    '}';
        }
    }
}
