/*
 * Holds one home-carousel image source string, which toString prints quoted inside an
 * ImageBean{...} wrapper.
 */
package com.zc.clb.mvp.model.entity;

/**
 * <p>
 * 首页轮播图
 */
public class ImageBean {
    public String imgsrc;//轮播图

    @Override
    public String toString() {
        return "ImageBean{" +
                "imgsrc='" + imgsrc + '\'' +
                '}';
    }
}
