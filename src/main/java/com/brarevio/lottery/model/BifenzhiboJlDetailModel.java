/*
 * Holds per-period scores for each side, up to five extra periods each, plus team stat counters in
 * TeamTechnic and a player list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class BifenzhiboJlDetailModel {

	/**
	 * Holds one team's eight stat counters; all are ints that read 0 until set.
	 */
	public static class TeamTechnic {
		public int Shoot_Hit;
		public int ThreeMin_Hit;
		public int PunishBall_Hit;
		public int HelpAttack;
		public int Rob;
		public int Cover;
		public int Foul;
		public int TotalMis;
	}

	public int HomeOne;
	public int HomeTwo;
	public int HomeThree;
	public int HomeFour;
	public int HomeAddTime1;
	public int HomeAddTime2;
	public int HomeAddTime3;
	public int HomeAddTime4;
	public int HomeAddTime5;
	public int GuestOne;
	public int GuestTwo;
	public int GuestThree;
	public int GuestFour;
	public int GuestAddTime1;
	public int GuestAddTime2;
	public int GuestAddTime3;
	public int GuestAddTime4;
	public int GuestAddTime5;
	/**
	 * Both team stat holders and the player list start null, while the int scores start at 0.
	 */
	public TeamTechnic homeTeamTechnic;
	public TeamTechnic guestTeamTechnic;
	public ArrayList<PlayerTechnicModel> playerList;
}
