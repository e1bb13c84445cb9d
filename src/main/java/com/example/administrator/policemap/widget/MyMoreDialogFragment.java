/*
 * Shows a small untitled popup menu positioned from an anchor point, with actions that depend on
 * type. Callers set the activity, type, x, y and, for delete or update, the graceful item before
 * showing. onCreateView then builds MyMoreDialogViewModel and binds its listeners, and onStart
 * moves the window using a height chosen by type. Listeners open other activities, run a server
 * delete or end the app. The sign-in and sign-out confirmations post RxBus events 0 and 1, and a
 * delete response posts event 8, leaving the follow-up work to subscribers elsewhere.
 */
package com.example.administrator.policemap.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.administrator.policemap.R;
import com.example.administrator.policemap.activity.GracefulActivity;
import com.example.administrator.policemap.activity.PlaceActivity;
import com.example.administrator.policemap.activity.RegisterActivity;
import com.example.administrator.policemap.activity.SendGracefulActivity;
import com.example.administrator.policemap.activity.SignRecordActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.databinding.MyMoreDialogBinding;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.util.AppManager;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.DisplayUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyMoreDialogFragment extends DialogFragment {
    /**
     * Values for type. They choose the window height in onStart and, through
     * MyMoreDialogViewModel.type, whether sign-in or sign-out is allowed. MORE_Y_Y and MORE_Y_N
     * permit sign-in; MORE_Y_Y and MORE_N_Y permit sign-out.
     */
    public static final int ADD = 1;
    public static final int MORE_Y_Y = 2;
    public static final int MORE_Y_N = 3;
    public static final int MORE_N_Y = 4;
    public static final int MORE_N_N = 5;
    public static final int SET = 6;
    public static final int ADD_GRACEFUL_ONE = 7;
    public static final int ADD_GRACEFUL_TWO = 8;
    public static final int DELETE_AND_UPDATE_GRACEFUL_ONE = 9;
    public static final int DELETE_AND_UPDATE_GRACEFUL_TWO = 10;
    public BaseActivity mBaseActivity;

    public GracefulEntity.Graceful mGraceful;

    /**
     * Anchor coordinates that onStart turns into window offsets; both stay 0 unless set before
     * show.
     */
    private int x = 0;
    private int y = 0;

    private int type = ADD;

    private MyMoreDialogBinding mMyMoreDialogBinding;
    private MyMoreDialogViewModel mMyMoreDialogViewModel;

    @Override
    public void onStart() {
        super.onStart();

        // Height in dp assumed for the popup when centring it vertically. It is 40 for the three
        // add types, 160 for the four MORE types and 80 for SET. The delete-and-update types match
        // none of the tests and keep 0.
        int height = 0;

        if (type == ADD || type == ADD_GRACEFUL_ONE || type == ADD_GRACEFUL_TWO) {
            height = 40;
        }

        if (type == MORE_Y_Y || type == MORE_Y_N || type == MORE_N_Y || type == MORE_N_N) {
            height = 160;
        }

        if (type == SET) {
            height = 80;
        }

        Dialog dialog = getDialog();

        Window window = dialog.getWindow();

        WindowManager.LayoutParams windowParams = window.getAttributes();

        // Shifts the anchor x back by half the space beside a 200 dp window and by another 200 dp.
        // Example on a 1080 px screen where dip2px gives 600 for 200: x = 900 gives 900 − (1080 −
        // 600) / 2 − 600 = 60.
        windowParams.x = x - (DisplayUtils.getScreenW(getActivity()) - DisplayUtils.dip2px(getContext(), 200)) / 2 - DisplayUtils.dip2px(this.getContext(), 200);

        // Subtracts half of (screen height − popup height + status bar height) from y. Example
        // with screen 1920, 160 dp as 480 and a 72 status bar: y = 300 gives 300 − (1920 − 480 +
        // 72) / 2 = 300 − 756 = −456.
        windowParams.y = y - (DisplayUtils.getScreenH(getActivity()) - DisplayUtils.dip2px(this.getContext(), height) + DisplayUtils.getStatusBarH(getActivity())) / 2;
        // A dim amount of 0 leaves the screen behind the popup undimmed.
        windowParams.dimAmount = 0.f;
        window.setAttributes(windowParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        mMyMoreDialogBinding = DataBindingUtil.inflate(inflater, R.layout.my_more_dialog, null, false);

        // mBaseActivity must already be set through setBaseActivity, because the handlers
        // dereference it. type is copied here, so a later setType does not reach the view model.
        mMyMoreDialogViewModel = new MyMoreDialogViewModel(mBaseActivity, this, type);
        mMyMoreDialogBinding.setViewModel(mMyMoreDialogViewModel);

        return mMyMoreDialogBinding.getRoot();
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }

    public void setGraceful(GracefulEntity.Graceful graceful) {
        this.mGraceful = graceful;
    }

    /**
     * Holds the click listeners the layout binds. Each listener reads the owning fragment for the
     * activity, dialog and graceful item, and most close the popup through getDialog() once their
     * action is started.
     */
    static public class MyMoreDialogViewModel extends BaseViewModel {
        public int type;
        private MyMoreDialogFragment mMyMoreDialogFragment;

        public MyMoreDialogViewModel(BaseActivity baseActivity, MyMoreDialogFragment myMoreDialogFragment, int type) {
            super(baseActivity);

            this.type = type;

            mMyMoreDialogFragment = myMoreDialogFragment;
        }

        public View.OnClickListener mClickChoosePolice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, PlaceActivity.class);
                intent.putExtra("type", 1);
                // Started for result on the fragment's activity with request code 1, so the chosen
                // place returns to that activity's onActivityResult rather than to this popup,
                // which closes at once.
                mMyMoreDialogFragment.mBaseActivity.startActivityForResult(intent, 1);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickCheckSignRecord = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sign record screen with no extras.
                Intent intent = new Intent(mBaseActivity, SignRecordActivity.class);
                mMyMoreDialogFragment.mBaseActivity.startActivity(intent);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickSignIn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this refuses with a toast, the popup stays open; only the allowed branch
                // dismisses it.
                if (type != MyMoreDialogFragment.MORE_Y_N && type != MyMoreDialogFragment.MORE_Y_Y) {
                    Toast.makeText(mBaseActivity, "现在不能签到", Toast.LENGTH_SHORT).show();
                } else {
                    // The confirmation is a separate dialog, so it remains after the popup closes
                    // below. Confirming posts RxBus event 0 with 0 for whichever subscriber
                    // handles event 0.
                    ToastUtil.showDialog(mBaseActivity, "提示", "是否确认签到", new Action1<DialogInterface>() {
                        @Override
                        public void call(DialogInterface dialogInterface) {
                            RxBus.getDefault().post(0, 0);
                            dialogInterface.dismiss();
                        }
                    });
                    mMyMoreDialogFragment.getDialog().dismiss();
                }
            }
        };

        public View.OnClickListener mClickSignOut = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != MyMoreDialogFragment.MORE_N_Y && type != MyMoreDialogFragment.MORE_Y_Y) {
                    Toast.makeText(mBaseActivity, "现在不能签出", Toast.LENGTH_SHORT).show();
                } else {
                    // Requires a MissionStatusEntity saved under missionStatusEntity whose
                    // getNowMissions index points into its mission list. The current mission's
                    // checkOut decides which prompt appears.
                    MissionInfoEntity.MissionStatusEntity missionStatusEntity = SharePreferenceUtil.getModule("missionStatusEntity", MissionInfoEntity.MissionStatusEntity.class);

                    MissionInfoEntity missionInfoEntity = missionStatusEntity.getResponse().getMissionInfoEntityList().get(missionStatusEntity.getNowMissions());

                    // isInTime and isAfterEndTime are both asked with checkOut and 5. If either
                    // holds, the plain confirmation appears; otherwise the early check-out warning
                    // does. Either way, confirming posts RxBus event 1 with 0.
                    if (DateUtils.isInTime(missionInfoEntity.checkOut, 5) || DateUtils.isAfterEndTime(missionInfoEntity.checkOut, 5)) {
                        ToastUtil.showDialog(mBaseActivity, "提示", "是否确认签出", new Action1<DialogInterface>() {
                            @Override
                            public void call(DialogInterface dialogInterface) {
                                RxBus.getDefault().post(1, 0);
                                dialogInterface.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.showDialog(mBaseActivity, "提示", "您正在进行提前签出，可能会造成积分损失，是否继续！", new Action1<DialogInterface>() {
                            @Override
                            public void call(DialogInterface dialogInterface) {
                                RxBus.getDefault().post(1, 0);
                                dialogInterface.dismiss();
                            }
                        });
                    }
                    // Closes the popup as soon as a prompt is shown, before the user answers it.
                    mMyMoreDialogFragment.getDialog().dismiss();
                }
            }
        };

        public View.OnClickListener mClickSet = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        public View.OnClickListener mClickChangeInformation = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RegisterActivity receives type 2 here, and the listener closes the popup right
                // after starting it.
                Intent intent = new Intent(mBaseActivity, RegisterActivity.class);
                intent.putExtra("type", 2);
                mBaseActivity.startActivity(intent);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickAdd = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        public View.OnClickListener mClickAddGracefulOne = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two add listeners differ only in the type extra, 1 or 2, passed to
                // SendGracefulActivity; neither sends a graceful item.
                Intent intent = new Intent(mBaseActivity, SendGracefulActivity.class);
                intent.putExtra("type", 1);
                mBaseActivity.startActivity(intent);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickAddGracefulTwo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, SendGracefulActivity.class);
                intent.putExtra("type", 2);
                mBaseActivity.startActivity(intent);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickMyGraceful = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GracefulActivity) mBaseActivity).mGracefulActivityUIViewModel.changeType(3);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickMyGracefulTwo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GracefulActivity) mBaseActivity).mGracefulActivityUIViewModel.changeType(4);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickExit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showDialog(mBaseActivity, "提示", "是否确认退出", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialogInterface) {
                        // Auto-login is switched off before AppManager.AppExit runs, so the
                        // preference is written before the app closes.
                        SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", false);
                        AppManager.getAppManager().AppExit(mBaseActivity);
                        dialogInterface.dismiss();
                    }
                });
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickDelete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showDialog(mBaseActivity, "提示", "是否确认删除", new Action1<DialogInterface>() {
                    @Override
                    public void call(DialogInterface dialogInterface) {
                        // mGraceful must have been set through setGraceful. Event 8 is posted for
                        // every response, whatever its result, so listeners refresh even when the
                        // delete was not reported as successful. Request errors go to ErrorAction,
                        // which posts nothing.
                        BaseActivity.httpApiService.deleteGraceful(new GracefulEntity.DeleteGraceful(mMyMoreDialogFragment.mGraceful.infoForPatrolEntity.infoId))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(mBaseActivity.<ResultEntity>bindToLifecycle())
                                .subscribe(new Action1<ResultEntity>() {
                                    @Override
                                    public void call(ResultEntity resultEntity) {
                                         if (resultEntity.getResult() == 1) {
                                             Toast.makeText(mBaseActivity, "删除成功", Toast.LENGTH_SHORT).show();
                                         }

                                        RxBus.getDefault().post(8, 1);
                                    }
                                }, new ErrorAction("删除风采失败", null));

                        dialogInterface.dismiss();
                    }
                });
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };

        public View.OnClickListener mClickUpdate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, SendGracefulActivity.class);
                // Sends the item set through setGraceful to SendGracefulActivity with type 3, so
                // mGraceful must be set before this is tapped.
                intent.putExtra("graceful", mMyMoreDialogFragment.mGraceful);
                intent.putExtra("type", 3);
                mBaseActivity.startActivity(intent);
                mMyMoreDialogFragment.getDialog().dismiss();
            }
        };
    }
}
