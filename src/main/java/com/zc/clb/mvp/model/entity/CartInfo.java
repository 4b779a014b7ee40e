/*
 * Serializable holder of a cart's quantity and total price as strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class CartInfo implements Serializable {
  public String  numbers;
    public String totalprice;
}
