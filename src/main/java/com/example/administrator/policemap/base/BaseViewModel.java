/*
 * Base for view models; keeps the activity passed in, or null from the no-argument constructor.
 */
package com.example.administrator.policemap.base;

//所有viewModel的父类
public class BaseViewModel {

    public BaseActivity mBaseActivity;

    public BaseViewModel() {
    }

    public BaseViewModel(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
    }

}
