package com.zc.clb.utils;

import java.util.List;

/**
 * 筛选面板 (HotelEntity) 的工具
 */
public class HotelUtils {

    /**
     * 列表为 null 或没有元素
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
