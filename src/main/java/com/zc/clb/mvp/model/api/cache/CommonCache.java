/*
 * Declares an RxCache provider that keeps the sales list for two minutes.
 */
package com.zc.clb.mvp.model.api.cache;

import com.zc.clb.mvp.model.entity.Sales;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RxCache wraps the passed observable: it serves a stored reply while the entry is younger than
 * its lifetime. It keeps one entry per DynamicKey value, and an EvictProvider set to true forces a
 * new fetch.
 */
public interface CommonCache {

    /**
     * 缓存销售列表, 有效期两分钟
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<Sales>>> getSalesList(Observable<List<Sales>> userItemList, DynamicKey idLastUserQueriedDynamicKey, EvictProvider evictProvider);

}
