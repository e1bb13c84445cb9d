/*
 * Drives the message list screen for one message type. Type 1 is management, 2 is smart reminder,
 * 3 is duty info and 4 is warning. The nested list view model first loads the messages saved in
 * shared preferences under a key chosen by type, newest first. It then subscribes to RxBus for
 * that type and inserts new messages at the top while the activity is alive. Each item view model
 * turns either a MessageEntity or an InfoForPolice.Info into one MessageEntity and a formatted
 * time, so a single item layout can show all four types.
 */
package com.example.administrator.policemap.viewModel;

import com.example.administrator.policemap.BR;
import com.example.administrator.policemap.R;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.base.RefreshListViewModel;
import com.example.administrator.policemap.httpEntity.InfoForPolice;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.functions.Action1;

public class MessageActivityViewModel extends BaseViewModel {

    /**
     * The type is passed on to the list view model, which does all the loading.
     */
    public MessageActivityViewModel(BaseActivity activity, int type) {
        super(activity);
        this.type = type;
        mMessageListViewModel = new MessageListViewModel(mBaseActivity, type);
    }

    /** 消息类型 1:管理部门 2:智能提醒 3:值班信息 4:预警信息 **/
    private int type;

    /**
     * 消息类型列表ViewModel
     */
    public MessageListViewModel mMessageListViewModel;


    /**
     * 消息列表界面
     */
    public static class MessageListViewModel extends RefreshListViewModel<MessageListViewModel.MessageListItemViewModel> {

        /** 消息类型 1:管理部门 2:智能提醒 3:值班信息 4:预警信息 **/
        private int type;

        /**
         * 消息列表构造函数
         * @param activity
         */
        public MessageListViewModel(BaseActivity activity, int type) {
            super(activity);
            this.type = type;
            // Every item uses the same layout bound to BR.viewModel, so only one view type is
            // reported.
            dataItemView = new ItemViewSelector<MessageListItemViewModel>() {
                @Override
                public void select(ItemView itemView, int position, MessageListItemViewModel item) {
                    itemView.set(BR.viewModel, R.layout.meesage_item);
                }

                @Override
                public int viewTypeCount() {
                    return 1;
                }
            };
            // Saved messages are loaded before the live subscription is made. Live arrivals then
            // go to index 0, above the stored ones.
            getMessages();
            addMessage();
        }

        /**
         * 读取已保存的消息
         */
        private void getMessages() {

            // Types 1, 2 and 3 map to messageOne, messageTwo and messageThree, and any other value
            // falls to messageFour.
            String name ="";
            if(type == 1)
            {
                name = "messageOne";
            }
            else if(type == 2)
            {
                name = "messageTwo";
            }
            else if(type == 3)
            {
                name = "messageThree";
            }
            else
            {
                name = "messageFour";
            }

            //加载智能提醒、管理部门消息
            if (type == 1 || type == 2){

                // getModule is expected to return a saved Messages object for this key. The list
                // is written back under the same key straight after it is read.
                List<MessageEntity> messageEntityList = SharePreferenceUtil.getModule(name, MessageEntity.Messages.class).getMessageEntityList();

                SharePreferenceUtil.saveModule(name,new MessageEntity.Messages(messageEntityList));

                // The loop walks the stored list from its end, so the last stored entry is shown
                // first. For example, stored [a, b, c] becomes items c, b, a.
                for (int i = messageEntityList.size() -1; i >= 0; --i){
                    dataItems.add(new MessageListItemViewModel(mBaseActivity, null, messageEntityList.get(i), type));
                }
            }

            //加载信息、预警消息
            if (type == 3 || type == 4){
                // Types 3 and 4 are stored as an InfoForPolice.Response and go through the same
                // read, re-save and reverse steps.
                List<InfoForPolice.Info> infos = SharePreferenceUtil.getModule(name, InfoForPolice.Response.class).getInfos();

                SharePreferenceUtil.saveModule(name,new InfoForPolice.Response(infos));

                for (int i = infos.size() -1; i >= 0; --i){
                    dataItems.add(new MessageListItemViewModel(mBaseActivity, infos.get(i), null, type));
                }
            }
        }

        /**
         * 加入新到的消息
         */
        private void addMessage() {
            // Types 1, 3 and 4 listen on bus codes 2, 4 and 5. Type 2 has no live subscription and
            // shows only what was saved. bindToLifecycle ends each subscription together with the
            // activity.
            switch (type)
            {
                case 1:
                    RxBus.getDefault().toObservable(2, MessageEntity.class)
                            .compose(mBaseActivity.bindToLifecycle())
                            .subscribe(new Action1<MessageEntity>() {
                                @Override
                                public void call(MessageEntity messageEntity) {
                                    // Inserting at index 0 keeps the newest message at the top,
                                    // matching the reversed order used when loading.
                                    dataItems.add(0,new MessageListItemViewModel(mBaseActivity, null, messageEntity, type));
                                }
                            });
                    break;
                case 3:
                    RxBus.getDefault().toObservable(4, InfoForPolice.Info.class)
                            .compose(mBaseActivity.bindToLifecycle())
                            .subscribe(new Action1<InfoForPolice.Info>() {
                                @Override
                                public void call(InfoForPolice.Info info) {
                                    dataItems.add(0,new MessageListItemViewModel(mBaseActivity, info, null, type));
                                }
                            });
                    break;
                case 4:
                    RxBus.getDefault().toObservable(5, InfoForPolice.Info.class)
                            .compose(mBaseActivity.bindToLifecycle())
                            .subscribe(new Action1<InfoForPolice.Info>() {
                                @Override
                                public void call(InfoForPolice.Info info) {
                                    dataItems.add(0,new MessageListItemViewModel(mBaseActivity, info, null, type));
                                }
                            });
                    break;
                default:
                    break;
            }

        }


        /**
         * 消息列表内容ViewModel
         */
        public static class MessageListItemViewModel extends BaseViewModel {


            /** 消息类型 1:管理部门 2:智能提醒 3:值班信息 4:预警信息 **/
            private int type;
            public MessageEntity mMessageEntity;
            public String time;
            public ImagesViewModel mImagesViewModel;


            /**
             * The type decides which argument is used, and the other may be null. For types 3 and
             * 4 the info's title, creation time and page URL are copied into a new MessageEntity,
             * and its notes feed ImagesViewModel.
             */
            public MessageListItemViewModel(BaseActivity activity, InfoForPolice.Info info, MessageEntity messageEntity, int type) {
                super(activity);
                this.type = type;

                if(this.type == 1 || this.type == 2)
                {
                    mMessageEntity = messageEntity;
                }
                else if(this.type == 3 || this.type == 4)
                {
                    mMessageEntity = new MessageEntity(info.infoForPolice.infoTitle,info.infoForPolice.createTime,info.infoForPolice.pageUrl);
                    mImagesViewModel = new ImagesViewModel(mBaseActivity,info.infoForPolice.notes);
                }


                // The display time is formatted from createTime for both kinds of message.
                time = DateUtils.getGoodTimeFromString(mMessageEntity.createTime);

            }
        }


    }



}
