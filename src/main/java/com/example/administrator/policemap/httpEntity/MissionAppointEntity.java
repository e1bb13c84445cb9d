/*
 * Books a patroller onto a mission. The outer class carries the mission, the patroller, the booked
 * day and the creation time. The nested Response carries the server's code for that booking. The
 * answer is a separate type, so reading it never changes the booking object that was sent.
 */
package com.example.administrator.policemap.httpEntity;

/**
 * Books a patroller onto a mission.
 */
public class MissionAppointEntity {

    /**
     * appointId : 0
     * missionId : 1
     * patrolId : 1
     * appointDate : 2015-09-09 00:00:00
     * createTime : 2015-09-08 16:03:00
     */

    private int appointId;
    private int missionId;
    private int patrolId;
    /**
     * The day a daily mission is booked for; empty for a mission with its own date.
     */
    private String appointDate;
    private String createTime;

    /**
     * The arguments follow field order. appointDate and createTime are strings in the sample's
     * yyyy-MM-dd HH:mm:ss form, and nothing here parses or checks them.
     */
    public MissionAppointEntity(int appointId, int missionId, int patrolId, String appointDate, String createTime) {
        this.appointId = appointId;
        this.missionId = missionId;
        this.patrolId = patrolId;
        this.appointDate = appointDate;
        this.createTime = createTime;
    }

    public int getAppointId() {
        return appointId;
    }

    public void setAppointId(int appointId) {
        this.appointId = appointId;
    }

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public int getPatrolId() {
        return patrolId;
    }

    public void setPatrolId(int patrolId) {
        this.patrolId = patrolId;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Booking result: 0 failed, 1 booked, 2 already booked.
     */
    public static class Response {

        /**
         * result : 1
         */

        private int result;

        public Response(int result) {
            this.result = result;
        }

        /**
         * The value is returned as it arrived. A code other than the three listed above gets no
         * special handling here.
         */
        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
