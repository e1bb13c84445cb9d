/*
 * Supplies the click listeners for the sign-in screen in MainActivity: choosing a police room,
 * opening the sign record, signing in and signing out. Each sign action checks a flag on the
 * shared SignInViewModel, asks for confirmation in a dialog and only then posts an event on RxBus,
 * 0 for sign-in and 1 for sign-out, rather than doing the work here.
 */
package com.example.administrator.policemap.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.PlaceActivity;
import com.example.administrator.policemap.activity.SignRecordActivity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;

import rx.functions.Action1;

public class SignInUIViewModel {
    private MainActivity mMainActivity;
    private SignInViewModel mSignInViewModel;
    /**
     * The listeners are built by field initializers before the constructor body runs, but read
     * mSignInViewModel only when clicked, so it is set by then. Choosing is refused when
     * shouldOpenWifi is false; otherwise PlaceActivity opens with type 2 and request code 1, so
     * its result returns to MainActivity.
     */
    public View.OnClickListener mClickChoosePolice = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mSignInViewModel.shouldOpenWifi){
                Toast.makeText(mMainActivity, "您拒绝打开wifi，暂时不能选择警务室，如需签到请重新登录！", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(mMainActivity, PlaceActivity.class);
            intent.putExtra("type",2);
            mMainActivity.startActivityForResult(intent, 1);
        }
    };

    public SignInUIViewModel(MainActivity mainActivity, SignInViewModel signInViewModel) {
        mMainActivity = mainActivity;
        mSignInViewModel = signInViewModel;
    }


    public View.OnClickListener mClickCheckSignRecord = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mMainActivity,SignRecordActivity.class);
            mMainActivity.startActivity(intent);
        }
    };

    public View.OnClickListener mClickSignIn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // canSignIn is read at click time; confirming posts 0 with value 0 and closes the
            // dialog.
            if (!mSignInViewModel.canSignIn.get()){
                Toast.makeText(mMainActivity, "现在不能签到", Toast.LENGTH_SHORT).show();
                return;
            }
            ToastUtil.showDialog(mMainActivity, "提示", "是否确认签到", new Action1<DialogInterface>() {
                @Override
                public void call(DialogInterface dialogInterface) {
                    RxBus.getDefault().post(0,0);
                    dialogInterface.dismiss();
                }
            });
        }
    };

    public View.OnClickListener mClickSignOut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mSignInViewModel.canSignOut.get()){
                Toast.makeText(mMainActivity, "现在不能签出", Toast.LENGTH_SHORT).show();
                return;
            }
            // The current mission is the entry of the stored mission list at index getNowMissions,
            // so a stored status with that list is needed here.
            MissionInfoEntity.MissionStatusEntity statusEntity = SharePreferenceUtil.getModule("missionStatusEntity",MissionInfoEntity.MissionStatusEntity.class);
            final MissionInfoEntity missionInfoEntity = statusEntity.getResponse().getMissionInfoEntityList().get(statusEntity.getNowMissions());
            // Both branches post the same sign-out event; the check of checkOut with 30 only
            // decides whether the dialog warns of an early sign-out and possible loss of points.
            if (DateUtils.isInTime(missionInfoEntity.checkOut,30)){
                ToastUtil.showDialog(mMainActivity, "提示", "是否确认签出", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialogInterface) {
                        RxBus.getDefault().post(1,0);
                        dialogInterface.dismiss();
                    }
                });
            }else {
                ToastUtil.showDialog(mMainActivity, "提示", "您正在进行提前签出，可能会造成积分损失，是否继续！", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialogInterface) {
                        RxBus.getDefault().post(1,0);
                        dialogInterface.dismiss();
                    }
                });
            }
        }
    };


}
