/*
 * Models posted items as a parcelable record, together with the objects used around them.
 * GracefulEntity holds an item's ids, title, main image, content, area code, byte type, notes and
 * creation time in public fields. Request carries paging and filter values (page number, page
 * size, type, phone, unit id). Response wraps a list of Graceful, and DeleteGraceful carries a
 * single id. Graceful pairs a GracefulEntity with a poster's phone and name and parcels it as a
 * nested Parcelable, so both classes' write and read orders have to stay matched.
 */
package com.example.administrator.policemap.httpEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GracefulEntity implements Parcelable {


    /**
     * infoId : 0
     * patrolId : 0
     * infoTitle : 防范诈骗 （学 的“外事警睿”）
     * mainImg : 首图的链接
     * content : 首部内容
     * locForBaidu : 区域编号
     * infoType : 1
     * notes : 内容链接
     * createTime : null
     */

    public int infoId;
    public int patrolId;
    public String infoTitle;
    public String mainImg;
    public String content;
    public String locForBaidu;
    public byte infoType;// 0为公告，1为扫黄打非上报，2为公务上报，3为警容警貌，4为便民服务
    public String notes;
    public String createTime;

    /**
     * Leaves every field 0 or null; the fields are public, so callers may fill them directly.
     */
    public GracefulEntity() {
    }

    public GracefulEntity(int infoId, int patrolId, String infoTitle, String mainImg, String content, String locForBaidu, byte infoType, String notes, String createTime) {
        this.infoId = infoId;
        this.patrolId = patrolId;
        this.infoTitle = infoTitle;
        this.mainImg = mainImg;
        this.content = content;
        this.locForBaidu = locForBaidu;
        this.infoType = infoType;
        this.notes = notes;
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is two ints, four strings, the type byte, then two strings. The Parcel constructor
        // reads the same sequence, and a shift in either one misreads every later field.
        dest.writeInt(this.infoId);
        dest.writeInt(this.patrolId);
        dest.writeString(this.infoTitle);
        dest.writeString(this.mainImg);
        dest.writeString(this.content);
        dest.writeString(this.locForBaidu);
        dest.writeByte(this.infoType);
        dest.writeString(this.notes);
        dest.writeString(this.createTime);
    }

    protected GracefulEntity(Parcel in) {
        this.infoId = in.readInt();
        this.patrolId = in.readInt();
        this.infoTitle = in.readString();
        this.mainImg = in.readString();
        this.content = in.readString();
        this.locForBaidu = in.readString();
        this.infoType = in.readByte();
        this.notes = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<GracefulEntity> CREATOR = new Parcelable.Creator<GracefulEntity>() {
        @Override
        public GracefulEntity createFromParcel(Parcel source) {
            return new GracefulEntity(source);
        }

        @Override
        public GracefulEntity[] newArray(int size) {
            return new GracefulEntity[size];
        }
    };

    /**
     * Paging query; the no-arg constructor leaves page number, page size, type and unit id at 0
     * and phone null.
     */
    public static class Request {

        /**
         * pageNo : 2
         * pageSize : 10
         * type : 0
         * phone :
         * unitId : 1
         */

        private int pageNo;
        private int pageSize;
        private int type;
        private String phone;
        private int unitId;

        public Request() {
        }

        public Request(int pageNo, int pageSize, int type, String phone, int unitId) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.type = type;
            this.phone = phone;
            this.unitId = unitId;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }
    }

    public static class Response {

        private List<Graceful> gracefulEntities;

        /**
         * There is no no-arg constructor; the list passed in is stored as given and may be null.
         */
        public Response(List<Graceful> gracefulEntities) {
            this.gracefulEntities = gracefulEntities;
        }

        public List<Graceful> getGracefulEntities() {
            return gracefulEntities;
        }

        public void setGracefulEntities(List<Graceful> gracefulEntities) {
            this.gracefulEntities = gracefulEntities;
        }
    }

    /**
     * One list entry: the item record plus the poster's phone and name.
     */
    public static class Graceful implements Parcelable {

        public GracefulEntity infoForPatrolEntity;
        public String phone;
        public String name;

        public Graceful(GracefulEntity infoForPatrolEntity, String phone, String name) {
            this.infoForPatrolEntity = infoForPatrolEntity;
            this.phone = phone;
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the nested record's class name before its fields, and the
            // reader passes GracefulEntity's class loader so that class can be found again; a null
            // record comes back as null.
            dest.writeParcelable(this.infoForPatrolEntity, flags);
            dest.writeString(this.phone);
            dest.writeString(this.name);
        }

        protected Graceful(Parcel in) {
            this.infoForPatrolEntity = in.readParcelable(GracefulEntity.class.getClassLoader());
            this.phone = in.readString();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<Graceful> CREATOR = new Parcelable.Creator<Graceful>() {
            @Override
            public Graceful createFromParcel(Parcel source) {
                return new Graceful(source);
            }

            @Override
            public Graceful[] newArray(int size) {
                return new Graceful[size];
            }
        };
    }

    /**
     * Holds only the id of the item to remove.
     */
    public static class DeleteGraceful {

        /**
         * id : 1
         */

        private int id;

        public DeleteGraceful(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
