/*
 * Backs the registration, edit-my-information and forgot-password screens: it collects form values
 * through setters and position selectors, loads police stations and their communities into
 * observable lists for the view, and sends one of three requests. Construction always starts the
 * station load, and in mode 2 also fills the fields from the saved user so the right station and
 * community can be preselected. Station and community records are kept in lists that run alongside
 * the name lists, so a list position picks the same entry in both. Each network call runs on a new
 * thread, delivers its results on the main thread, and reports problems with a toast.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.example.administrator.policemap.activity.RegisterActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.ChangeInformationEntity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.httpEntity.ResultEntity;
import com.example.administrator.policemap.httpEntity.SuccessEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.httpEntity.WorkPlace;
import com.example.administrator.policemap.retrofit2.ForgetPasswordEntity;
import com.example.administrator.policemap.util.AppManager;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.IDCardUtil;
import com.example.administrator.policemap.util.RxUtil;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterViewModel extends BaseViewModel {
	private String phone = "";
	private String password = "";
	private String rePassword = "";
	private String community = "";
	private String identificationNumber = "";
	private String workPlace = "";
	private String name = "";
	/**
	 * Zero means no age was entered, and every submit method rejects it; a byte holds only -128 to
	 * 127.
	 */
	private byte age = 0;
	/**
	 * Starts as the male value, to match selectedMan starting true.
	 */
	private String sex = "男";
	private ArrayAdapter<String> arrayAdapter;
	public LoginEntity.UserEntity userEntity;
	/**
	 * Filled in the same order as policeStationNames, so index n in one list is the entry for
	 * index n in the other; setUnitId depends on this.
	 */
	private ArrayList<UnitBaseEntity> mUnitBaseEntities = new ArrayList<>(); // 派出所实体
	private ArrayList<UnitBaseEntity> mCommunityBaseEntities = new ArrayList<>(); // 社区实体
	/**
	 * Stays 0 until a station list loads or the saved user is read, and each submit method refuses
	 * to send while it is 0.
	 */
	private int unitId;

	public ObservableList<String> policeStationNames = new ObservableArrayList<>(); // 派出所列表的名字
	public ObservableList<String> communityNames = new ObservableArrayList<>(); // 社区列表的名字
	public ObservableBoolean selectedMan = new ObservableBoolean(true); // 性别是否是男
	public ObservableBoolean canSelectUnit = new ObservableBoolean(false); // 是否可以根据id查询到社区列表
	public ObservableBoolean canSelectCommunity = new ObservableBoolean(false);
	public ObservableBoolean isShowProgressBar = new ObservableBoolean(false); // 是否显示进度条
	public ObservableInt unitPosition = new ObservableInt(0);
	public ObservableInt communityPosition = new ObservableInt(0);
	/**
	 * Bound to the screen; forgetPassword replaces it with the success message once the reset
	 * succeeds.
	 */
	public ObservableField<String> text = new ObservableField<>("请输入注册时填入的正确信息，以便服务器重置您的密码。");

	/**
	 * 2 means editing the current user. The list callbacks check it before using userEntity, which
	 * only init sets.
	 */
	public int type;
	/**
	 * @param status 2:修改我的信息
	 */
	public RegisterViewModel(RegisterActivity registerActivity, int status) {
		super(registerActivity);
		type = status;
		// Results come back through the main-thread scheduler. When the constructor runs on the
		// main thread they arrive after it returns, so init has already set userEntity before the
		// type 2 checks read it.
		getPoliceStation();
		if (type == 2) {
			init();
		}
	}

	private void init() {
		// Copies the saved user into the form fields so that updateInformation passes its
		// completeness check without the user typing everything again.
		userEntity = SharePreferenceUtil.getModule("user", LoginEntity.UserEntity.class);
		selectedMan.set(userEntity.gender.equals("男"));
		phone = userEntity.patrolMobile;
		community = userEntity.pCommunity;
		identificationNumber = userEntity.patrolSid;
		workPlace = userEntity.pUnitName;
		name = userEntity.patrolRealName;
		age = userEntity.patrolAge;
		sex = userEntity.gender;
		unitId = userEntity.unitId;
	}

	private void getPoliceStation() {
		isShowProgressBar.set(true);
		BaseActivity.httpApiService.getPoliceStations()
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(mBaseActivity.<UnitBaseEntity.Response>bindToLifecycle())
				.filter(new Func1<UnitBaseEntity.Response, Boolean>() {
					@Override
					public Boolean call(UnitBaseEntity.Response response) {
						// Any response hides the progress bar, including an empty one that the
						// filter drops next.
						isShowProgressBar.set(false);
						// With a null response, a null list or an empty list, the filter returns
						// false. flatMap and onNext never run, onCompleted sees an empty
						// mUnitBaseEntities, and canSelectUnit stays false.
						boolean isEmpty = response == null ||
								response.getUnitBaseEntityList() == null ||
								response.getUnitBaseEntityList().isEmpty();
						if (isEmpty) {
							Toast.makeText(mBaseActivity, "单位列表为空", Toast.LENGTH_SHORT).show();
						}
						return !isEmpty;
					}
				})
				.flatMap(new Func1<UnitBaseEntity.Response, Observable<UnitBaseEntity>>() {
					@Override
					public Observable<UnitBaseEntity> call(UnitBaseEntity.Response response) {
						return Observable.from(response.getUnitBaseEntityList());
					}
				}).subscribe(new Action1<UnitBaseEntity>() {
			@Override
			public void call(UnitBaseEntity unitBaseEntity) {
				mUnitBaseEntities.add(unitBaseEntity);
				policeStationNames.add(unitBaseEntity.unitName);
				// In edit mode, the station whose id matches the saved user's records its index
				// (the size minus one right after adding), so unitPosition points at that row.
				if (type == 2 && unitBaseEntity.unitId == userEntity.unitId) {
					unitPosition.set(policeStationNames.size() - 1);
				}
			}
		}, new ErrorAction("获取派出所列表", isShowProgressBar), new Action0() {
			@Override
			public void call() {
				// Defaults unitId to the first station. For example, loading stations with ids 7
				// then 9 leaves unitId at 7 until setUnitId picks another.
				if (!mUnitBaseEntities.isEmpty()) {
					unitId = mUnitBaseEntities.get(0).unitId;
					canSelectUnit.set(true);
				}
			}
		});
	}

	public void getCommunity() {
		// Clears the previous station's communities first, so results from two stations never mix.
		// Until the load completes, community is empty and the submit methods refuse to send.
		community = "";
		mCommunityBaseEntities.clear();
		communityNames.clear();
		isShowProgressBar.set(true);
		BaseActivity.httpApiService.getCommunity(new UnitBaseEntity.Request(unitId, 0))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(mBaseActivity.<UnitBaseEntity.Response>bindToLifecycle())
				.filter(new Func1<UnitBaseEntity.Response, Boolean>() {
					@Override
					public Boolean call(UnitBaseEntity.Response response) {
						isShowProgressBar.set(false);
						boolean isEmpty = response == null ||
								response.getUnitBaseEntityList() == null ||
								response.getUnitBaseEntityList().isEmpty();
						if (isEmpty) {
							Toast.makeText(mBaseActivity, "社区列表为空", Toast.LENGTH_SHORT).show();

						}
						return !isEmpty;
					}
				})
				.flatMap(new Func1<UnitBaseEntity.Response, Observable<UnitBaseEntity>>() {
					@Override
					public Observable<UnitBaseEntity> call(UnitBaseEntity.Response response) {
						return Observable.from(response.getUnitBaseEntityList());
					}
				}).subscribe(new Action1<UnitBaseEntity>() {
			@Override
			public void call(UnitBaseEntity unitBaseEntity) {
				mCommunityBaseEntities.add(unitBaseEntity);
				communityNames.add(unitBaseEntity.unitName);
				// Communities are matched to the saved user by name, not by id, because the user
				// record keeps only the community name.
				if (type == 2 && unitBaseEntity.unitName.equals(userEntity.pCommunity)) {
					communityPosition.set(communityNames.size() - 1);
				}
			}
		}, new ErrorAction("获取社区列表", isShowProgressBar), new Action0() {
			@Override
			public void call() {
				if (!mCommunityBaseEntities.isEmpty()) {
					// Picks the first community as the default value, the same way the station
					// load picks the first station.
					community = mCommunityBaseEntities.get(0).unitName;
					canSelectCommunity.set(true);
				}
			}
		});
	}

	public void getWorkPlace(final AutoCompleteTextView autoCompleteTextView, final String workPlaceName) {
		// The typed text is stored at once, so the work place counts as filled even if the
		// suggestion request fails or returns nothing.
		workPlace = workPlaceName.toString();
		BaseActivity.httpApiService.getWorkPlaceName(new WorkPlace.Request(workPlaceName))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(mBaseActivity.<WorkPlace>bindToLifecycle())
				.subscribe(new Action1<WorkPlace>() {
					@Override
					public void call(WorkPlace workPlace) {
						isShowProgressBar.set(false);
						if (workPlace == null || workPlace.getList() == null)
							return;

						// Each response builds a new adapter, replacing the earlier suggestions. A
						// null result or a null list leaves the current adapter in place.
						arrayAdapter = new ArrayAdapter<>(mBaseActivity,
								android.R.layout.simple_list_item_1, workPlace.getList());
						autoCompleteTextView.setAdapter(arrayAdapter);
						arrayAdapter.notifyDataSetChanged();
					}
				}, new ErrorAction("获取单位名字列表", isShowProgressBar));
	}

	public void register() {
		// Checks run in order and stop at the first failure: empty fields, password match,
		// password length of at least 6, a phone of exactly 11 characters, then the ID number. For
		// example, "12345" typed twice passes the match check but fails the length check.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword) ||
				TextUtils.isEmpty(name) || TextUtils.isEmpty(community) || TextUtils.isEmpty(workPlace) ||
				TextUtils.isEmpty(sex) || age == 0 || unitId == 0) {
			Toast.makeText(mBaseActivity, "请输入完整信息", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!rePassword.equals(password)) {
			Toast.makeText(mBaseActivity, "两次输入的密码需要相同", Toast.LENGTH_SHORT).show();
			return;
		}
		if (password.length() < 6) {
			Toast.makeText(mBaseActivity, "密码需要不少于6个字符", Toast.LENGTH_SHORT).show();
			return;
		}
		if (phone.length() != 11) {
			Toast.makeText(mBaseActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// The ID number may be left empty; it is only validated when something has been entered.
		if (!TextUtils.isEmpty(identificationNumber) &&
				!IDCardUtil.isIDCard(identificationNumber)) {
			Toast.makeText(mBaseActivity, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
			return;
		}
		BaseActivity.httpApiService.register(new RegisterEntity(phone, password, identificationNumber,
				age, sex, community, workPlace, name, unitId))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(mBaseActivity.<RegisterEntity.Response>bindToLifecycle())
				.subscribe(new Action1<RegisterEntity.Response>() {
					@Override
					public void call(RegisterEntity.Response response) {
						// Codes 3 and 4 both mean the account was created and close the screen.
						// Codes 1, 2 and 5 only show the reason with a toast, so the form stays
						// open for correction. Any other code does nothing visible.
						if (response.getResult() == 1) {
							Toast.makeText(mBaseActivity, "身份证已经被注册", Toast.LENGTH_SHORT).show();
						}
						if (response.getResult() == 2) {
							Toast.makeText(mBaseActivity, "电话号码已经被注册", Toast.LENGTH_SHORT).show();
						}
						if (response.getResult() == 3) {
							Toast.makeText(mBaseActivity, "注册成功!", Toast.LENGTH_SHORT).show();
							mBaseActivity.finish();
						}
						if (response.getResult() == 4) {
							Toast.makeText(mBaseActivity, "注册成功，您使用了未知单位!", Toast.LENGTH_SHORT).show();
							mBaseActivity.finish();
						}
						if (response.getResult() == 5) {
							Toast.makeText(mBaseActivity, "注册失败，您的名字中包含非法字眼！", Toast.LENGTH_SHORT).show();
						}
					}
				}, new ErrorAction("注册", null));
	}

	public void updateInformation() {
		// Unlike register, passwords are neither needed nor checked here, and the ID number is
		// sent without validation.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(community) ||
				TextUtils.isEmpty(workPlace) ||
				TextUtils.isEmpty(sex) || age == 0 || unitId == 0) {
			Toast.makeText(mBaseActivity, "请输入完整信息", Toast.LENGTH_SHORT).show();
			return;
		}
		BaseActivity.httpApiService.changeInformation(new ChangeInformationEntity(phone,
				identificationNumber, age, sex, community, workPlace, name, unitId))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<SuccessEntity>() {
					@Override
					public void call(SuccessEntity successEntity) {
						// On success code 1 the saved login must be dropped. nowStatus is set to 1
						// while the exit is pending and set back to 0 once the timer fires.
						if (successEntity.getSuccess() == 1) {
							Toast.makeText(mBaseActivity, "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
							DataUtil.nowStatus = 1;
							RxUtil.timer(500, new Action1() {
								@Override
								public void call(Object o) {
									// Turns off auto-login before exiting, so the next start asks
									// for credentials, which match the message asking the user to
									// log in again.
									SharePreferenceUtil.commitBooleanNoUserName("isAutoLogin", false);
									AppManager.getAppManager().AppExit(mBaseActivity);
									DataUtil.nowStatus = 0;
								}
							});
						} else if (successEntity.getSuccess() == 5) {
							Toast.makeText(mBaseActivity, "修改失败，您的名字中包含非法字眼", Toast.LENGTH_SHORT).show();
						}
					}
				}, new ErrorAction("修改我的信息", null));
	}

	public void forgetPassword() {
		// This check needs fewer fields than register: age and sex are not required, and the ID
		// number may be empty.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(community) ||
				TextUtils.isEmpty(workPlace) || unitId == 0) {
			Toast.makeText(mBaseActivity, "请输入完整信息", Toast.LENGTH_SHORT).show();
			return;
		}
		BaseActivity.httpApiService.forgetPassword(new ForgetPasswordEntity(phone,
				identificationNumber, community, workPlace, name, unitId))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResultEntity>() {
					@Override
					public void call(ResultEntity resultEntity) {
						// Code 1 shows the new-password notice both as a long toast and in the
						// bound text, so it stays on screen. Codes 2 and 3 only toast, and other
						// codes are ignored.
						if (resultEntity.getResult() == 1) {
							Toast.makeText(mBaseActivity, "重置成功，您的账号密码被重置为 123456 请及时登陆app在“我”界面中修改密码！", Toast.LENGTH_LONG).show();
							text.set("重置成功，您的账号密码被重置为 123456 请及时登陆app在“我”界面中修改密码！");
						}
						if (resultEntity.getResult() == 2) {
							Toast.makeText(mBaseActivity, "重置失败，没有找到该账号！", Toast.LENGTH_SHORT).show();
						}
						if (resultEntity.getResult() == 3) {
							Toast.makeText(mBaseActivity, "重置失败，您输入的信息有误！", Toast.LENGTH_SHORT).show();
						}
					}
				}, new ErrorAction("修改我的信息", null));
	}

	/**
	 * The text setters store raw values with no checks; validation happens only when register,
	 * updateInformation or forgetPassword runs.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRePassword(String rePassword) {
		this.rePassword = rePassword;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAge(byte age) {
		this.age = age;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setIdentificationNumber(String identificationNumber) {
		this.identificationNumber = identificationNumber;
	}

	/**
	 * Takes a station list position and maps it to an id through the matching list. A position
	 * outside the loaded list throws IndexOutOfBoundsException.
	 */
	public void setUnitId(int position) {
		UnitBaseEntity unitBaseEntity = mUnitBaseEntities.get(position);
		unitId = unitBaseEntity.unitId;
	}

	/**
	 * Stores the community's name rather than its id, since the requests send the community as a
	 * name.
	 */
	public void setCommunity(int position) {
		UnitBaseEntity unitBaseEntity = mCommunityBaseEntities.get(position);
		community = unitBaseEntity.unitName;
	}
}
