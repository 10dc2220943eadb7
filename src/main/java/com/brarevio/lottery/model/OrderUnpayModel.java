/*
 * Plain holder for one order; its five string fields default to "" instead of null.
 */
package com.brarevio.lottery.model;

public class OrderUnpayModel {
    public String id = "";
    public String gameName = "";
    public String issueNumber = "";
    public String createTime = "";
    public String closingTime = "";
    public float money;
    public int type;
}
