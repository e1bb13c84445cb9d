/*
 * Holds one bindable flag that tells the crop screen whether to show its progress bar; it starts
 * false.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableBoolean;

import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;

public class CropActivityViewModel extends BaseViewModel {
    public ObservableBoolean isShowProgressBar = new ObservableBoolean(false);
    public CropActivityViewModel(BaseActivity baseActivity) {
        super(baseActivity);
    }
}
