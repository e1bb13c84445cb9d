/*
 * Wraps a list of MissionInfo, each describing one appointment. A MissionInfo holds the
 * appointment id, a posting unit and a check point as UnitBaseEntity objects, a date plus check-in
 * and check-out times as strings, and a description, duration, score, pCount and nowPCount.
 * Request carries a phone number and RequestAppoint an appointment id. The sample comment on
 * MissionInfo lists the unit fields twice, the second set suffixed with 1; in the class those two
 * sets are the postUnit and checkPoint objects.
 */
package com.example.administrator.policemap.httpEntity;

import java.util.ArrayList;

public class MissionInfoPostEntity {


    /**
     * The empty list is replaced by the only constructor's argument, so the stored list is null if
     * null is passed.
     */
    private ArrayList<MissionInfo> missionInfos = new ArrayList<>();

    public MissionInfoPostEntity(ArrayList<MissionInfo> missionInfos) {
        this.missionInfos = missionInfos;
    }

    public ArrayList<MissionInfo> getMissionInfos() {
        return missionInfos;
    }

    public void setMissionInfos(ArrayList<MissionInfo> missionInfos) {
        this.missionInfos = missionInfos;
    }

    public static class MissionInfo{

        /**
         * appointId : 1
         * postUnit : UnitBaseEntity
         * unitId : 1
         * unitName : 北师大
         * phone : 13900000000
         * area : 1
         * createTime : 2015-09-09
         * latlngInfo : 1,2
         * infoType : 1
         * checkPoint : UnitBaseEntity
         * unitId1 : 1
         * unitName1 : 花园街
         * phone1 : 13900000000
         * area1 : 1
         * createTime1 : 2015-09-09
         * latlngInfo1 : 1,2
         * infoType1 : 1
         * date : 2015-09-09
         * checkIn : 16:03
         * checkOut : 16:33
         * missionDes :
         * duration : 60
         * gainScore : 91
         * pCount : 1
         * nowPCount : 1
         */

        public int appointId;
        public UnitBaseEntity postUnit;
        public UnitBaseEntity checkPoint;
        /**
         * Date and times stay as strings; nothing here parses or checks them.
         */
        public String date;
        public String checkIn;
        public String checkOut;
        public String missionDes;
        public int duration;
        public int gainScore;
        public int pCount;
        public int nowPCount;

        /**
         * Leaves every reference null and every number 0; the fields are public and can be filled
         * directly.
         */
        public MissionInfo() {
        }

        public MissionInfo(int appointId, UnitBaseEntity postUnit, UnitBaseEntity checkPoint, String date, String checkIn, String checkOut, String missionDes, int duration, int gainScore, int pCount, int nowPCount) {
            this.appointId = appointId;
            this.postUnit = postUnit;
            this.checkPoint = checkPoint;
            this.date = date;
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.missionDes = missionDes;
            this.duration = duration;
            this.gainScore = gainScore;
            this.pCount = pCount;
            this.nowPCount = nowPCount;
        }
    }

    public static class Request {

        private String phone;

        public Request(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class RequestAppoint {

        /**
         * appointId : 1
         */

        private int appointId;

        public RequestAppoint(int appointId) {
            this.appointId = appointId;
        }

        public int getAppointId() {
            return appointId;
        }

        public void setAppointId(int appointId) {
            this.appointId = appointId;
        }
    }
}
