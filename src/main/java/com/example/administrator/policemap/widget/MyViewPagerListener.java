/*
 * Adapts ViewPager page changes to an Action1. Each onPageSelected passes the new position to the
 * stored action, while the scroll offset and scroll state callbacks do nothing.
 */
package com.example.administrator.policemap.widget;

import android.support.v4.view.ViewPager;

import rx.functions.Action1;

public class MyViewPagerListener implements ViewPager.OnPageChangeListener {

    public Action1<Integer> mAction1;

    public MyViewPagerListener(Action1<Integer> action1) {
        mAction1 = action1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mAction1.call(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
