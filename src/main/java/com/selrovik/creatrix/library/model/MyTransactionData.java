/*
 * Plain mutable holder of four int counters, each 0 until its setter runs; no member reads one
 * count from another.
 */
package com.selrovik.creatrix.library.model;

public class MyTransactionData {
    private int checkOut;

    private int overDue;

    private int nextDue;

    private int pastRecord;

    public int getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(int checkOut) {
        this.checkOut = checkOut;
    }

    public int getOverDue() {
        return overDue;
    }

    public void setOverDue(int overDue) {
        this.overDue = overDue;
    }

    public int getNextDue() {
        return nextDue;
    }

    public void setNextDue(int nextDue) {
        this.nextDue = nextDue;
    }

    public int getPastRecord() {
        return pastRecord;
    }

    public void setPastRecord(int pastRecord) {
        this.pastRecord = pastRecord;
    }
}
