/*
 * Holds one push message's fields; type starts at 0, the host, guest, content and title strings
 * start as "", and url, img, gameCode and action001 start as null.
 */
package com.brarevio.lottery.model;

public class PushModel {
    public int scheduleId;
    public String guest = "";
    public String host = "";
    public String gameCode;
    public int type = 0;
    public String url;
    public String img;
    public String content = "";
    public String title = "";
    public int orderId;
    public boolean isUnpay;
    public String action001;
    public boolean isJz;

}
