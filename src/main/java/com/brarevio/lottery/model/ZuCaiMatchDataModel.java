/*
 * Holds one match's schedule id, league, team names, time and odds, all strings except the int id.
 */
package com.brarevio.lottery.model;

public class ZuCaiMatchDataModel {

    public int ScheduleId;
    public String LeagueName;
    public String HomeTeamName;
    public String GuestTeamName;
    public String MatchTime;
    public String odds;


}
