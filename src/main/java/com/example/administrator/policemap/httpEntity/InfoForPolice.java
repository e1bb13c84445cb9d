/*
 * Holds a notice record: ids, title, page url, byte type, notes and creation time. Info pairs a
 * record with a unit name, and Response wraps a list of Info. Strings default to "", Info starts
 * with a fresh record, and Response starts with an empty list, so default-built objects hold no
 * nulls. The full constructors and setInfos store whatever they are given, null included.
 */
package com.example.administrator.policemap.httpEntity;

import java.util.ArrayList;
import java.util.List;

public class InfoForPolice {


    /**
     * infoId : 0
     * unitId : 0
     * infoTitle : 07年度10省级优秀文学作品获奖一览表
     * pageUrl : 图片url
     * infoType : 0
     * notes : 内容url
     * createTime : null
     */

    public int infoId;
    public int unitId;
    public String infoTitle = "";
    public String pageUrl = "";
    public byte infoType;//0为公告，1为扫黄打非上报，2为公务上报，3为警容警貌，4为便民服务
    public String notes = "";
    public String createTime = "";

    public InfoForPolice() {
    }

    public InfoForPolice(int infoId, int unitId, String infoTitle, String pageUrl, byte infoType, String notes, String createTime) {
        this.infoId = infoId;
        this.unitId = unitId;
        this.infoTitle = infoTitle;
        this.pageUrl = pageUrl;
        this.infoType = infoType;
        this.notes = notes;
        this.createTime = createTime;
    }

    public static class Response{

        /**
         *  返回内容，列表
         */
        private List<Info> infos = new ArrayList<>();

        public Response() {
        }

        public Response(List<Info> infos) {
            this.infos = infos;
        }

        public List<Info> getInfos() {
            return infos;
        }

        public void setInfos(List<Info> infos) {
            this.infos = infos;
        }
    }

    public static class Info{

        public InfoForPolice infoForPolice = new InfoForPolice();
        public String unitName = "";

        public Info() {
        }

        public Info(InfoForPolice infoForPolice, String unitName) {
            this.infoForPolice = infoForPolice;
            this.unitName = unitName;
        }
    }
}
