package com.example.administrator.policemap.httpEntity;

/**
 * A bare result code. Sent as a body too: the update check sends the app's versionCode in it.
 */
public class ResultEntity {

    /**
     * result : 1
     */

    private int result;

    public ResultEntity(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
