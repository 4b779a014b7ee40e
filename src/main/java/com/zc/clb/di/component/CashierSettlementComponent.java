/*
 * Activity-scoped Dagger component that supplies AppComponent and CashierSettlementModule bindings
 * to CashierSettlementActivity through inject.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CashierSettlementModule;
import com.zc.clb.mvp.ui.activity.CashierSettlementActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CashierSettlementModule.class)
public interface CashierSettlementComponent {
    void inject(CashierSettlementActivity activity);
}
