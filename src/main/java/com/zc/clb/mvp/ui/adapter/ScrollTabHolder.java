package com.zc.clb.mvp.ui.adapter;

/**
 * A tab page that scrolls under a shared header; ScrollTabHolderFragment keeps the one it is given.
 */
public interface ScrollTabHolder {
}
