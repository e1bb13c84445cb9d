/*
 * Holds one message's title, creation time and content, each defaulting to "", and Messages wraps
 * a list of them. Messages starts with an empty list, while its list constructor and setter store
 * the given reference as is, so later changes to that list show through getMessageEntityList.
 */
package com.example.administrator.policemap.httpEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageEntity {

    /**
     * title :
     * createTime :
     * content :
     */

    public String title = "";
    public String createTime = "";
    public String content = "";

    public MessageEntity() {
    }

    public MessageEntity(String title, String createTime, String content) {
        this.title = title;
        this.createTime = createTime;
        this.content = content;
    }

    public static class Messages{

        private List<MessageEntity> mMessageEntityList = new ArrayList<>();

        public Messages() {
        }

        public Messages(List<MessageEntity> messageEntityList) {
            mMessageEntityList = messageEntityList;
        }

        public List<MessageEntity> getMessageEntityList() {
            return mMessageEntityList;
        }

        public void setMessageEntityList(List<MessageEntity> messageEntityList) {
            mMessageEntityList = messageEntityList;
        }
    }
}
