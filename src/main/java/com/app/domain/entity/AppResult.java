/*
 * Callers check isResultOnlineOk and then read the models. The no-argument constructor leaves
 * status at 0, which is not a success, and datas stays null until setDatas is called.
 */
package com.app.domain.entity;

import java.util.ArrayList;

/**
 * The backend's answer envelope: a status (200 is success), a message and the list of models.
 */
public class AppResult<T> {
    public static final int STATUS_SUCCESS = 200;

    private int status;
    private String msg;
    private ArrayList<T> datas;

    public AppResult() {
    }

    public AppResult(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    public boolean isNotEmpty() {
        return datas != null && !datas.isEmpty();
    }

    /**
     * Returns null both when datas is missing and when it is empty.
     */
    public T firstModel() {
        return isNotEmpty() ? datas.get(0) : null;
    }

    public boolean isResultOnlineOk() {
        return status == STATUS_SUCCESS;
    }
}
