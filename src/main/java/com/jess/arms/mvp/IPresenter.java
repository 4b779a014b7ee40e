/*
 * Presenter contract; the owning screen calls onDestroy once when it ends.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
