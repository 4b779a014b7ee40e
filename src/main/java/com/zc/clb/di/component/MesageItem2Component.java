package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MesageItem2Module;
import com.zc.clb.mvp.ui.activity.MessageItem2Activity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MesageItem2Module bindings into MessageItem2Activity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MesageItem2Module.class)
public interface MesageItem2Component {
    void inject(MessageItem2Activity activity);
}
