/*
 * Describes one row of patrol statistics: the patroller's branch, station, police, community and
 * real name, their sign-in and sign-out times, and a score. getStatistics posts a Request holding
 * a username and reads back a Response whose list carries these rows. The times stay as raw
 * strings, so any parsing or formatting is left to the caller.
 */
package com.example.administrator.policemap.httpEntity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsEntity {

    public String branch;
    public String policeStation;
    public String police;
    public String community;
    public String realName;
    public String signInTime;
    public String signOutTime;
    public int scores;

    public StatisticsEntity(String branch, String policeStation, String police, String community,
                            String realName, String signInTime, String signOutTime,
                            int scores) {
        this.branch = branch;
        this.policeStation = policeStation;
        this.police = police;
        this.community = community;
        this.realName = realName;
        this.signInTime = signInTime;
        this.signOutTime = signOutTime;
        this.scores = scores;
    }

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

    public static class Response {

        /**
         * The constructor replaces this list with its argument, so passing null leaves getList
         * returning null.
         */
        private List<StatisticsEntity> list = new ArrayList<>();

        public Response(List<StatisticsEntity> list) {
            this.list = list;
        }

        public List<StatisticsEntity> getList() {
            return list;
        }

        public void setList(List<StatisticsEntity> list) {
            this.list = list;
        }
    }
}
