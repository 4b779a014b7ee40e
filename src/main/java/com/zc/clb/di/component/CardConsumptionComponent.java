/*
 * Activity-scoped Dagger component that combines AppComponent with CardConsumptionModule and
 * injects the result into CardConsumptionActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CardConsumptionModule;
import com.zc.clb.mvp.ui.activity.CardConsumptionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CardConsumptionModule.class)
public interface CardConsumptionComponent {
    void inject(CardConsumptionActivity activity);
}
