package com.brarevio.lottery.stub;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The data the lottery server stand-in (see LotteryServer) starts with: one account, and a few
 * leagues, teams and sports matches with odds for the sports and match-data actions. Match times are
 * set from the server's clock (the next days at fixed hours), so the matches are always upcoming.
 */
public final class Seed {
	public static final String ACCOUNT_MOBILE = "13800138000";
	public static final String ACCOUNT_PASSWORD = "123456";
	public static final String ACCOUNT_NICKNAME = "测试用户";
	public static final double ACCOUNT_MONEY = 1000;
	public static final int ACCOUNT_POINTS = 100;

	/** Sport of a league: football or basketball. */
	public static final int FOOTBALL = 1;
	public static final int BASKETBALL = 2;

	public static final class League {
		public final int id;
		public final String name;
		public final int sport;

		League(int id, String name, int sport) {
			this.id = id;
			this.name = name;
			this.sport = sport;
		}
	}

	public static final class Team {
		public final int id;
		public final String name;
		public final League league;

		Team(int id, String name, League league) {
			this.id = id;
			this.name = name;
			this.league = league;
		}
	}

	/**
	 * A match on sale. Football odds: win/draw/lose (3/1/0), and the same with the handicap given to the
	 * home side. Basketball odds: home win/lose, the same with the handicap in points, and over/under
	 * the total points line.
	 */
	public static final class Match {
		public final int id;
		/** Sale number as shown, e.g. "周一001". */
		public final String number;
		public final League league;
		public final Team home;
		public final Team guest;
		/** Kick-off / tip-off, epoch ms. */
		public final long time;
		public final double[] odds;
		public final double handicap;
		public final double[] handicapOdds;
		/** Basketball only: total points line and over/under odds. */
		public final double totalLine;
		public final double[] totalOdds;

		Match(int id, String number, League league, Team home, Team guest, long time, double[] odds, double handicap,
				double[] handicapOdds, double totalLine, double[] totalOdds) {
			this.id = id;
			this.number = number;
			this.league = league;
			this.home = home;
			this.guest = guest;
			this.time = time;
			this.odds = odds;
			this.handicap = handicap;
			this.handicapOdds = handicapOdds;
			this.totalLine = totalLine;
			this.totalOdds = totalOdds;
		}
	}

	public final List<League> leagues;
	public final List<Team> teams;
	public final List<Match> matches;

	/** The seed data, with match days counted from the given day (Beijing time). */
	public Seed(LocalDate today) {
		League epl = new League(1, "英超", FOOTBALL);
		League liga = new League(2, "西甲", FOOTBALL);
		League nba = new League(3, "NBA", BASKETBALL);
		leagues = Collections.unmodifiableList(Arrays.asList(epl, liga, nba));
		Team arsenal = new Team(1, "阿森纳", epl);
		Team chelsea = new Team(2, "切尔西", epl);
		Team liverpool = new Team(3, "利物浦", epl);
		Team city = new Team(4, "曼城", epl);
		Team madrid = new Team(5, "皇家马德里", liga);
		Team barcelona = new Team(6, "巴塞罗那", liga);
		Team lakers = new Team(7, "湖人", nba);
		Team warriors = new Team(8, "勇士", nba);
		Team celtics = new Team(9, "凯尔特人", nba);
		Team heat = new Team(10, "热火", nba);
		teams = Collections.unmodifiableList(Arrays.asList(arsenal, chelsea, liverpool, city, madrid, barcelona, lakers, warriors, celtics, heat));
		LocalDate day1 = today.plusDays(1);
		LocalDate day2 = today.plusDays(2);
		List<Match> list = new ArrayList<Match>();
		list.add(new Match(1, number(day1, 1), epl, arsenal, chelsea, at(day1, 20, 0),
				new double[] { 2.10, 3.20, 3.40 }, -1, new double[] { 4.20, 3.60, 1.70 }, 0, null));
		list.add(new Match(2, number(day1, 2), epl, liverpool, city, at(day1, 22, 30),
				new double[] { 2.65, 3.30, 2.45 }, 1, new double[] { 1.45, 4.10, 5.50 }, 0, null));
		list.add(new Match(3, number(day2, 1), liga, madrid, barcelona, at(day2, 21, 0),
				new double[] { 1.95, 3.50, 3.60 }, -1, new double[] { 3.80, 3.55, 1.80 }, 0, null));
		list.add(new Match(4, number(day1, 301), nba, lakers, warriors, at(day1, 10, 30),
				new double[] { 1.75, 1.95 }, -3.5, new double[] { 1.80, 1.90 }, 221.5, new double[] { 1.85, 1.85 }));
		list.add(new Match(5, number(day2, 301), nba, celtics, heat, at(day2, 8, 0),
				new double[] { 1.50, 2.45 }, -6.5, new double[] { 1.85, 1.85 }, 205.5, new double[] { 1.80, 1.90 }));
		matches = Collections.unmodifiableList(list);
	}

	private static String number(LocalDate day, int seq) {
		String[] names = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
		return names[day.getDayOfWeek().getValue() - 1] + String.format("%03d", seq);
	}

	private static long at(LocalDate day, int hour, int minute) {
		return ZonedDateTime.of(day, LocalTime.of(hour, minute), Games.ZONE).toInstant().toEpochMilli();
	}
}
