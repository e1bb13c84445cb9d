/*
 * Shows the patrol statistics screen: onCreate inflates the layout through data binding, creates a
 * StatisticsActivityViewModel for this activity and binds it, then initView titles the toolbar and
 * turns on the up arrow.
 */
package com.example.administrator.policemap.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityStatisticsBinding;
import com.example.administrator.policemap.viewModel.StatisticsActivityViewModel;

public class StatisticsActivity extends BaseActivity {

    private ActivityStatisticsBinding activityStatisticsBinding;
    public StatisticsActivityViewModel statisticsActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStatisticsBinding = DataBindingUtil.setContentView(this, R.layout.activity_statistics);
        // The view model is bound before initView runs, so the layout's data is in place before
        // the toolbar is set up.
        statisticsActivityViewModel = new StatisticsActivityViewModel(this);
        activityStatisticsBinding.setViewModel(statisticsActivityViewModel);
        initView();
    }

    private void initView() {
        activityStatisticsBinding.toolBar.setTitle("巡防统计");
        setSupportActionBar(activityStatisticsBinding.toolBar);
        // This call depends on setSupportActionBar having installed the toolbar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
    }
}
