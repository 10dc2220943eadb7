/*
 * Holds one row with status, issue and code strings, mul, three money floats and number and reason
 * strings; every string here defaults to "".
 */
package com.brarevio.lottery.model;

public class ZhuiqiDetailItemModel {
    public int index;
    public String status = "";
    public String issue = "";
    public String code = "";
    public int mul;
    public float money;
    public float all;
    public float bonus;
    public String luckynumber = "";
    public String numberlist = "";
    public String failreason = "";// 不合买赎回,客服手动赎回,已出预开,超时未合买成功,满员未合买成功,合买被追号禁止,合买全部流失
}
