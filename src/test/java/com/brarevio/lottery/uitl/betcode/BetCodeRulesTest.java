package com.brarevio.lottery.uitl.betcode;

import static org.junit.Assert.assertEquals;

import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.BetBuilder;
import com.brarevio.lottery.uitl.BetGroup;
import com.brarevio.lottery.uitl.BonusCounter;
import com.brarevio.lottery.uitl.ComboCalculator;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The rules the sports screens' bet counts, bet strings and bonus figures rest on. */
public class BetCodeRulesTest {

	private static int bets(String[] rows, int passSize, int danCount) {
		ArrayList<String> out = new ArrayList<String>();
		ComboCalculator.combine(rows, passSize, out, danCount);
		return out.size();
	}

	/** A basketball match of the mixed play with the seeded odds' shapes: 让分胜负, 胜负 [客胜, 主胜], 大小分, 胜分差. */
	private static JcListItemNewModel basketball(int id, String guestWin, String homeWin) {
		JcListItemNewModel item = new JcListItemNewModel();
		item.id = id;
		item.IssueShort = "周二30" + id;
		item.pankouStr = "-3.5";
		item.oddList1 = new ArrayList<String>(Arrays.asList("1.90", "1.80"));
		item.oddList2 = new ArrayList<String>(Arrays.asList(guestWin, homeWin));
		item.oddList3 = new ArrayList<String>(Arrays.asList("1.85", "1.85", "221.5"));
		item.oddList4 = new ArrayList<String>(Arrays.asList("4.1", "5.2", "8.3", "15.0", "26.0", "41.0", "3.9", "4.8", "7.5", "12.0", "20.0", "30.0"));
		return item;
	}

	@Test
	public void betCountsPerPassTypeWithAndWithoutDans() {
		// Rows: one character per picked option, '1' for a dan match.
		assertEquals(2 * 1 + 2 * 3 + 1 * 3, bets(new String[] { "00", "0", "000" }, 2, 0));
		assertEquals(2 * 1 + 2 * 3, bets(new String[] { "11", "0", "000" }, 2, 1));
		assertEquals(2 * 1 * 3, bets(new String[] { "11", "0", "000" }, 3, 1));
		assertEquals(0, bets(new String[] { "11", "11", "000" }, 1, 2));
	}

	@Test
	public void bonusRangeOfTheMixedPlayFromTheOdds() {
		JcListItemNewModel a = basketball(1, "1.95", "1.75");
		JcListItemNewModel b = basketball(2, "2.45", "1.50");
		a.chooseItemList2[1] = true;
		b.chooseItemList2[1] = true;
		ArrayList<JcListItemNewModel> picked = new ArrayList<JcListItemNewModel>(Arrays.asList(a, b));
		// 2串1 ("0"): 1.75 x 1.50 x 2 yuan, the same at both ends.
		String[] codes = BetFormatter.splitSelections(picked);
		assertEquals(5.25, BonusCalculator.calculateBonus(1, BetFormatter.encodeSingle(picked), "", "", "", "", "0", true), 0.001);
		assertEquals(5.25, BonusCalculator.calculateBonus(1, codes[0], codes[1], codes[2], codes[3], "", "0", false), 0.001);
		// 单关 ("100"): both hit pay 1.75 x 2 + 1.50 x 2 yuan, the lower one alone 1.50 x 2.
		assertEquals(6.5, BonusCalculator.calculateBonus(1, BetFormatter.encodeSingle(picked), "", "", "", "", "100", true), 0.001);
		assertEquals(3.0, BonusCalculator.calculateBonus(1, codes[0], codes[1], codes[2], codes[3], "", "100", false), 0.001);
		// Both outcomes of the first match at 3 times: max with 1.95, min with 1.75.
		a.chooseItemList2[0] = true;
		codes = BetFormatter.splitSelections(picked);
		assertEquals(17.55, BonusCalculator.calculateBonus(3, BetFormatter.encodeSingle(picked), "", "", "", "", "0", true), 0.001);
		assertEquals(15.75, BonusCalculator.calculateBonus(3, codes[0], codes[1], codes[2], codes[3], "", "0", false), 0.001);

		// Bonus optimisation splits the same pass into its single bets, one per outcome of the first match.
		ArrayList<BetGroup> singles = new BetBuilder().expandToCombinations(
				BetBuilder.buildMatchGroups(picked, new String[0], new String[] { "0", "1" }, 2), "Sporttrey310");
		assertEquals(2, singles.size());
		assertEquals(5.85 + 5.25, singles.get(0).getPayout() + singles.get(1).getPayout(), 0.001);
		assertEquals(2, BetBuilder.groupByMatch(singles).size());
	}

	@Test
	public void bonusCounterCountsNonOverlappingHits() {
		assertEquals(2, BonusCounter.countOccurrences("3,1|3|0,1", "|", true));
		assertEquals(1, BonusCounter.countOccurrences("aaa", "aa", true));
	}
}
