/*
 * Holds one pet type's id and display name as strings.
 */
package com.zc.clb.mvp.model.entity;

public class PetType {
    public String id;//宠物类型id
    public String name;//类型名称
}
