/*
 * Describes one patrol record (check point id, check-in and check-out times, duration, score,
 * mission id, notes) and the objects grouped around it. PatrolRecordEntity is Parcelable.
 * PatrolRecords holds a list of PatrolRecord, and each PatrolRecord bundles one record with a
 * UnitBaseEntity and a MissionInfoEntity as nested Parcelables, so all three must keep their own
 * write and read orders matched. Request carries a username, Response carries a record id, and
 * SignOut carries a record id plus a check-out time string.
 */
package com.example.administrator.policemap.httpEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PatrolRecordEntity implements Parcelable {

    /**
     * prId : 0
     * patrolMobile : 0
     * checkPoint : 0
     * checkIn : null
     * checkOut : null
     * duration : 12.5
     * gainScore : 100
     * missionId : 0
     * notes : null
     * createTime : null
     */

    public int prId;
    public String patrolMobile;
    public int checkPoint;
    public String checkIn;
    public String checkOut;
    /**
     * Duration is a double while gainScore is a byte, so scores are limited to -128 through 127;
     * narrowing an int score wraps around, for example 200 becomes -56.
     */
    public double duration;
    public byte gainScore;
    public int missionId;
    public String notes;
    public String createTime;

    /**
     * Leaves every field 0 or null; the fields are public and can be set directly.
     */
    public PatrolRecordEntity() {
    }

    public PatrolRecordEntity(int prId, String patrolMobile, int checkPoint, String checkIn, String checkOut, double duration, byte gainScore, int missionId, String notes, String createTime) {
        this.prId = prId;
        this.patrolMobile = patrolMobile;
        this.checkPoint = checkPoint;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.duration = duration;
        this.gainScore = gainScore;
        this.missionId = missionId;
        this.notes = notes;
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: int, string, int, two strings, double, byte, int,
        // two strings.
        dest.writeInt(this.prId);
        dest.writeString(this.patrolMobile);
        dest.writeInt(this.checkPoint);
        dest.writeString(this.checkIn);
        dest.writeString(this.checkOut);
        dest.writeDouble(this.duration);
        dest.writeByte(this.gainScore);
        dest.writeInt(this.missionId);
        dest.writeString(this.notes);
        dest.writeString(this.createTime);
    }

    protected PatrolRecordEntity(Parcel in) {
        this.prId = in.readInt();
        this.patrolMobile = in.readString();
        this.checkPoint = in.readInt();
        this.checkIn = in.readString();
        this.checkOut = in.readString();
        this.duration = in.readDouble();
        this.gainScore = in.readByte();
        this.missionId = in.readInt();
        this.notes = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<PatrolRecordEntity> CREATOR = new Parcelable.Creator<PatrolRecordEntity>() {
        @Override
        public PatrolRecordEntity createFromParcel(Parcel source) {
            return new PatrolRecordEntity(source);
        }

        @Override
        public PatrolRecordEntity[] newArray(int size) {
            return new PatrolRecordEntity[size];
        }
    };

    public static class PatrolRecords implements Parcelable {

        /**
         * Is null after the no-arg constructor; writeTypedList then writes a -1 count, and
         * createTypedArrayList reads it back as null.
         */
        public List<PatrolRecord> mPatrolRecords;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the count and then each element without its class name, so the
            // reader must name PatrolRecord.CREATOR to rebuild them.
            dest.writeTypedList(this.mPatrolRecords);
        }

        public PatrolRecords() {
        }

        protected PatrolRecords(Parcel in) {
            this.mPatrolRecords = in.createTypedArrayList(PatrolRecord.CREATOR);
        }

        public static final Parcelable.Creator<PatrolRecords> CREATOR = new Parcelable.Creator<PatrolRecords>() {
            @Override
            public PatrolRecords createFromParcel(Parcel source) {
                return new PatrolRecords(source);
            }

            @Override
            public PatrolRecords[] newArray(int size) {
                return new PatrolRecords[size];
            }
        };

        public static class PatrolRecord implements Parcelable {

            public PatrolRecordEntity mPatrolRecordEntity;
            public UnitBaseEntity mUnitBaseEntity;
            public MissionInfoEntity mMissionInfoEntity;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each nested object is written with its class name and then its fields. The
                // constructor reads record, unit and mission in this same order, and a null member
                // is read back as null.
                dest.writeParcelable(this.mPatrolRecordEntity, flags);
                dest.writeParcelable(this.mUnitBaseEntity, flags);
                dest.writeParcelable(this.mMissionInfoEntity, flags);
            }

            public PatrolRecord() {
            }

            protected PatrolRecord(Parcel in) {
                // Each read passes the loader of the expected class so the stored class name can
                // be resolved.
                this.mPatrolRecordEntity = in.readParcelable(PatrolRecordEntity.class.getClassLoader());
                this.mUnitBaseEntity = in.readParcelable(UnitBaseEntity.class.getClassLoader());
                this.mMissionInfoEntity = in.readParcelable(MissionInfoEntity.class.getClassLoader());
            }

            public static final Parcelable.Creator<PatrolRecord> CREATOR = new Parcelable.Creator<PatrolRecord>() {
                @Override
                public PatrolRecord createFromParcel(Parcel source) {
                    return new PatrolRecord(source);
                }

                @Override
                public PatrolRecord[] newArray(int size) {
                    return new PatrolRecord[size];
                }
            };
        }

        /**
         * Query holding only a username.
         */
        public static class Request {

            private String username;

            public Request(String username) {
                this.username = username;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Holds a single record id.
     */
    public static class Response {

        /**
         * prId : 1
         */

        private int prId;

        public Response(int prId) {
            this.prId = prId;
        }

        public int getPrId() {
            return prId;
        }

        public void setPrId(int prId) {
            this.prId = prId;
        }
    }

    /**
     * Pairs a record id with the check-out time, which is kept as a string and not parsed.
     */
    public static class SignOut {

        /**
         * prId : 1
         * checkOut : 2015-09-09 11:00
         */

        private int prId;
        private String checkOut;

        public SignOut(int prId, String checkOut) {
            this.prId = prId;
            this.checkOut = checkOut;
        }

        public int getPrId() {
            return prId;
        }

        public void setPrId(int prId) {
            this.prId = prId;
        }

        public String getCheckOut() {
            return checkOut;
        }

        public void setCheckOut(String checkOut) {
            this.checkOut = checkOut;
        }
    }
}
