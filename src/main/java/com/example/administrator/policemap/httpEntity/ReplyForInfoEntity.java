/*
 * Models a reply attached to an info item, along with the request and response used to fetch
 * replies. A full ReplyForInfoEntity is the body of putReplyForInfo. Request carries only infoId
 * to getReplyForInfos, and Response wraps the list that call returns, each item pairing one reply
 * with a name and a phone.
 */
package com.example.administrator.policemap.httpEntity;

import java.util.List;

public class ReplyForInfoEntity {

    public int replyId;
    public int infoId;
    public int patrolId;
    public String content;
    public String notes;
    public String createTime;

    public ReplyForInfoEntity(int replyId, int infoId, int patrolId, String content, String notes,
                              String createTime) {
        this.replyId = replyId;
        this.infoId = infoId;
        this.patrolId = patrolId;
        this.content = content;
        this.notes = notes;
        this.createTime = createTime;
    }

    public static class Request {

        private int infoId;

        public Request(int infoId) {
            this.infoId = infoId;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }
    }

    public static class Response {

        /**
         * Gson uses the field name itself as the key, m prefix included, so the list must arrive
         * under "mReplyForInfoEntities"; if it does not, the getter returns null.
         */
        private List<ReplyForInfo> mReplyForInfoEntities;

        public Response(List<ReplyForInfo> replyForInfoEntities) {
            mReplyForInfoEntities = replyForInfoEntities;
        }

        public List<ReplyForInfo> getReplyForInfoEntities() {
            return mReplyForInfoEntities;
        }

        public void setReplyForInfoEntities(List<ReplyForInfo> replyForInfoEntities) {
            mReplyForInfoEntities = replyForInfoEntities;
        }


        /**
         * Pairs one reply, read from the "mReplyForInfoEntity" key, with the name and phone sent
         * alongside it.
         */
        public static class ReplyForInfo {

            public ReplyForInfoEntity mReplyForInfoEntity;
            public String name;
            public String phone;

            public ReplyForInfo(ReplyForInfoEntity replyForInfoEntity, String name, String phone) {
                mReplyForInfoEntity = replyForInfoEntity;
                this.name = name;
                this.phone = phone;
            }
        }
    }
}
