/*
 * Holds an amount and a list of Pay choices, each with an id, a name and a checked flag.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class RevokeCheck2 {
    public String amount;
    public ArrayList<Pay> payList;

    /**
     * Starts payList as an empty list, so callers can add Pay entries right away without a null
     * check.
     */
    public RevokeCheck2() {
        payList = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "RevokeCheck2{" +
                "amount='" + amount + '\'' +
                ", payList=" + payList +
                '}';
    }

    public static class Pay {
        public String id;
        public String name;
        public String checked;

        @Override
        public String toString() {
            return "Pay{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", checked='" + checked + '\'' +
                    '}';
        }

        /**
         * The only constructor sets id and name; checked stays null until it is set.
         */
        public Pay(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
