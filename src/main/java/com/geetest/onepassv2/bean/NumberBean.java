/*
 * Holds one row read from the number table: its auto-assigned row id, the stored number string and
 * its timestamp, all fixed at construction.
 */
package com.geetest.onepassv2.bean;

public class NumberBean {

    private long rowId;
    private String number;
    private long time;

    public NumberBean(long rowId, String number, long time) {
        this.rowId = rowId;
        this.number = number;
        this.time = time;
    }

    public long getRowId() {
        return rowId;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // The row id is printed under the label "id".
        return "NumberBean{" +
                "id=" + rowId +
                ", number='" + number + '\'' +
                ", time=" + time +
                '}';
    }
}
