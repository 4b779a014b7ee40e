/*
 * Empty interface that declares no members or event tags.
 */
package com.zc.clb.app;

public interface EventBusTags {

}
