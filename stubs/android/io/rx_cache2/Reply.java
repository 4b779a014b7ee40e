// Stand-in for RxCache 2 (io.rx_cache2, not served by any registry): type only; nothing in the app creates one.
package io.rx_cache2;

public class Reply<T> {
}
