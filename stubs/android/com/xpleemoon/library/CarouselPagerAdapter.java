// Stand-in for CarouselViewPager (com.xpleemoon.library, not served by any registry): the pager
// adapter; one page per real item, each page being the view instantiateRealItem returns.
package com.xpleemoon.library;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class CarouselPagerAdapter<V extends CarouselViewPager> extends PagerAdapter {

    private final V viewPager;

    public CarouselPagerAdapter(V viewPager) {
        this.viewPager = viewPager;
    }

    public abstract int getRealDataCount();

    /** Must add the page's view to the container and return it. */
    public abstract Object instantiateRealItem(ViewGroup container, int position);

    @Override
    public final int getCount() {
        return getRealDataCount();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return instantiateRealItem(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
