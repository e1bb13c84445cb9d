/*
 * Drives a paged feed of posts, each with its own thread of replies. The outer model pairs a title
 * list model with GracefulListViewModel. The list model fetches posts over HTTP on a new thread,
 * rewrites each post's creation time as relative text on the main thread, and appends an item
 * model for each post to a bindable list. RxBus event 7 (a new unit id) and event 8 restart the
 * feed, pull-to-refresh does the same, and load-more asks for the next page only for types 1 and
 * 2. Each post loads its replies when its reply panel is first opened. Sending a reply posts it
 * and, on status 1, appends it locally.
 */
package com.example.administrator.policemap.viewModel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.base.RefreshListViewModel;
import com.example.administrator.policemap.httpEntity.GracefulEntity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.ReplyForInfoEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.ErrorAction;
import com.example.administrator.policemap.util.ReplyCommand;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.example.administrator.policemap.widget.MyItemViewSelector;
import com.example.administrator.policemap.widget.MyMoreDialogFragment;

import java.util.Date;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GracefulActivityViewModel extends BaseViewModel {
    public GracefulTitleListViewModel mGracefulTitleListViewModel;
    public GracefulListViewModel mGracefulListViewModel;

    public GracefulActivityViewModel(BaseActivity baseActivity, int type) {
        super(baseActivity);
        mGracefulTitleListViewModel = new GracefulTitleListViewModel(mBaseActivity, new ObservableBoolean());
        // The type is handed to the list model, which uses it to decide paging and which reply
        // features each post gets.
        mGracefulListViewModel = new GracefulListViewModel(baseActivity, type);
    }

    public static class GracefulListViewModel extends BaseViewModel {
        /**
         * The unit filter sent with every request. It starts from the title list's static
         * selection and is replaced by RxBus event 7.
         */
        private int nowUnitId;
        /**
         * Starts at 1. After each response it advances, but only for types 1 and 2.
         */
        private int pageNo = 1;
        /**
         * Set only through changeType.
         */
        private int pageSize = 5;
        private int type;
        /**
         * Holds the fetch in flight so that refreshList can cancel it.
         */
        private Subscription mSubscription;
        public final ObservableList<GracefulListViewModel.GracefulListItemViewModel> dataItems = new ObservableArrayList<>();
        public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
        /**
         * Fired by the list's load-more; the integer argument is ignored.
         */
        public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                loadList();
            }
        });
        public final SwipeRefreshLayout.OnRefreshListener onRefreshCommand = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        };
        public ItemViewSelector<GracefulListViewModel.GracefulListItemViewModel> dataItemView;

        public GracefulListViewModel(BaseActivity baseActivity, int type) {
            super(baseActivity);
            // Must run before init, because init fetches at once using type and pageSize.
            changeType(type);
            dataItemView = new MyItemViewSelector<GracefulListViewModel.GracefulListItemViewModel>(1) {
                @Override
                public void select(ItemView itemView, int position, GracefulListViewModel.GracefulListItemViewModel item) {
                    itemView.set(BR.viewModel, R.layout.graceful_list_item);
                }
            };
            init();
        }

        private void init() {
            // Reads the static selection once, at construction time.
            nowUnitId = GracefulTitleListViewModel.GracefulTitleListItemViewModel.whichSelected;
            // bindToLifecycle ends these bus subscriptions along with the activity, so the
            // listeners do not outlive the screen.
            RxBus.getDefault().toObservable(7, Integer.class).compose(mBaseActivity.bindToLifecycle()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    nowUnitId = integer;
                    // The feed is restarted from page 1 for the newly chosen unit.
                    refreshList();
                }
            });
            RxBus.getDefault().toObservable(8, Integer.class).compose(mBaseActivity.bindToLifecycle()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // Event 8 restarts the feed without changing the unit.
                    refreshList();
                }
            });
            // Loads the first page as soon as the model is built.
            getGracefulEntities();
        }

        public void changeType(int type) {
            this.type = type;
            // Types 3 and 4 send a page size of 0, and loadList never asks for further pages for
            // them.
            if (type == 3 || type == 4) {
                pageSize = 0;
            } else {
                pageSize = 5;
            }
        }

        public void refresh() {
            refreshList();
        }

        private void getGracefulEntities() {
            //加载数据中，不重复请求
            if (isRefreshing.get()) {
                return;
            }
            // Set before the request so that load-more calls made in between return at the guard
            // above.
            isRefreshing.set(true);
            // Each request carries the page number, page size, type, the stored username and the
            // unit id.
            mSubscription = BaseActivity.httpApiService.getGracefulEntities(new GracefulEntity.Request(pageNo, pageSize, type, SharePreferenceUtil.getUsername(), nowUnitId))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mBaseActivity.bindToLifecycle())
                    .filter(new Func1<GracefulEntity.Response, Boolean>() {
                        @Override
                        public Boolean call(GracefulEntity.Response response) {
                            // The page advances on any response, even an empty one. For example,
                            // after the first response pageNo becomes 2, so the next load-more
                            // asks for page 2.
                            if (type == 1 || type == 2) {
                                pageNo++;
                            }
                            // The flag is cleared here, before items are appended, so a new
                            // request is allowed once any response arrives. On the error path,
                            // isRefreshing is handed to ErrorAction instead.
                            isRefreshing.set(false);
                            boolean isEmpty = response == null
                                    || response.getGracefulEntities() == null
                                    || response.getGracefulEntities().isEmpty();
                            // Null or empty responses are dropped, so the subscriber below always
                            // gets a non-empty list.
                            return !isEmpty;
                        }
                    })
                    .subscribe((response) -> {
                                for (GracefulEntity.Graceful graceful : response.getGracefulEntities()) {
                                    if (graceful != null) {
                                        // The server time string is parsed into a Date. The field
                                        // is then overwritten in place with relative text built
                                        // from both times in seconds (milliseconds / 1000), so the
                                        // raw timestamp is lost. Null posts are skipped.
                                        Date date = DateUtils.stringToDate(DateUtils.getStringTime(graceful.infoForPatrolEntity.createTime), "yyyy-MM-dd HH:mm:ss");
                                        graceful.infoForPatrolEntity.createTime = DateUtils.translateDate(date.getTime() / 1000, System.currentTimeMillis() / 1000);
                                        dataItems.add(new GracefulListViewModel.GracefulListItemViewModel(mBaseActivity, graceful, type));
                                    }
                                }
                            },
                            new ErrorAction(pageNo + "获取朋友圈信息", isRefreshing));
        }

        protected void refreshList() {
            // Responses append to dataItems, so a refresh resets the page and clears the list
            // before fetching. A request still in flight is dropped, or its stale page would be
            // appended and this fetch skipped.
            pageNo = 1;
            dataItems.clear();
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            // A cancelled request never reaches the filter that clears the flag, so the flag is
            // reset here by hand to let the next fetch pass the guard.
            isRefreshing.set(false);
            getGracefulEntities();
        }

        /**
         * Only types 1 and 2 page forward; for other types load-more does nothing.
         */
        protected void loadList() {
            if (type == 1 || type == 2) {
                getGracefulEntities();
            }
        }

        /**
         * Holds one post along with its images, an optional reply thread, and the reply input
         * state.
         */
        public static class GracefulListItemViewModel extends BaseViewModel {
            public GracefulEntity.Graceful mGraceful;
            public String icon;
            public GracefulTalkListViewModel mGracefulTalkListViewModel;
            public ImagesViewModel mImagesViewModel;
            public int type;
            /**
             * Whether the reply panel is expanded; flipped by mClickShowTalk.
             */
            public final ObservableBoolean isShowTalk = new ObservableBoolean(false);
            /**
             * Hidden when the reply fetch comes back empty, and shown again after a reply is added
             * locally.
             */
            public final ObservableBoolean isShowList = new ObservableBoolean(true);
            public final ObservableBoolean isGraceful = new ObservableBoolean(true);
            public final ObservableField<String> talkObservable = new ObservableField<>("");
            public GracefulListItemViewModel(BaseActivity baseActivity, GracefulEntity.Graceful graceful, int type) {
                super(baseActivity);
                this.type = type;
                mGraceful = graceful;
                // The avatar file name is the poster's phone plus ".png".
                icon = graceful.phone + ".png";
                // Only types 1 and 3 get a reply thread. For other types the talk model stays null
                // and isGraceful is set to false.
                if (type == 1 || type == 3) {
                    mGracefulTalkListViewModel = new GracefulTalkListViewModel(mBaseActivity, mGraceful.infoForPatrolEntity.infoId, this);
                } else {
                    isGraceful.set(false);
                }
                // Built from the post's main image field.
                mImagesViewModel = new ImagesViewModel(mBaseActivity, mGraceful.infoForPatrolEntity.mainImg);
            }

            /**
             * The latest text from the reply input, kept up to date by the talk callback.
             */
            private String talkStr = "";
            /**
             * Replies are fetched only on the first open. Later clicks only show or hide the
             * panel.
             */
            private boolean isFirst = true;
            public View.OnClickListener mClickShowTalk = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowTalk.set(!isShowTalk.get());
                    if (isFirst) {
                        mGracefulTalkListViewModel.getReplyForInfos();
                        isFirst = false;
                    }
                }
            };

            public View.OnClickListener mClickMore = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the more-actions dialog in its delete-and-update mode for this post.
                    DataUtil.showDialogFragment(v, mBaseActivity, MyMoreDialogFragment.DELETE_AND_UPDATE_GRACEFUL_ONE, mGraceful);
                }
            };

            public View.OnClickListener mClickSend = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(talkStr)) {
                        Toast.makeText(mBaseActivity, "请输入回复", Toast.LENGTH_SHORT).show();
                    } else {
                        // ObservableField notifies only when the value changes. Setting "" while
                        // it already holds "" would not fire, so setting " " first forces the
                        // bound input to clear.
                        talkObservable.set(" ");
                        talkObservable.set("");
                        LoginEntity.UserEntity user = SharePreferenceUtil.getModule("user", LoginEntity.UserEntity.class);
                        String nowTime = "";
                        // If formatting throws, nowTime stays empty and the reply is still sent.
                        try {
                            nowTime = DateUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A new reply is sent with id 0, this post's info id, the stored user's
                        // patrol id and the typed text.
                        ReplyForInfoEntity replyForInfoEntity = new ReplyForInfoEntity(0, mGraceful.infoForPatrolEntity.infoId, user.patrolId, talkStr, "", nowTime);
                        BaseActivity.httpApiService.putReplyForInfo(replyForInfoEntity)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(mBaseActivity.bindToLifecycle())
                                .subscribe((request -> {
                                            // The response's info id acts as a status code. Status
                                            // 1 appends the reply locally, using the user's real
                                            // name and mobile, without fetching again. Status 5
                                            // means the reply was accepted but contains banned
                                            // words, and nothing is appended. Any other value
                                            // shows nothing.
                                            if (request.getInfoId() == 1) {
                                                Toast.makeText(mBaseActivity, "回复成功", Toast.LENGTH_SHORT).show();
                                                ReplyForInfoEntity.Response.ReplyForInfo replyForInfo = new ReplyForInfoEntity.Response.ReplyForInfo(replyForInfoEntity, user.patrolRealName, user.patrolMobile);
                                                mGracefulTalkListViewModel.dataItems.add(new GracefulTalkListViewModel.GracefulTalkListItemViewModel(mBaseActivity, replyForInfo));
                                                // The list may have been hidden after an empty
                                                // fetch, so it is shown again now that it holds this
                                                // reply.
                                                isShowList.set(true);
                                            } else if (request.getInfoId() == 5) {
                                                Toast.makeText(mBaseActivity, "发送成功，您发送的内容中包含非法词汇", Toast.LENGTH_SHORT).show();
                                            }
                                        }),
                                        new ErrorAction("发送回复", null));
                    }
                }
            };

            public TextViewBindingAdapter.OnTextChanged talk = new TextViewBindingAdapter.OnTextChanged() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d("GracefulListItemViewMod", s.toString());
                    talkStr = s.toString();
                }
            };

            /**
             * Fetches and holds the replies for one post, identified by its info id. It keeps a
             * reference to its post so an empty result can hide that post's reply list.
             */
            public static class GracefulTalkListViewModel extends RefreshListViewModel<GracefulTalkListViewModel.GracefulTalkListItemViewModel> {
                private int infoId;
                private GracefulListItemViewModel mGracefulListItemViewModel;

                public GracefulTalkListViewModel(BaseActivity baseActivity, int infoId, GracefulListItemViewModel gracefulListItemViewModel) {
                    super(baseActivity);
                    this.infoId = infoId;
                    this.mGracefulListItemViewModel = gracefulListItemViewModel;
                    // Binds every reply to talk_item and reports a single view type.
                    dataItemView = new ItemViewSelector<GracefulTalkListItemViewModel>() {
                        @Override
                        public void select(ItemView itemView, int position, GracefulTalkListItemViewModel item) {
                            itemView.set(BR.viewModel, R.layout.talk_item);
                        }

                        @Override
                        public int viewTypeCount() {
                            return 1;
                        }
                    };
                }

                /**
                 * Called by the enclosing post the first time its panel opens. An empty result
                 * hides the list. Otherwise every reply is appended one at a time.
                 */
                private void getReplyForInfos() {
                    BaseActivity.httpApiService.getReplyForInfos(new ReplyForInfoEntity.Request(infoId))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mBaseActivity.bindToLifecycle())
                            .filter(new Func1<ReplyForInfoEntity.Response, Boolean>() {
                                @Override
                                public Boolean call(ReplyForInfoEntity.Response response) {
                                    boolean isEmpty = response == null
                                            || response.getReplyForInfoEntities() == null
                                            || response.getReplyForInfoEntities().isEmpty();
                                    if (isEmpty) {
                                        // Hides the post's reply list so an empty thread shows
                                        // nothing.
                                        mGracefulListItemViewModel.isShowList.set(false);
                                    }
                                    return !isEmpty;
                                }
                            })
                            .flatMap(new Func1<ReplyForInfoEntity.Response, Observable<ReplyForInfoEntity.Response.ReplyForInfo>>() {
                                @Override
                                public Observable<ReplyForInfoEntity.Response.ReplyForInfo> call(ReplyForInfoEntity.Response response) {
                                    // Splits the response so the subscriber receives and appends
                                    // one reply per emission.
                                    return Observable.from(response.getReplyForInfoEntities());
                                }
                            })
                            .subscribe((replyForInfo) -> {
                                        dataItems.add(new GracefulTalkListItemViewModel(mBaseActivity, replyForInfo));
                                    },
                                    new ErrorAction("错误" + String.valueOf(infoId), null));
                }

                public static class GracefulTalkListItemViewModel extends BaseViewModel {
                    /**
                     * The reply shown by this row, either fetched from the server or built locally
                     * after a send succeeds.
                     */
                    public ReplyForInfoEntity.Response.ReplyForInfo mReplyForInfo;

                    public GracefulTalkListItemViewModel(BaseActivity baseActivity, ReplyForInfoEntity.Response.ReplyForInfo replyForInfo) {
                        super(baseActivity);
                        this.mReplyForInfo = replyForInfo;
                    }
                }
            }
        }
    }
}
