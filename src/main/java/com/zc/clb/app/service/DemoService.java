/*
 * Background service on the framework base class whose init hook does nothing.
 */
package com.zc.clb.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
