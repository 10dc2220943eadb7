/*
 * Per-game push switches, one boolean per game, all false until set; config starts as an empty
 * item rather than null.
 */
package com.brarevio.lottery.model;

public class ClientPushConfigModel {

	public static class ClientPushConfigItem {
		public boolean ssq;
		public boolean ChaoJiDaLeTou;
		public boolean QiXingCai;
		public boolean _307;
		public boolean _3d;
		public boolean PaiLieSan;
		public boolean PaiLieWu;
	}

	public ClientPushConfigItem config = new ClientPushConfigItem();
}
