/*
 * Service interface that declares no endpoints or members.
 */
package com.zc.clb.mvp.model.api.service;

public interface CommonService {

}
