/*
 * Public-field record of an item with its name, counts, spec, barcode and purchase and sell
 * prices.
 */
package com.zc.clb.mvp.model.entity;

public class Break {
    public String  id;
    public String name;
    public String backTitle;
    /**
     * numbers and cnumber are separate count strings with no relation enforced between them.
     */
    public String numbers;
    public String cnumber;
    public String spec;
    public String barcode;
    /**
     * Prices are strings, so subtracting one from the other needs parsing first.
     */
    public String purchase_price;
    public String sell_price;

    /**
     * Prints all nine fields quoted.
     */
    @Override
    public String toString() {
        return "Break{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", backTitle='" + backTitle + '\'' +
                ", numbers='" + numbers + '\'' +
                ", cnumber='" + cnumber + '\'' +
                ", spec='" + spec + '\'' +
                ", barcode='" + barcode + '\'' +
                ", purchase_price='" + purchase_price + '\'' +
                ", sell_price='" + sell_price + '\'' +
                '}';
    }
}
