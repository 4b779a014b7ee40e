/*
 * Holds an unconsumed amount and count as strings with a list of CurrentConsume entries. toString
 * prints all three.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class ConsumePackage {
    public String noConsomeAmount;
    public String noConsomeNum;
    public ArrayList<CurrentConsume> lists;

    @Override
    public String toString() {
        return "ConsumePackage{" +
                "noConsomeAmount='" + noConsomeAmount + '\'' +
                ", noConsomeNum='" + noConsomeNum + '\'' +
                ", lists=" + lists +
                '}';
    }
}
