/*
 * Shows organisation units as a three-level tree flattened into one observable list of item view
 * models, for a list that picks a layout per item. The top level is fetched with parent id 0;
 * clicking a level-1 or level-2 item fetches or reuses its children and inserts them right after
 * it, and clicking again removes them. For units whose unitType is 5, the missions are fetched
 * first into missionMap, so the level-3 items built afterwards can attach them. Each item stores
 * its index in `position`, so every insert or removal renumbers the items that follow it. With
 * type 2, a level-3 click returns the unit and its mission to the calling activity; with type 1,
 * it books the mission.
 */
package com.example.administrator.policemap.viewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.MissionAppointEntity;
import com.example.administrator.policemap.httpEntity.MissionInfoEntity;
import com.example.administrator.policemap.httpEntity.PolicePeopleEntity;
import com.example.administrator.policemap.httpEntity.UnitBaseEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TreeRecycleViewViewModel extends BaseViewModel {

	/**
	 * Flat display list; an item's `position` field must equal its index here, because expand and
	 * shrink work from that index.
	 */
	public final ObservableList<TreeRecycleViewItemViewModel> dataItems =
			new ObservableArrayList<>();
	private HashMap<String, UnitBaseEntity> firstLayer = new HashMap<>();

	/**
	 * Child lists cached by the parent's tag, which is its unitName, so two parents with the same
	 * name share one entry; this map holds the children of level-1 items and the next one those of
	 * level-2 items.
	 */
	private HashMap<String, List<UnitBaseEntity>> firstLayerMap = new HashMap<>();
	private HashMap<String, List<UnitBaseEntity>> secondLayerMap = new HashMap<>();
	/**
	 * Missions keyed by checkPoint as a string, read by the level-3 item constructor through the
	 * unit's unitId.
	 */
	private HashMap<String, MissionInfoEntity.MissionAndPolice> missionMap = new HashMap<>();
	public ObservableBoolean isShowProgressBar = new ObservableBoolean(false);
	/**
	 * Mode flag: 1 books missions for today, 2 returns the chosen unit and mission to the caller.
	 */
	private int type;

	public TreeRecycleViewViewModel(BaseActivity baseActivity, int type, ObservableBoolean
			isShowProgressBar) {
		super(baseActivity);
		this.type = type;
		// The shared flag replaces the field's default, so the progress state is the one the
		// caller passed in, and clicks are blocked while it is set.
		this.isShowProgressBar = isShowProgressBar;
		// Only type 2 loads the top level here; other types must call initFirstLayer themselves.
		if (this.type == 2) initFirstLayer();
	}
	/**
	 * 初始化第一层数据
	 */
	public void initFirstLayer() {
		// One-element array so the anonymous subscriber can increment the counter; items get
		// positions 0, 1, 2… in emission order.
		final int size[] = {0};
		isShowProgressBar.set(true);
		getUnitBaseEntityObservable(0)
				.flatMap(new Func1<UnitBaseEntity.Response, Observable<UnitBaseEntity>>() {
					@Override
					public Observable<UnitBaseEntity> call(UnitBaseEntity.Response unitBaseEntities) {
						isShowProgressBar.set(false);
						return Observable.from(unitBaseEntities.getUnitBaseEntityList());
					}
				})
				.subscribe(new Action1<UnitBaseEntity>() {
					@Override
					public void call(UnitBaseEntity unitBaseEntity) {
						dataItems.add(new TreeRecycleViewItemViewModel(mBaseActivity,
								TreeRecycleViewViewModel.this, 1, size[0], unitBaseEntity, type));
						firstLayer.put(unitBaseEntity.unitName, unitBaseEntity);
						size[0]++;
					}
				}, new ErrorAction("获取机构信息1", isShowProgressBar));
	}

	/**
	 * 展开层
	 *
	 * @param tag              层的tag
	 * @param position         点击当前布局的position
	 * @param id               点击当前布局的tId
	 * @param isFirstLayer     是否是第一层 true为第一层
	 * @param isExpand         是否要改变当前布局展开的状态
	 * @param isGetMissionInfo 是否要同时获取警务室任务
	 */
	private void expandLayer(final String tag, final int position, final int id,
			final boolean isFirstLayer,
			final ObservableBoolean isExpand, boolean isGetMissionInfo) {
		final int start = position + 1;
		// A non-empty cached list means the children were loaded before, so expanding again makes
		// no network call.
		List<UnitBaseEntity> list = !isFirstLayer ? secondLayerMap.get(tag) : firstLayerMap
				.get(tag);
		if (list == null || list.size() == 0) {
			isShowProgressBar.set(true);
			if (isGetMissionInfo) {
				// Mission fetch for the clicked unit, with the unit's own id as the request id.
				BaseActivity.httpApiService.getMissionInfoEntities(new MissionInfoEntity
						.Request(id))
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.compose(mBaseActivity.bindToLifecycle())
						.filter(new Func1<MissionInfoEntity.MissionAndPoliceResponse, Boolean>() {
							@Override
							public Boolean call(MissionInfoEntity.MissionAndPoliceResponse
									missionInfoEntityResponse) {
								// An empty or null mission response is dropped with a toast, but
								// the filter still passes completion on, so the child units below
								// are loaded anyway.
								boolean isNull = missionInfoEntityResponse == null || missionInfoEntityResponse
										.getMissionAndPoliceList() == null || missionInfoEntityResponse
										.getMissionAndPoliceList()
										.size() == 0;
								if (isNull) Toast.makeText(mBaseActivity, "该派出所目前没有任务",
										Toast.LENGTH_SHORT).show();
								return !isNull;
							}
						})
						.flatMap(new Func1<MissionInfoEntity.MissionAndPoliceResponse,
								Observable<MissionInfoEntity.MissionAndPolice>>() {
							@Override
							public Observable<MissionInfoEntity.MissionAndPolice> call(MissionInfoEntity.MissionAndPoliceResponse
									missionEntityResponse) {
								return Observable.from(missionEntityResponse.getMissionAndPoliceList());
							}
						})
						.subscribe(new Action1<MissionInfoEntity.MissionAndPolice>() {
							@Override
							public void call(MissionInfoEntity.MissionAndPolice entity) {
								// type 1：任务时间换成今日的日期
								if (type == 1) {
									entity.getMissionInfoEntity().checkIn =
											DateUtils.longToString(DataUtil.nowDate,
													"yyyy-MM-dd " + DateUtils.tTimeGetHHmm(
															entity.getMissionInfoEntity()
																	.checkIn));
									entity.getMissionInfoEntity().checkOut =
											DateUtils.longToString(DataUtil.nowDate,
													"yyyy-MM-dd " + DateUtils.tTimeGetHHmm(
															entity.getMissionInfoEntity().checkOut));
								} else if (type == 2) {
									entity.getMissionInfoEntity().checkIn = DateUtils
											.getStringTime(entity.getMissionInfoEntity().checkIn);
									entity.getMissionInfoEntity().checkOut = DateUtils
											.getStringTime(entity.getMissionInfoEntity().checkOut);
								}
								// Must finish before the level-3 items are built, because their
								// constructor reads missionMap; that is why the unit fetch runs
								// only in the completion action.
								missionMap.put(String.valueOf(entity.getMissionInfoEntity()
										.checkPoint), entity);
							}
						}, new ErrorAction("获取某警务室任务", isShowProgressBar), new Action0() {
							@Override
							public void call() {
								// Child units are requested only after the missions complete; if
								// the mission request fails, completion never runs and the
								// children are not loaded.
								getUnitBaseEntityObservable(id)
										.subscribe(new Action1<UnitBaseEntity.Response>() {
											@Override
											public void call(UnitBaseEntity.Response unitBaseEntities) {
												// The cache is filled only with non-empty lists,
												// because the filter in getUnitBaseEntityObservable
												// drops empty responses.
												if (isFirstLayer) {
													firstLayerMap.put(tag, unitBaseEntities
															.getUnitBaseEntityList());
												} else {
													secondLayerMap.put(tag, unitBaseEntities
															.getUnitBaseEntityList());
												}
												// Children of a level-1 item become level 2, and
												// those of a level-2 item become level 3.
												addItem(start, isFirstLayer ? 2 : 3, unitBaseEntities
														.getUnitBaseEntityList());
												isExpand.set(true);
											}
										}, new ErrorAction("获取机构信息2", isShowProgressBar));
							}
						});
			} else {
				// Plain path for units that are not unitType 5: children only, with no mission
				// lookup.
				getUnitBaseEntityObservable(id)
						.subscribe(new Action1<UnitBaseEntity.Response>() {
							@Override
							public void call(UnitBaseEntity.Response unitBaseEntities) {
								if (isFirstLayer) {
									firstLayerMap.put(tag, unitBaseEntities
											.getUnitBaseEntityList());
								} else {
									secondLayerMap.put(tag, unitBaseEntities
											.getUnitBaseEntityList());
								}
								addItem(start, isFirstLayer ? 2 : 3, unitBaseEntities
										.getUnitBaseEntityList());
								isExpand.set(true);
							}
						}, new ErrorAction("获取机构信息2", isShowProgressBar));
			}
		} else {
			// Cached children are inserted again; missionMap is not refreshed on this path.
			addItem(start, isFirstLayer ? 2 : 3, list);
			isExpand.set(true);
		}
	}

	/**
	 * 根据模块添加items
	 *
	 * @param start                添加items开始的position
	 * @param layer                添加items的模版
	 * @param unitBaseEntityList 需要添加items的内容
	 */
	private void addItem(int start, int layer, List<UnitBaseEntity> unitBaseEntityList) {
		// Example: with 5 items and a click at position 1 with 3 children, start is 2 and the new
		// items take indices 2, 3 and 4.
		for (int i = 0; i < unitBaseEntityList.size(); i++) {
			dataItems.add(start + i,
					new TreeRecycleViewItemViewModel(mBaseActivity, this, layer, start + i,
							unitBaseEntityList.get(i), type));
		}
		// Continuing the example, the old items pushed to indices 5 to 7 are renumbered 5, 6 and 7
		// so their later clicks use correct indices.
		for (int i = start + unitBaseEntityList.size(); i < dataItems.size(); i++) {
			dataItems.get(i).position = i;
		}
	}

	/**
	 * 收缩层
	 *
	 * @param tag          层的tag
	 * @param position     点击当前布局的position
	 * @param isFirstLayer 是否是第一层 true为第一层
	 * @param isExpand     是否要改变当前布局收缩的状态
	 */
	private void shrinkLayer(String tag, int position, boolean isFirstLayer, ObservableBoolean isExpand) {
		List<UnitBaseEntity> unitBaseEntityList;
		// Children sit directly after their parent, starting at the next index.
		int start = position + 1;
		if (!isFirstLayer) {
			unitBaseEntityList = secondLayerMap.get(tag);
		} else {
			unitBaseEntityList = firstLayerMap.get(tag);
			if (unitBaseEntityList != null) {
				// 先收缩已展开的子层
				for (int j = start; j < start + unitBaseEntityList.size(); j++) {
					TreeRecycleViewItemViewModel item = dataItems.get(j);
					if (item.isExpand.get()) {
						shrinkLayer(item.tag, j, false, item.isExpand);
					}
				}
			}
		}
		// Removes as many items as the cached list holds, which assumes exactly those children are
		// shown; with no cached list, nothing is removed and isExpand stays true.
		if (unitBaseEntityList != null && unitBaseEntityList.size() != 0) {
			int length = unitBaseEntityList.size();
			for (int i = 0; i < length; i++) {
				// Removing at the same index repeatedly, since each removal shifts the next child
				// into place.
				dataItems.remove(start);
			}
			for (int i = start; i < dataItems.size(); i++) {
				dataItems.get(i).position = i;
			}
			isExpand.set(false);
		}
	}

	/**
	 * 根据id获取下级子列表信息
	 */
	private Observable<UnitBaseEntity.Response> getUnitBaseEntityObservable(int id) {
		// The request pairs the parent id with the stored otherTopUnitId, which is 0 if nothing is
		// stored.
		return BaseActivity.httpApiService.getUnitBaseEntities(new UnitBaseEntity
				.Request(id, SharePreferenceUtil.getInt("otherTopUnitId", 0)))
				.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
				.compose(mBaseActivity.bindToLifecycle())
				.filter(new Func1<UnitBaseEntity.Response, Boolean>() {
					@Override
					public Boolean call(UnitBaseEntity.Response response) {
						// The spinner is hidden on every response, before the empty check, so it
						// also goes off when nothing is shown.
						isShowProgressBar.set(false);
						// Subscribers only ever get a non-null, non-empty list; otherwise they get
						// only the toast.
						boolean isNull = response == null || response.getUnitBaseEntityList() == null || response
								.getUnitBaseEntityList().isEmpty();
						if (isNull) Toast.makeText(mBaseActivity, "该列表数据为空",
								Toast.LENGTH_SHORT).show();
						return !isNull;
					}
				});
	}

	/**
	 * 清空所有的内存数据
	 */
	public void clean() {
		// Empties the list and all caches so the next expansion fetches fresh data.
		dataItems.clear();
		missionMap.clear();
		firstLayer.clear();
		firstLayerMap.clear();
		secondLayerMap.clear();
	}

	public static class TreeRecycleViewItemViewModel extends BaseViewModel {

		private TreeRecycleViewViewModel mTreeRecycleViewViewModel;
		private int type;
		/**
		 * Tree depth, from 1 to 3; it selects both the click behaviour and the layout.
		 */
		public int layer = 1;
		public int position = 0;
		/**
		 * Key into the parent's child caches, copied from unitName.
		 */
		public String tag;
		public UnitBaseEntity mUnitBaseEntity;
		public MissionInfoEntity mMissionInfoEntity;
		public PolicePeopleEntity policePeopleEntity1, policePeopleEntity2;
		public ObservableBoolean isExpand = new ObservableBoolean(false);

		public TreeRecycleViewItemViewModel(BaseActivity context,
				TreeRecycleViewViewModel mTreeRecycleViewViewModel, int layer, int position, UnitBaseEntity mUnitBaseEntity, int type) {
			super(context);
			this.type = type;
			this.layer = layer;
			this.position = position;
			this.tag = mUnitBaseEntity.unitName;
			this.mUnitBaseEntity = mUnitBaseEntity;
			this.mTreeRecycleViewViewModel = mTreeRecycleViewViewModel;
			// A mission is attached only to level-3 units that missionMap holds when the item is
			// created; otherwise the mission fields stay null.
			if (layer == 3 && this.mTreeRecycleViewViewModel.missionMap.get(String
					.valueOf(mUnitBaseEntity.unitId)) != null) {
				this.mMissionInfoEntity = this.mTreeRecycleViewViewModel.missionMap.get(String
						.valueOf(mUnitBaseEntity.unitId)).getMissionInfoEntity();
				this.policePeopleEntity1 = this.mTreeRecycleViewViewModel.missionMap.get(String
						.valueOf(mUnitBaseEntity.unitId)).getPolicePeopleEntity1();
				this.policePeopleEntity2 = this.mTreeRecycleViewViewModel.missionMap.get(String
						.valueOf(mUnitBaseEntity.unitId)).getPolicePeopleEntity2();
			}
		}

		public View.OnClickListener mClickContent = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are ignored while a request shows progress, which stops a second
				// expansion of the same item.
				if (!mTreeRecycleViewViewModel.isShowProgressBar.get()) {
					if ((layer == 1 || layer == 2) && !isExpand.get())
						mTreeRecycleViewViewModel.expandLayer(tag, position, mUnitBaseEntity.unitId,
								layer == 1, isExpand, mUnitBaseEntity.unitType == 5);
					else if ((layer == 1 || layer == 2) && isExpand.get())
						mTreeRecycleViewViewModel.shrinkLayer(tag, position, layer == 1, isExpand);
					else if (layer == 3) {
						if (type == 2) {
							Intent intent = new Intent();
							intent.putExtra("place", mUnitBaseEntity);
							intent.putExtra("mission", mMissionInfoEntity);
							// Result code 1 carries the unit and its mission, which may be null,
							// back to the calling activity.
							mBaseActivity.setResult(1, intent);
							mBaseActivity.finish();
						} else if (type == 1) {
							if (mMissionInfoEntity == null) {
								Toast.makeText(mBaseActivity, "该警务室没有任务",
										Toast.LENGTH_SHORT).show();
								return;
							}
							makeAppointment();
						}
					}
				}
			}
		};

		public void makeAppointment() {
			// Full only on exact equality of the capacity and the current count.
			if (mMissionInfoEntity.pCount == mMissionInfoEntity.nowPCount) {
				Toast.makeText(mBaseActivity, "预约已满，不可预约", Toast.LENGTH_SHORT).show();
				return;
			}
			// The booking runs only after the user confirms the dialog.
			ToastUtil.showDialog(mBaseActivity, "是否确认预约！", "您将于"+mMissionInfoEntity.checkIn+"在"+mUnitBaseEntity.unitName+"进行任务！" , new
					Action1<DialogInterface>() {
						@Override
						public void call(DialogInterface dialogInterface) {
							mTreeRecycleViewViewModel.isShowProgressBar.set(true);
							LoginEntity.UserEntity userEntity = SharePreferenceUtil.getModule
									("user", LoginEntity.UserEntity.class);
							// Today's date with the current time of day, sent as both time fields
							// of the appointment.
							String time = DateUtils.longToString(DataUtil.nowDate, "yyyy-MM-dd HH:mm:ss");
							BaseActivity.httpApiService.putMissionAppoint(new MissionAppointEntity
									(0,mMissionInfoEntity.missionId,  userEntity.patrolId,
											time, time))
									.subscribeOn(Schedulers.newThread())
									.observeOn(AndroidSchedulers.mainThread())
									.compose(mBaseActivity.bindToLifecycle())
									.subscribe(new Action1<MissionAppointEntity.Response>() {
										@Override
										public void call(MissionAppointEntity.Response missionAppointResponse) {
											mTreeRecycleViewViewModel.isShowProgressBar.set(false);
											//预约结果（0预约失败，1预约成功，2已预约）
											if (missionAppointResponse.getResult() == 0) {
												Toast.makeText(mBaseActivity, "预约失败", Toast.LENGTH_SHORT).show();
											} else if (missionAppointResponse.getResult() == 1) {
												Toast.makeText(mBaseActivity, "预约成功", Toast.LENGTH_SHORT).show();
												MessageEntity messageEntity = new MessageEntity();
												messageEntity.title = "预约成功";
												messageEntity.createTime =  DateUtils.getNowString("yyyy-MM-dd HH:mm:ss");
												messageEntity.content = "您预约了在 "+ mUnitBaseEntity.unitName + " 开始的任务(" +
														mUnitBaseEntity.unitName +" "+ DateUtils.dateToString(new
														Date(DataUtil.nowDate), "yyyy-MM-dd") +"日 的日常任务),可以去巡防预约中查看！";
												// Saves a local notice of the booking under the
												// messageTwo key.
												DataUtil.addOneMessage(messageEntity, "messageTwo");
												Intent intent = new Intent();
												intent.putExtra("missionEntity", mMissionInfoEntity);
												intent.putExtra("unitBaseEntity", mUnitBaseEntity);
												// Clears the whole tree after a successful booking.
												mTreeRecycleViewViewModel.clean();
												// Posts value 1 on the event bus with code 6, for
												// listeners elsewhere.
												RxBus.getDefault().post(6, 1);
											} else if (missionAppointResponse.getResult() == 2) {
												Toast.makeText(mBaseActivity, "您已经预约了，请勿重复操作", Toast.LENGTH_SHORT).show();
											}
										}
									}, new ErrorAction("预约",mTreeRecycleViewViewModel.isShowProgressBar));
						}
					});
		}
	}

	public ItemViewSelector<TreeRecycleViewItemViewModel> dataItemView = new
			ItemViewSelector<TreeRecycleViewItemViewModel>() {
				@Override
				public void select(ItemView itemView, int position,
						TreeRecycleViewItemViewModel item) {
					// Level-3 items use the second layout, and all other items use the first.
					itemView.set(BR.viewModel, item.layer == 3 ? R.layout
							.tree_recycle_view_two : R.layout.tree_recycle_view_one);
				}

				@Override
				public int viewTypeCount() {
					// Two view types, one for each layout chosen above.
					return 2;
				}
			};
}
