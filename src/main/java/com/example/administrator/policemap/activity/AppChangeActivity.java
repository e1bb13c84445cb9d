/*
 * Shows the app list screen in one of two modes kept in AppViewModel.type: 2 for browsing and 3
 * for editing. The button listener in the inner UI view model builds a new AppViewModel of the
 * other type, stores it in the activity's shared appViewModel field and rebinds it, so the
 * activity's back handling and the listener always read the same field. Leaving while type is 3,
 * by the toolbar home button or Back, first asks for confirmation. Confirming an edit saves
 * appEntity to preferences and returns to mode 2.
 */
package com.example.administrator.policemap.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.databinding.ActivityAppChangeBinding;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;
import com.example.administrator.policemap.viewModel.AppViewModel;

import rx.functions.Action1;

public class AppChangeActivity extends BaseActivity {

    public  AppChangeActivityUiViewModel appChangeActivityUiViewModel;
    public AppViewModel appViewModel;
    private ActivityAppChangeBinding activityAppChangeBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAppChangeBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_change);
        // Starts in mode 2; later mode changes replace this object rather than changing its type,
        // so the binding must be given each new instance.
        appViewModel = new AppViewModel(this,2);
        appChangeActivityUiViewModel = new AppChangeActivityUiViewModel(this);
        activityAppChangeBinding.setViewModel(appViewModel);
        activityAppChangeBinding.setUiViewModel(appChangeActivityUiViewModel);
        initView();
    }

    private void initView(){
        activityAppChangeBinding.toolBar.setTitle("全部应用");
        setSupportActionBar(activityAppChangeBinding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // In edit mode the activity finishes only once the dialog's action runs; in any
                // other mode it closes at once.
                if (appViewModel.type == 3){
                    ToastUtil.showDialog(this, "提示", "确定放弃更改吗？", new Action1<DialogInterface>() {
                        @Override
                        public void call(DialogInterface dialogInterface) {
                            AppChangeActivity.this.finish();
                        }
                    });
                }
                else {
                    this.finish();
                }
                // Returning true marks the home press as handled, so the superclass does not act
                // on it as well.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key's down event in edit mode is intercepted; returning true stops the
        // default Back handling from closing the activity before the dialog is answered. Other
        // keys, and Back in mode 2, fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if (appViewModel.type == 3){
                ToastUtil.showDialog(this, "提示", "确定放弃更改吗？", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialogInterface) {
                        AppChangeActivity.this.finish();
                    }
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the click listener bound to the layout; it keeps a reference to its activity and both
     * reads and replaces that activity's appViewModel field.
     */
    public static class AppChangeActivityUiViewModel{
        public AppChangeActivity appChangeActivity;
        public View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appChangeActivity.appViewModel.type == 2){
                    // Entering edit mode: a fresh type-3 model is built, the button text becomes
                    // the finish label, and the new model is bound so the list is redrawn.
                    appChangeActivity.appViewModel = new AppViewModel(appChangeActivity,3);
                    appChangeActivity.activityAppChangeBinding.text.setText("完成");
                    appChangeActivity.activityAppChangeBinding.setViewModel(appChangeActivity.appViewModel);
                }
                else if (appChangeActivity.appViewModel.type == 3){
                    ToastUtil.showDialog(appChangeActivity, "提示", "确定更改应用显示列表吗？", new Action1<DialogInterface>() {
                        @Override
                        public void call(DialogInterface dialogInterface) {
                            // The edited entity is saved under the key appEntity before the field
                            // is pointed at a new type-2 model, after which the edited model is no
                            // longer reachable from here.
                            SharePreferenceUtil.saveModule("appEntity",appChangeActivity.appViewModel.appEntity);
                            appChangeActivity.appViewModel = new AppViewModel(appChangeActivity,2);
                            appChangeActivity.activityAppChangeBinding.text.setText("管理");
                            appChangeActivity.activityAppChangeBinding.setViewModel(appChangeActivity.appViewModel);
                        }
                    });
                }

            }
        };
        public AppChangeActivityUiViewModel(AppChangeActivity appChangeActivity) {
            this.appChangeActivity = appChangeActivity;
        }
    }
}
