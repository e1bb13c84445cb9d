package com.example.administrator.policemap.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.policemap.httpEntity.InfoForPolice;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Takes the custom messages JPush pushes to this user. The extras' "type" is the message group of
 * MessageActivity: 1 a message of the management (title and text), 3 a duty notice and 4 a warning
 * (the text is an InfoForPolice.Info as JSON). Each is stored in its list, its unread count goes up
 * and it is posted on the bus for the screens that are open.
 */
public class MyPushReceiver extends BroadcastReceiver {

    private static final Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || bundle == null) {
            return;
        }
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        JsonObject extras = gson.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), JsonObject.class);
        int type = extras == null || !extras.has("type") ? 1 : extras.get("type").getAsInt();
        switch (type) {
            case 1:
                DataUtil.addOneMessage(new MessageEntity(bundle.getString(JPushInterface.EXTRA_TITLE),
                        DateUtils.getNowString("yyyy-MM-dd HH:mm:ss"), message), "messageOne");
                break;
            case 3:
                addOneInfo(gson.fromJson(message, InfoForPolice.Info.class), "messageThree", 4);
                break;
            case 4:
                addOneInfo(gson.fromJson(message, InfoForPolice.Info.class), "messageFour", 5);
                break;
            default:
                break;
        }
    }

    private void addOneInfo(InfoForPolice.Info info, String name, int code) {
        if (info == null) {
            return;
        }
        InfoForPolice.Response response = SharePreferenceUtil.getModule(name, InfoForPolice.Response.class);
        if (response == null || response.getInfos() == null) {
            response = new InfoForPolice.Response();
        }
        response.getInfos().add(info);
        SharePreferenceUtil.saveModule(name, response);
        SharePreferenceUtil.commitInt(name + "Size", SharePreferenceUtil.getInt(name + "Size", 0) + 1);
        RxBus.getDefault().post(code, info);
    }
}
