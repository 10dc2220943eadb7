/*
 * Holds the events of one basketball match as a single list field.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class LanQiuScheduleDetailModel {

	public ArrayList<LanQiuScheduleDetail> list;
}
