/*
 * Model side of MVP; BasePresenter.onDestroy calls this model's onDestroy.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
