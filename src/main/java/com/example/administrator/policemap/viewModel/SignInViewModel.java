/*
 * Tracks a patrol mission at a chosen police station and decides when the user may sign in or sign
 * out. Saved mission state is restored first. Two timer streams then check every 5 s and every 6 s
 * whether the user is within 500 m of the station and a WiFi scan shows its SSID, and they publish
 * the result through observable fields bound to the UI. Sign-in and sign-out taps arrive as RxBus
 * events 0 and 1. Each one sends a request on a new thread, then updates the shared
 * mMissionStatusEntity on the main thread and saves it under the key "missionStatusEntity". Status
 * 0 means heading to the station, 1 signed in, 2 signed out, and 3 means the sign-out window
 * passed.
 */
package com.example.administrator.policemap.viewModel;

import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.PatrolRecordEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;
import com.example.administrator.policemap.widget.WifiAdmin;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;


/**
 * The constructor casts the activity to MainActivity in several places, so it must only be built
 * with a MainActivity.
 */
public class SignInViewModel extends BaseViewModel {
    /**
     * Set once for every mission the sign-in poll examines, so with several missions the last one
     * checked decides. If mission A is in its window and B is not, the flag ends false.
     */
    public final ObservableBoolean canSignIn = new ObservableBoolean(false);
    /**
     * True only while the sign-out poll finds the user still in range with status 1. It is cleared
     * on timeout or after a successful sign-out.
     */
    public final ObservableBoolean canSignOut = new ObservableBoolean(false);
    public final ObservableBoolean isSelected = new ObservableBoolean(false);
    public final ObservableBoolean isSelectedPolice = new ObservableBoolean(false);
    /**
     * Single prompt line shown to the user, overwritten by initMission, both polls, both tap
     * handlers and getMissions; the last writer wins.
     */
    public final ObservableField<String> message = new ObservableField<>("");
    public SignInUIViewModel mSignInUIViewModel; //下边UI层

    /**
     * True while a mission is signed in. It is set when a saved status 1 is restored or sign-in
     * succeeds, and cleared on sign-out.
     */
    public boolean isDraw = false;  //是否画路线

    /**
     * Shared by both poll streams and both tap handlers. Every change meant to survive a restart
     * is followed by saveModule.
     */
    private MissionInfoEntity.MissionStatusEntity mMissionStatusEntity;

    /**
     * When true, every scan in isConnectedToWifi first calls openWifi. It becomes true if WiFi is
     * already on or enabling, or when the dialog's action runs.
     */
    public boolean shouldOpenWifi = false;
    /**
     * Despite the name, it records only whether the last scan listed the station's SSID. Both
     * polls reset it before each scan.
     */
    private boolean isConnectToWifi = false;
    /**
     * Kept so canSignOut can cancel the previous sign-out poll before starting a new one, leaving
     * at most one running.
     */
    private Subscription mSignOutSubscription;
    private WifiAdmin mWifiAdmin = new WifiAdmin(mBaseActivity);


    public SignInViewModel(BaseActivity baseActivity) { //从这里把context传进去的
        super(baseActivity);
        // The warning dialog appears only when WiFi is neither enabled nor enabling; otherwise
        // scanning may turn WiFi on without asking.
        if (mWifiAdmin.checkState() != WifiManager.WIFI_STATE_ENABLED && mWifiAdmin.checkState() != WifiManager.WIFI_STATE_ENABLING) {
            ToastUtil.showDialog(mBaseActivity, "警告", "接下来将会搜索wifi，如不允许将不能签到！",
                    new Action1<DialogInterface>() {
                        @Override
                        public void call(DialogInterface dialogInterface) {
                            shouldOpenWifi = true;
                            mWifiAdmin.openWifi();
                        }
                    });
        } else {
            shouldOpenWifi = true;
        }

        // The UI helper is built before the streams start so it exists before any message or flag
        // changes.
        mSignInUIViewModel = new SignInUIViewModel((MainActivity) baseActivity, this); //下边UI层
        // Must run before the polls are created, because every poll filter dereferences
        // mMissionStatusEntity.
        initMission();  //初始化，通过对任务信息进行判断

        // The three streams are each bound to the activity lifecycle, so they stop when the
        // activity is destroyed.
        canSignIn();  //每五秒钟判断一次用户是否可以签到
        signIn();
        signOut();
    }

    private void initMission() {
        // A missing saved entry is replaced by a default entity, which is saved at once so later
        // reads find it.
        mMissionStatusEntity = SharePreferenceUtil.getModule("missionStatusEntity", MissionInfoEntity.MissionStatusEntity.class);//获取存储在本地的信息
        if (mMissionStatusEntity == null) {
            mMissionStatusEntity = new MissionInfoEntity.MissionStatusEntity();
            SharePreferenceUtil.saveModule("missionStatusEntity", mMissionStatusEntity);
        }

        // Restores the prompt and side effects for whichever step the saved mission had reached.
        switch (mMissionStatusEntity.getStatus()) {
            case 0: //还没有去警务室
                message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                        ",请前往该地签到。");
                break;
            case 1: //已经在警务室，但是还未签出
                // nowMissions indexes the saved mission list; getMissions always stores a one-item
                // list, so it is normally 0.
                MissionInfoEntity missionInfoEntity1 = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions());
                message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                        "，并对任务(" + missionInfoEntity1.missionDes + ")已签到，请在适当的时间签出。");
                isDraw = true;
                // A saved status 1 means the user had signed in, so sign-out polling is restarted
                // here.
                canSignOut();
                break;
            case 2: //已签出
                MissionInfoEntity missionInfoEntity2 = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions());
                message.set("您上次在：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                        "，完成了任务(" + missionInfoEntity2.missionDes + ")，请选择这次要去的警务站。");
                break;
            case 3: //未完成签出
                // A nowMissions of -1 means no mission was ever signed in, so there is no earlier
                // station worth naming.
                if (mMissionStatusEntity.getNowMissions() == -1) {
                    message.set("请选择要去的警务室。");
                } else {
                    message.set("您上次在：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                            "，执行任务未完成签出，请选择这次要去的警务站。");
                }
                break;
        }
    }

    /**
     * 每五秒钟判断一次是否可以签到
     */
    private void canSignIn() {
        MainActivity mainActivity = ((MainActivity) mBaseActivity);
        // One-element array so the anonymous classes below can update a counter shared across the
        // stream.
        int[] missionIndex = {-1};
        // interval emits its first tick only after 5 s, so nothing is checked at startup.
        Observable.interval(5000, TimeUnit.MILLISECONDS)
                .compose(mBaseActivity.<Long>bindToLifecycle())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Ticks are dropped until a station has been chosen through getMissions.
                        return mMissionStatusEntity.getUnitBaseEntity() != null;
                    }
                })
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Passes only when the user is within 500 m, the SSID was seen, the list
                        // is non-empty and status is 0. At 480 m with the SSID visible the tick
                        // passes; at 520 m it is dropped with no message change.
                        isConnectToWifi = false; //每次测试的时候为false
                        isConnectedToWifi(mMissionStatusEntity.getUnitBaseEntity().wifiId);
                        return DataUtil.getDistance(mainActivity.nowMyLatLng,
                                new LatLng(mMissionStatusEntity.getUnitBaseEntity().locLat
                                        , mMissionStatusEntity.getUnitBaseEntity().locLng)) <= 500 &&
                                isConnectToWifi && mMissionStatusEntity.getResponse().getMissionInfoEntityList().size() != 0 && mMissionStatusEntity.getStatus() == 0;
                    }//用500m距离和wifi来判断是否到达
                }).flatMap(new Func1<Long, Observable<MissionInfoEntity>>() {
            @Override
            public Observable<MissionInfoEntity> call(Long aLong) {
                // Reset each tick so the counter numbers this tick's missions from 0.
                missionIndex[0] = -1;
                return Observable.from(mMissionStatusEntity.getResponse().getMissionInfoEntityList());
            }
        })
                .filter(new Func1<MissionInfoEntity, Boolean>() {
                    @Override
                    public Boolean call(MissionInfoEntity missionInfoEntity) {
                        // Observable.from emits synchronously, so the subscriber reads
                        // missionIndex[0] before the next mission increments it. If the third of
                        // three missions passes, setCanMissions receives 2.
                        missionIndex[0] = missionIndex[0] + 1;
                        boolean isFilter = true;
                        // Per its message, this rejects a mission when it is still more than 30
                        // minutes before checkIn.
                        if (DateUtils.isFrontEndTime(missionInfoEntity.checkIn, 30)) {
                            message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                    "，任务(" + missionInfoEntity.missionDes + ")，还没到签到时间前半小时，暂时不能签到！");
                            isFilter = false;
                        }
                        // Per its message, this rejects a mission once checkIn is more than 5
                        // minutes past, so the window runs from 30 min before to 5 min after.
                        if (DateUtils.isAfterEndTime(missionInfoEntity.checkIn, 5)) {
                            message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                    "，任务(" + missionInfoEntity.missionDes + ")，但是目前已经超过签到时间5分钟，不能签到！");
                            isFilter = false;
                        }
                        // Runs for every mission, so the button state follows the most recent
                        // mission checked.
                        canSignIn.set(isFilter);
                        return isFilter;
                    }
                })
                .subscribe(new Action1<MissionInfoEntity>() {
                    @Override
                    public void call(MissionInfoEntity missionInfoEntity) {
                        message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                "，任务(" + missionInfoEntity.missionDes + ")已经可以签到！");
                        // canMissions is only set in memory here; it is saved only when sign-in
                        // succeeds.
                        mMissionStatusEntity.setCanMissions(missionIndex[0]);//标记用户可以执行到第几个任务
                    }
                });
    }

    private void canSignOut() {
        MainActivity mainActivity = ((MainActivity) mBaseActivity);
        // Cancels the earlier poll so a second call does not leave two sign-out streams writing
        // the same fields.
        if (mSignOutSubscription != null) {
            mSignOutSubscription.unsubscribe();
        }
        mSignOutSubscription = Observable.interval(6000, TimeUnit.MILLISECONDS)
                .compose(mBaseActivity.<Long>bindToLifecycle())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Stops reacting once status leaves 1, for example after timeout (3) or
                        // sign-out (2).
                        return mMissionStatusEntity.getUnitBaseEntity() != null && mMissionStatusEntity.getStatus() == 1;
                    }
                })
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        MissionInfoEntity missionInfoEntity = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions());
                        // Setting status 3 makes the filter above reject later ticks, so this
                        // message is shown and saved once.
                        if (DateUtils.isAfterEndTime(missionInfoEntity.checkOut, 30)) { //超时后不能签出
                            mMissionStatusEntity.setStatus(3);//为了让提示只出现一次
                            message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                    "，任务(" + missionInfoEntity.missionDes + ")，目前已经超过签出时间30分钟，不能签出！");
                            SharePreferenceUtil.saveModule("missionStatusEntity", mMissionStatusEntity);
                            canSignOut.set(false);
                            return false;
                        }
                        isConnectToWifi = false; //每次测试的时候为false
                        isConnectedToWifi(mMissionStatusEntity.getUnitBaseEntity().wifiId);
                        // Same 500 m and SSID test as sign-in, but without the status check,
                        // because status 1 was already required.
                        if (DataUtil.getDistance(mainActivity.nowMyLatLng,
                                new LatLng(mMissionStatusEntity.getUnitBaseEntity().locLat
                                        , mMissionStatusEntity.getUnitBaseEntity().locLng)) <= 500 &&
                                isConnectToWifi && mMissionStatusEntity.getResponse().getMissionInfoEntityList().size() != 0) {
                            canSignOut.set(true);
                            return true;
                        } else {
                            canSignOut.set(false);
                            return false;
                        }
                    }//用500m距离和wifi来判断是否仍在该地
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        MissionInfoEntity missionInfoEntity = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions());
                        // Per the messages, inside the 30-minute checkOut window counts as a full
                        // sign-out; otherwise the user is told they may sign out early.
                        if (DateUtils.isInTime(missionInfoEntity.checkOut, 30)) {
                            message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                    "，任务(" + missionInfoEntity.missionDes + ")已经可以完整签出！");
                        } else {
                            message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                    "，任务(" + missionInfoEntity.missionDes + ")已经可以提前签出！");
                        }
                    }
                });
    }

    /**
     * 点签到，根据可签到的任务提交巡逻记录
     */
    private void signIn() {
        // Event key 0 is a sign-in tap. observeOn moves record building and the request off the
        // main thread.
        RxBus.getDefault().toObservable(0, Integer.class)
                .compose(mBaseActivity.<Integer>bindToLifecycle())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Integer, Observable<PatrolRecordEntity.Response>>() {
                    @Override
                    public Observable<PatrolRecordEntity.Response> call(Integer integer) {
                        // Uses the mission index the sign-in poll last marked as signable.
                        MissionInfoEntity missionInfoEntity = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getCanMissions());
                        PatrolRecordEntity patrolRecordEntity = new PatrolRecordEntity();
                        // Sent as 0; the id returned in the response is kept as recordId for the
                        // later sign-out.
                        patrolRecordEntity.prId = 0;
                        patrolRecordEntity.patrolMobile = SharePreferenceUtil.getUsername();
                        patrolRecordEntity.checkPoint = missionInfoEntity.checkPoint;

                        // One timestamp fills checkIn, checkOut and createTime; signOut later
                        // sends its own time with recordId.
                        patrolRecordEntity.checkIn = DateUtils.longToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
                        patrolRecordEntity.checkOut = patrolRecordEntity.checkIn;
                        patrolRecordEntity.createTime = patrolRecordEntity.checkIn;

                        patrolRecordEntity.duration = missionInfoEntity.duration;
                        patrolRecordEntity.gainScore = missionInfoEntity.gainScore;
                        patrolRecordEntity.missionId = missionInfoEntity.missionId;
                        patrolRecordEntity.notes = "";
                        // A failed request ends here, so the bus subscription still serves later taps.
                        return BaseActivity.httpApiService.signIn(patrolRecordEntity)
                                .doOnError(new ErrorAction("签到", null))
                                .onErrorResumeNext(Observable.<PatrolRecordEntity.Response>empty());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PatrolRecordEntity.Response>() {
                    @Override
                    public void call(PatrolRecordEntity.Response response) {
                        // Runs on the main thread because it touches a Toast and bound fields.
                        isDraw = true;
                        Toast.makeText(mBaseActivity, "签到成功", Toast.LENGTH_SHORT).show();
                        mMissionStatusEntity.setRecordId(response.getPrId());
                        // Promotes the signable mission to the current one so status 1 prompts and
                        // sign-out checks read the same index.
                        mMissionStatusEntity.setNowMissions(mMissionStatusEntity.getCanMissions());
                        mMissionStatusEntity.setStatus(1);
                        MissionInfoEntity missionInfoEntity = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions());
                        message.set("您选择了：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                "，并对任务(" + missionInfoEntity.missionDes + ")已签到，请在适当的时间签出。");
                        canSignIn.set(false);
                        // This replaces any earlier sign-out polling stream with a new one, bound
                        // to the activity lifecycle like the others.
                        canSignOut();
                        // Saved last, so a restart restores status 1 and initMission resumes
                        // sign-out polling.
                        SharePreferenceUtil.saveModule("missionStatusEntity", mMissionStatusEntity);
                    }
                }, new ErrorAction("签到",null));
    }

    private void signOut() {
        // Event key 1 is a sign-out tap, handled on a new thread like sign-in.
        RxBus.getDefault().toObservable(1, Integer.class)
                .compose(mBaseActivity.<Integer>bindToLifecycle())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<Integer, Observable<MissionInfoEntity.Response>>() {
                    @Override
                    public Observable<MissionInfoEntity.Response> call(Integer integer) {
                        try {
                            // Identifies the sign-in by the recordId stored on sign-in success and
                            // sends the current time as the sign-out time.
                            PatrolRecordEntity.SignOut signOut = new PatrolRecordEntity.SignOut(mMissionStatusEntity.getRecordId(),
                                    DateUtils.longToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                            return BaseActivity.httpApiService.signOut(signOut)
                                    .doOnError(new ErrorAction("签出", null))
                                    .onErrorResumeNext(Observable.<MissionInfoEntity.Response>empty());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MissionInfoEntity.Response>() {
                    @Override
                    public void call(MissionInfoEntity.Response response) {
                        // Marks the mission finished; the station and mission list stay stored, so
                        // initMission case 2 can name them after restart.
                        isDraw = false;
                        Toast.makeText(mBaseActivity, "签出成功", Toast.LENGTH_SHORT).show();
                        mMissionStatusEntity.setStatus(2);
                        MissionInfoEntity missionInfoEntity = mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions());
                        message.set("您在：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                "，完成了任务(" + missionInfoEntity.missionDes + ")，感谢您的参与，嘉兴因为您更加美好了！");
                        MessageEntity messageEntity = null;
                        try {
                            messageEntity = new MessageEntity("任务完成",
                                    DateUtils.getNowString("yyyy-MM-dd HH:mm:ss"),
                                    "您在：" + mMissionStatusEntity.getUnitBaseEntity().unitName +
                                            "，完成了任务(" + missionInfoEntity.missionDes + ")，感谢您的参与，嘉兴因为您更加美好了！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Adds a completion entry to the list stored under "messageTwo".
                        DataUtil.addOneMessage(messageEntity, "messageTwo");
                        canSignOut.set(false);
                        SharePreferenceUtil.saveModule("missionStatusEntity", mMissionStatusEntity);
                    }
                }, new ErrorAction("签出", null));
    }

    /**
     * 这里判断用户点击了哪个警务室，还要确保他是否已经在别的警务室进行签到了
     */
    public void getMissions(int unitId, UnitBaseEntity unitBaseEntity, MissionInfoEntity missionInfoEntity) {

        // A signed-in mission blocks choosing another station; only a toast is shown and nothing
        // is stored.
        if (mMissionStatusEntity.getStatus() == 1) {
            String s = "您已经在" + mMissionStatusEntity.getUnitBaseEntity().unitName + "进行了任务(" +
                    mMissionStatusEntity.getResponse().getMissionInfoEntityList().get(mMissionStatusEntity.getNowMissions()).missionDes +
                    ")的签到，请等待任务结束再进行其他任务！";
            Toast.makeText(mBaseActivity, s, Toast.LENGTH_SHORT).show();
        } else {
            // A station with no mission leaves the stored state unchanged.
            if (missionInfoEntity == null) {
                Toast.makeText(mBaseActivity, "该警务室目前没有任务", Toast.LENGTH_SHORT).show();
            } else {
                // Builds a one-mission list, which is why the sign-in poll's index for a passing
                // mission is 0.
                MissionInfoEntity.Response response = new MissionInfoEntity.Response();
                response.getMissionInfoEntityList().add(missionInfoEntity);
                ((MainActivity) mBaseActivity).changeAndDrawPlace(unitBaseEntity);
                // Resetting to status 0 is what lets the sign-in poll's final condition pass
                // again.
                mMissionStatusEntity.setStatus(0);
                mMissionStatusEntity.setUnitBaseEntity(unitBaseEntity);
                mMissionStatusEntity.setResponse(response);
                message.set("您选择了：" + unitBaseEntity.unitName +
                        ",请前往该地签到。");
                SharePreferenceUtil.saveModule("missionStatusEntity", mMissionStatusEntity);
            }
        }
    }


    /**
     * 扫描附近的wifi，判断其中是否有与要去的警务室的wifi同名的SSID
     *
     * @param wifiId 警务室的wifi名称
     */
    private void isConnectedToWifi(String wifiId) {
        // Re-opens WiFi on every check while allowed, in case the user switched it off.
        if (shouldOpenWifi) {
            mWifiAdmin.openWifi();
        }
        // The result list is read straight after the scan is requested.
        mWifiAdmin.startScan();
        List<ScanResult> scanResults = mWifiAdmin.getWifiList();
        for (ScanResult scanResult : scanResults) {
            // Matches the SSID exactly as text; the first match stops the loop.
            if (wifiId.equals(scanResult.SSID)) {
                isConnectToWifi = true;
                return;
            }
        }
        // Reached only when no listed network matched, which includes an empty scan list.
        isConnectToWifi = false;
    }
}
