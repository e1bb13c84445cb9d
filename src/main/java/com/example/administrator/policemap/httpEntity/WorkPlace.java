package com.example.administrator.policemap.httpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Work place names offered for what the user has typed so far.
 */
public class WorkPlace {

    /**
     * list : ["嘉兴市公安局","嘉兴学院"]
     */

    private List<String> list = new ArrayList<>();

    public WorkPlace(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Query by the typed part of a name.
     */
    public static class Request {

        /**
         * unitName : 嘉兴
         */

        private String unitName;

        public Request(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
