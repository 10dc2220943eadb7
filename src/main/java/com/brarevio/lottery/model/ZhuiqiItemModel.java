/*
 * Holds one record's strings, the ints pn and l, a code array, several money floats and a complete
 * count; most strings default to "" while id and orderid start null.
 */
package com.brarevio.lottery.model;

public class ZhuiqiItemModel
{

    public String cn = "";//false 竞彩
    public String t = "";
    public String n = "";
    public String status = "";
    public String flag = "";
    public String id;
    public int pn;
    public int l;
    /**
     * codeList and code are separate fields; nothing here keeps them in step.
     */
    public String[] codeList;
    public String code = "";
    public boolean random;
    public String pc = "";
    public String schemeid = "";
    public String orderid;
    public int all;
    public float money;
    public float bonus;
    public float plusbonus;
    public float freezemoney;
    public int complete;
}
