/*
 * Holds a user's id, identity byte, money and three name strings that default to "".
 */
package com.brarevio.lottery.model;

public class UserModel {
    public String id;
    public byte identity;
    public float money;
    public String name = "";
    public String idenName = "";
    public String idenCard = "";
}
