/*
 * Plain data holder for a bound account: six string properties with public getters and setters.
 * There is no constructor logic and no checking, so every property starts null until its setter is
 * called.
 */
package com.alipay.api.test;

public class BindAccountBean
{
  private String agreementId;
  private String appId;
  private String bindAccountNo;
  private String displayName;
  private String fromUserId;
  private String realName;
  
  public String getAgreementId() { return this.agreementId; }

  
  public String getAppId() { return this.appId; }

  
  public String getBindAccountNo() { return this.bindAccountNo; }

  
  public String getDisplayName() { return this.displayName; }

  
  public String getFromUserId() { return this.fromUserId; }

  
  public String getRealName() { return this.realName; }

  
  /**
   * Setters store whatever is passed, including null or empty strings; nothing here checks that an
   * agreement id, app id or account number is present or well formed.
   */
  public void setAgreementId(String agreementId)
  {
    this.agreementId = agreementId;
  }

  
  public void setAppId(String appId)
  {
    this.appId = appId;
  }

  
  public void setBindAccountNo(String bindAccountNo)
  {
    this.bindAccountNo = bindAccountNo;
  }

  
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  
  public void setFromUserId(String fromUserId)
  {
    this.fromUserId = fromUserId;
  }

  
  public void setRealName(String realName)
  {
    this.realName = realName;
  }
}
