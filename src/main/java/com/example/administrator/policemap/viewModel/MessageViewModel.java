/*
 * Backs the message overview, which shows the latest message and an unread count for each of four
 * categories. Both come from shared preferences under the keys messageOne through messageFour and
 * their "Size" counterparts. Everything is refreshed once on construction. Bus codes 2, 4 and 5
 * then re-read the matching category while the activity lives, so the bus payload only acts as a
 * signal. Each click listener resets that category's stored count to zero and opens
 * MessageActivity with the matching type.
 */
package com.example.administrator.policemap.viewModel;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.example.administrator.policemap.activity.MessageActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.base.BaseViewModel;
import com.example.administrator.policemap.httpEntity.InfoForPolice;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import java.util.List;

import rx.functions.Action1;

public class MessageViewModel extends BaseViewModel {

    public MessageViewModel(BaseActivity activity) {
        super(activity);

        // The field initializers have already run at this point, so refreshMessage can write into
        // the observable fields declared below.
        refreshMessage();

        // Code 2 refreshes only category one. Category two has no subscription and changes only
        // when refreshMessage runs again.
        RxBus.getDefault().toObservable(2, MessageEntity.class)
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<MessageEntity>() {
                    @Override
                    public void call(MessageEntity messageEntity) {
                        refreshOneOrTwo("messageOne");

                    }
                });

        RxBus.getDefault().toObservable(4, InfoForPolice.Info.class)
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<InfoForPolice.Info>() {
                    @Override
                    public void call(InfoForPolice.Info info) {
                        // The received Info is ignored, and the category is re-read from
                        // preferences instead.
                        refreshThreeOrFour("messageThree");
                    }
                });

        RxBus.getDefault().toObservable(5, InfoForPolice.Info.class)
                .compose(mBaseActivity.bindToLifecycle())
                .subscribe(new Action1<InfoForPolice.Info>() {
                    @Override
                    public void call(InfoForPolice.Info info) {
                        refreshThreeOrFour("messageFour");
                    }
                });
    }

    /**
     * 是否选中
     */
    public ObservableBoolean isSelected = new ObservableBoolean(true);

    /**
     * 消息１／２／３／４
     */
    public ObservableField<MessageEntity> messageOne = new ObservableField<>(new MessageEntity());
    /**
     * Each field starts with an empty entity, so bindings have an object to read before any
     * message has been stored.
     */
    public ObservableField<MessageEntity> messageTwo = new ObservableField<>(new MessageEntity());
    public ObservableField<InfoForPolice.Info> messageThree = new ObservableField<>(new InfoForPolice.Info());
    public ObservableField<InfoForPolice.Info> messageFour = new ObservableField<>(new InfoForPolice.Info());

    /**
     * 刷新消息
     */
    public void refreshMessage() {
        // Each category is refreshed on its own, one after another.
        refreshOneOrTwo("messageOne");
        refreshOneOrTwo("messageTwo");
        refreshThreeOrFour("messageThree");
        refreshThreeOrFour("messageFour");
    }

    /**
     * 消息１／２
     * @param name
     */
    private void refreshOneOrTwo(String name) {
        // Any name other than "messageOne" selects the category-two fields.
        boolean isOne = name.equals("messageOne");
        ObservableField<MessageEntity> observableField = isOne ? messageOne : messageTwo;
        ObservableInt sizeField = isOne ? messageOneSize : messageTwoSize;
        // getModule is expected to return a non-null Messages object for this key.
        List<MessageEntity> messageEntityList = SharePreferenceUtil.getModule(name, MessageEntity.Messages.class).getMessageEntityList();
        if(!messageEntityList.isEmpty())
        {
            // The last stored entry counts as the latest one. After it is set, its createTime is
            // replaced in place by the formatted string. If the list is empty, the field keeps its
            // earlier value.
            observableField.set(messageEntityList.get(messageEntityList.size()-1));
            observableField.get().createTime = DateUtils.getGoodTimeFromString(observableField.get().createTime);
        }
        // The count comes from a key such as "messageOneSize", the same key the listeners below
        // reset, and it is 0 when unset.
        sizeField.set(SharePreferenceUtil.getInt(name + "Size", 0));
    }

    /**
     * 消息３／４
     * @param name
     */
    private void refreshThreeOrFour(String name) {
        // Any name other than "messageThree" selects the category-four fields.
        boolean isThree = name.equals("messageThree");
        ObservableField<InfoForPolice.Info> observableField = isThree ? messageThree : messageFour;
        ObservableInt sizeField = isThree ? messageThreeSize : messageFourSize;
        List<InfoForPolice.Info> infos = SharePreferenceUtil.getModule(name, InfoForPolice.Response.class).getInfos();
        if(!infos.isEmpty())
        {
            observableField.set(infos.get(infos.size()-1));
            // This relies on the latest Info having a non-null infoForPolice, because its
            // createTime is formatted in place.
            observableField.get().infoForPolice.createTime = DateUtils.getGoodTimeFromString(observableField.get().infoForPolice.createTime);
        }
        sizeField.set(SharePreferenceUtil.getInt(name+"Size",0));
    }

    /**
     * 消息条数
     */
    public ObservableInt messageOneSize = new ObservableInt(0);
    public ObservableInt messageTwoSize = new ObservableInt(0);
    public ObservableInt messageThreeSize = new ObservableInt(0);
    public ObservableInt messageFourSize = new ObservableInt(0);

    /**
     * 打开消息1
     */
    public View.OnClickListener mClickManager = new View.OnClickListener() {
        // Only the stored count is reset here. messageOneSize keeps its shown value until the next
        // refresh re-reads the key.
        @Override
        public void onClick(View v) {
            //1 将消息数目归零
            SharePreferenceUtil.commitInt("messageOneSize",0);
            //2 打开消息界面
            Intent intent = new Intent(mBaseActivity, MessageActivity.class);
            intent.putExtra("type",1);
            mBaseActivity.startActivity(intent);
        }
    };

    /**
     * 打开消息2
     */
    public View.OnClickListener mClickRemind = new View.OnClickListener() {
        // Same as above for category two: the stored count goes to zero and MessageActivity opens
        // with type 2.
        @Override
        public void onClick(View v) {
            //1 将消息数目归零
            SharePreferenceUtil.commitInt("messageTwoSize",0);
            //2 打开消息界面
            Intent intent = new Intent(mBaseActivity, MessageActivity.class);
            intent.putExtra("type",2);
            mBaseActivity.startActivity(intent);
        }
    };

    /**
     * 打开消息3
     */
    public View.OnClickListener mClickNotification = new View.OnClickListener() {
        // Category three resets messageThreeSize in preferences and opens type 3.
        @Override
        public void onClick(View v) {
            //1 将消息数目归零
            SharePreferenceUtil.commitInt("messageThreeSize",0);
            //2 打开消息界面
            Intent intent = new Intent(mBaseActivity, MessageActivity.class);
            intent.putExtra("type",3);
            mBaseActivity.startActivity(intent);
        }
    };

    /**
     * 打开消息4
     */
    public View.OnClickListener mClickEarlyWarning = new View.OnClickListener() {
        // Category four resets messageFourSize in preferences and opens type 4.
        @Override
        public void onClick(View v) {
            //1 将消息数目归零
            SharePreferenceUtil.commitInt("messageFourSize",0);
            //2 打开消息界面
            Intent intent = new Intent(mBaseActivity, MessageActivity.class);
            intent.putExtra("type",4);
            mBaseActivity.startActivity(intent);
        }
    };

}
