package com.example.administrator.policemap.httpEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One patrol mission at a checkpoint, passed between components as a Parcelable. Fields are
 * public and are read directly.
 */
public class MissionInfoEntity implements Parcelable {

    /**
     * missionId : 1
     * checkPoint : 1
     * checkIn : 2015-09-09T16:03:00
     * checkOut : 2015-09-09T16:33:00
     * missionDes : 日常巡逻
     * duration : 30
     * gainScore : 10
     * pCount : 2
     * nowPCount : 0
     */

    public int missionId;
    /**
     * unitId of the unit (police room) the mission is carried out at.
     */
    public int checkPoint;
    public String checkIn;
    public String checkOut;
    public String missionDes;
    public int duration;
    public byte gainScore;
    public int pCount;// 需要人数
    public int nowPCount;// 已预约人数

    public MissionInfoEntity() {
    }

    public MissionInfoEntity(int missionId, int checkPoint, String checkIn, String checkOut, String missionDes, int duration, byte gainScore, int pCount, int nowPCount) {
        this.missionId = missionId;
        this.checkPoint = checkPoint;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.missionDes = missionDes;
        this.duration = duration;
        this.gainScore = gainScore;
        this.pCount = pCount;
        this.nowPCount = nowPCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.missionId);
        dest.writeInt(this.checkPoint);
        dest.writeString(this.checkIn);
        dest.writeString(this.checkOut);
        dest.writeString(this.missionDes);
        dest.writeInt(this.duration);
        dest.writeByte(this.gainScore);
        dest.writeInt(this.pCount);
        dest.writeInt(this.nowPCount);
    }

    protected MissionInfoEntity(Parcel in) {
        this.missionId = in.readInt();
        this.checkPoint = in.readInt();
        this.checkIn = in.readString();
        this.checkOut = in.readString();
        this.missionDes = in.readString();
        this.duration = in.readInt();
        this.gainScore = in.readByte();
        this.pCount = in.readInt();
        this.nowPCount = in.readInt();
    }

    public static final Parcelable.Creator<MissionInfoEntity> CREATOR = new Parcelable.Creator<MissionInfoEntity>() {
        @Override
        public MissionInfoEntity createFromParcel(Parcel source) {
            return new MissionInfoEntity(source);
        }

        @Override
        public MissionInfoEntity[] newArray(int size) {
            return new MissionInfoEntity[size];
        }
    };

    /**
     * Asks for the missions of the rooms under one unit.
     */
    public static class Request {

        /**
         * unitId : 1
         */

        private int unitId;

        public Request(int unitId) {
            this.unitId = unitId;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }
    }

    /**
     * A list of missions; starts empty so missions can be added to a new one.
     */
    public static class Response {

        private List<MissionInfoEntity> missionInfoEntityList = new ArrayList<>();

        public Response() {
        }

        public Response(List<MissionInfoEntity> missionInfoEntityList) {
            this.missionInfoEntityList = missionInfoEntityList;
        }

        public List<MissionInfoEntity> getMissionInfoEntityList() {
            return missionInfoEntityList;
        }

        public void setMissionInfoEntityList(List<MissionInfoEntity> missionInfoEntityList) {
            this.missionInfoEntityList = missionInfoEntityList;
        }
    }

    /**
     * A mission with the two officers on duty with it; either officer may be null.
     */
    public static class MissionAndPolice {

        private MissionInfoEntity missionInfoEntity;
        private PolicePeopleEntity policePeopleEntity1;
        private PolicePeopleEntity policePeopleEntity2;

        public MissionAndPolice(MissionInfoEntity missionInfoEntity, PolicePeopleEntity policePeopleEntity1, PolicePeopleEntity policePeopleEntity2) {
            this.missionInfoEntity = missionInfoEntity;
            this.policePeopleEntity1 = policePeopleEntity1;
            this.policePeopleEntity2 = policePeopleEntity2;
        }

        public MissionInfoEntity getMissionInfoEntity() {
            return missionInfoEntity;
        }

        public void setMissionInfoEntity(MissionInfoEntity missionInfoEntity) {
            this.missionInfoEntity = missionInfoEntity;
        }

        public PolicePeopleEntity getPolicePeopleEntity1() {
            return policePeopleEntity1;
        }

        public void setPolicePeopleEntity1(PolicePeopleEntity policePeopleEntity1) {
            this.policePeopleEntity1 = policePeopleEntity1;
        }

        public PolicePeopleEntity getPolicePeopleEntity2() {
            return policePeopleEntity2;
        }

        public void setPolicePeopleEntity2(PolicePeopleEntity policePeopleEntity2) {
            this.policePeopleEntity2 = policePeopleEntity2;
        }
    }

    /**
     * Wraps the returned missions with their officers.
     */
    public static class MissionAndPoliceResponse {

        private List<MissionAndPolice> missionAndPoliceList = new ArrayList<>();

        public MissionAndPoliceResponse(List<MissionAndPolice> missionAndPoliceList) {
            this.missionAndPoliceList = missionAndPoliceList;
        }

        public List<MissionAndPolice> getMissionAndPoliceList() {
            return missionAndPoliceList;
        }

        public void setMissionAndPoliceList(List<MissionAndPolice> missionAndPoliceList) {
            this.missionAndPoliceList = missionAndPoliceList;
        }
    }

    /**
     * The sign-in state kept in preferences under "missionStatusEntity": the chosen unit, its
     * missions, and indexes into them.
     */
    public static class MissionStatusEntity {

        /**
         * 0 unit chosen, not yet signed in; 1 signed in; 2 signed out; 3 not signed out in time,
         * or nothing chosen yet (the starting state, with nowMissions -1).
         */
        private int status = 3;
        private UnitBaseEntity unitBaseEntity;
        private Response response = new Response();
        /**
         * Index of the mission signed in to, -1 before any.
         */
        private int nowMissions = -1;
        /**
         * Index of the mission that can be signed in to now.
         */
        private int canMissions = 0;
        /**
         * prId of the patrol record the sign-in created, used to sign out.
         */
        private int recordId;

        public MissionStatusEntity() {
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public UnitBaseEntity getUnitBaseEntity() {
            return unitBaseEntity;
        }

        public void setUnitBaseEntity(UnitBaseEntity unitBaseEntity) {
            this.unitBaseEntity = unitBaseEntity;
        }

        public Response getResponse() {
            return response;
        }

        public void setResponse(Response response) {
            this.response = response;
        }

        public int getNowMissions() {
            return nowMissions;
        }

        public void setNowMissions(int nowMissions) {
            this.nowMissions = nowMissions;
        }

        public int getCanMissions() {
            return canMissions;
        }

        public void setCanMissions(int canMissions) {
            this.canMissions = canMissions;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }
    }
}
