/*
 * Serializable holder of a content string, a start issue, an amount, a stop value and a mode.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class SmartZhuiqiModel implements Serializable {

    /**
     * A fixed version id keeps saved instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1002L;

    /** 投注内容 */
    public String content = "";

    public String startissue = "";

    public int amount;

    public String stop;

    public String mode = "";
    
    
   

}
