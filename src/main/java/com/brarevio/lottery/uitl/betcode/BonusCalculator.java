/*
 * Computes a bonus figure for a betting slip from selection strings. calculateBonus parses the
 * HOST, GUEST, DRAW and HHAD strings into per-game selection lists, sets aside the game codes
 * listed in HAD, and then, for each pass type code in TTG, calls calculateBonus11 with a
 * combination size. calculateBonus11 joins the set-aside entries with combinations of the other
 * entries built by CombinationBuilder, multiplies the odds of each cross product of selections by
 * 2, caps each product through overCeiling and scales the result by the multiple. The isDan flag
 * switches the whole path between two modes: keep the highest odds per bracketed key and add the
 * results, or keep the lowest odds and take the smallest result. No state outlives a call;
 * intermediate data travels as strings of the form prefix-odds(key), joined by ':' and ended by
 * '#'.
 */
package com.brarevio.lottery.uitl.betcode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has only static methods and no fields; calculateBonus is the only public entry point, and both
 * private helpers are reached only through it.
 */
public final class BonusCalculator {

	/**
	 * Returns 0 when TTG is null or empty, because all the combination work sits inside the TTG
	 * branch. HOST, GUEST, DRAW and HAD are comma lists, HHAD is a '|' list, and TTG is a comma
	 * list of pass type codes. A malformed entry in any selection list makes the substring or
	 * parse calls throw instead of returning a value.
	 */
	public static float calculateBonus(int multip,String HOST,String GUEST,String DRAW,String HHAD,String HAD,String TTG,boolean isDan)
	{
		String[] HOSTArray = null;
		String[] GUESTArray = null;
		String[] DRAWArray = null;
		String[] HHADArray = null;
		String[] HADArray = null;
		// Copied unchanged into each calculateBonus11 call, where it scales the capped
		// per-combination value and not the odds.
		int multiple = multip;

		// A null or empty string leaves its array null, so that source adds no selections; the
		// same guard is repeated for each input.
		if(HOST!=null && HOST.length()>0)
		{
			HOSTArray = HOST.split(",");
		}
		if(GUEST!=null && GUEST.length()>0)
		{
			GUESTArray = GUEST.split(",");
		}
		if(DRAW!=null && DRAW.length()>0)
		{
			DRAWArray = DRAW.split(",");
		}
		if(HHAD!=null && HHAD.length()>0)
		{
			// HHAD entries are split on '|' rather than ',' because each entry carries its own
			// comma-separated list of selections.
			HHADArray = HHAD.split("\\|");
		}
		if(HAD!=null && HAD.length()>0)
		{
			HADArray = HAD.split(",");
		}
		// Keyed by game code; each value is a ':'-joined list of selection strings such as
		// "3-2.5(A)", collected from every source that names that game code.
		HashMap<String, String> gameCodes = new HashMap<String, String>(); // store the selected elements
		HashMap<String, String> sameGameCodes = new HashMap<String, String>(); // store the 'dan' game codes

		// Each HOST entry must look like key.code-odds. For example "A.1001-2.5" gives game code
		// "1001", odds "-2.5" and key "A", stored as "3-2.5(A)".
		if(HOSTArray!=null && HOSTArray.length>0)
		{
			for(String e : HOSTArray)
			{
				// The first '.' must come before the first '-'; if either is missing or they are
				// out of order, substring throws StringIndexOutOfBoundsException.
				String gameCode = e.substring(e.indexOf(".")+1,e.indexOf("-"));
				// The leading '-' is kept in odds, so prefix + odds yields "3-2.5", and later
				// parsing reads the number after the first '-'.
				String odds = e.substring(e.indexOf("-"),e.length());
				String sp = e.substring(0,e.indexOf("."));
				// A game code seen again, from this list or a later one, gets its new selection
				// appended after a ':' rather than overwriting the earlier one.
				if (gameCodes.containsKey(gameCode)){
					gameCodes.put(gameCode, gameCodes.get(gameCode) + ":3" + odds + "(" + sp + ")");
				}else{
					gameCodes.put(gameCode, "3" + odds + "(" + sp + ")");
				}
			}
		}
		// Same entry format as HOST, but selections are tagged with the prefix "1"; an existing
		// entry for the game code is extended with ':'.
		if(GUESTArray!=null && GUESTArray.length>0)
		{
			for(String e : GUESTArray)
			{
				String gameCode = e.substring(e.indexOf(".")+1,e.indexOf("-"));
				String odds = e.substring(e.indexOf("-"),e.length());
				String sp = e.substring(0,e.indexOf("."));

				if (gameCodes.containsKey(gameCode)){
					gameCodes.put(gameCode, gameCodes.get(gameCode) + ":1" + odds + "(" + sp + ")");
				}else{
					gameCodes.put(gameCode, "1" + odds + "(" + sp + ")");
				}

			}
		}
		// Same entry format again, tagged with the prefix "0"; since DRAW runs after HOST and
		// GUEST, its selections land at the end of a shared value.
		if(DRAWArray!=null && DRAWArray.length>0)
		{
			for(String e : DRAWArray)
			{
				String gameCode = e.substring(e.indexOf(".")+1,e.indexOf("-"));
				String odds = e.substring(e.indexOf("-"),e.length());
				String sp = e.substring(0,e.indexOf("."));

				if (gameCodes.containsKey(gameCode)){
					gameCodes.put(gameCode, gameCodes.get(gameCode) + ":0" + odds + "(" + sp + ")");
				}else{
					gameCodes.put(gameCode, "0" + odds + "(" + sp + ")");
				}
			}
		}
		// Each HHAD entry must look like key.code:selections, where the selections already carry
		// their own prefixes. For example "B.1001:3-2.1,1-3.4" adds "3-2.1(B):1-3.4(B)" to game
		// code "1001".
		if (HHADArray!=null && HHADArray.length>0){
			for (String e: HHADArray){
				 String[] mDArray = e.split(":");
				 // The game code is everything after the first '.' in the part before the first
				 // ':'; any text after a second ':' is ignored.
				 String gameCode = mDArray[0].substring(mDArray[0].indexOf(".")+1,mDArray[0].length());
				 String baseSP = mDArray[0].substring(0,mDArray[0].indexOf("."));
				 // Each comma becomes "(key):" and one "(key)" is appended at the end, so every
				 // selection ends with the bracketed key just like the HOST, GUEST and DRAW
				 // selections.
				 String odds = mDArray[1].replaceAll(",", "(" + baseSP + "):") + "(" + baseSP + ")";
				 if (gameCodes.containsKey(gameCode)){
					gameCodes.put(gameCode, gameCodes.get(gameCode) + ":" + odds);
				 }else{
					gameCodes.put(gameCode,  "" + odds);
				 }
			}
		} // end of HHAD

		// mark the 'dan' game codes
		if(HADArray!=null && HADArray.length>0)
		{
			for(String e : HADArray)
			{
				// Only the keys of this map are read later; a code listed here but missing from
				// gameCodes never reaches the calculation.
				sameGameCodes.put(e, "dan");
			}
		}

		// Splits the games into those listed in HAD, passed to calculateBonus11 with all of their
		// selections, and the rest, which are first narrowed per key below.
		ArrayList<String> damArrayList = new ArrayList<String>(); 	// store the 'dams' //
		ArrayList<String> betArrayList = new ArrayList<String>(); 	// store the 'bets' //
		// The lists follow HashMap key order, not the order of the input strings.
		for (String code : gameCodes.keySet())
		{
			if (sameGameCodes.containsKey(code))
			{
				damArrayList.add(gameCodes.get(code));
			}else{
				if(!gameCodes.get(code).equals("_") ){
					betArrayList.add(gameCodes.get(code));
				}
			}
		}
		// Copied into an array only to drive the per-element narrowing loop.
		String[] betArray = new String[betArrayList.size()];
		for(int i=0 ; i<betArrayList.size(); i++)
		{
			betArray[i] = betArrayList.get(i);
		}

		// Stays 0 unless TTG is non-empty and names at least one of the pass type codes handled
		// below.
		float maxBonus = 0;

		// Each code in TTG picks a combination size for calculateBonus11; codes other than "100"
		// and "0" to "6" are ignored.
		if(TTG!=null && TTG.length()>0)
		{
			String[] passTypeArray = TTG.split(",");

			ArrayList<String> betsArrayList = new ArrayList<String>(); 	// store the 'bets' //

			// Each non-HAD game is reduced to one selection per bracketed key before combinations
			// are built.
			for (String element : betArray) {

				// Splits a game's value back into single selections such as "3-2.5(A)".
				String[] temArray = element.split(":");

				// keep one selection per bracketed key //
				HashMap<String, String> tempSet = new HashMap<String, String>();

				// For example "3-2.5(A):1-3.0(A):0-2.9(B)" becomes 3.0(A) and 2.9(B) here, and
				// 2.5(A) and 2.9(B) in the lowest-odds branch below.
				if(isDan){
					for (String e : temArray) {
						// The key is the text between the first '(' and the first ')', and the
						// odds are the text between the first '-' and the first '('; a non-numeric
						// value throws NumberFormatException.
						String gameCode = (String) e.subSequence(e.indexOf("(")+1, e.indexOf(")"));
						float odds = Float.parseFloat((String) e.subSequence(e.indexOf("-")+1, e.indexOf("(")));

						if (tempSet.containsKey(gameCode)) {
							// The stored selection is parsed again on each comparison; on equal
							// odds the selection that came first is kept.
							float temOdds = Float.parseFloat((String) tempSet.get(gameCode).subSequence(tempSet.get(gameCode).indexOf("-")+1, tempSet.get(gameCode).indexOf("(")));
							// choose the highest //
							if (temOdds < odds) {
								tempSet.put(gameCode, e+"");
							}
						}else{
							tempSet.put(gameCode, e+"");
						}
					}
				}else{  // choose lowest
					// Mirrors the branch above with the comparison reversed, so among selections
					// sharing a key the one with the lowest odds wins and ties keep the first.
					for (String e : temArray) {
						String gameCode = (String) e.subSequence(e.indexOf("(")+1, e.indexOf(")"));
						float odds = Float.parseFloat((String) e.subSequence(e.indexOf("-")+1, e.indexOf("(")));

						if (tempSet.containsKey(gameCode)) {
							float temOdds = Float.parseFloat((String) tempSet.get(gameCode).subSequence(tempSet.get(gameCode).indexOf("-")+1, tempSet.get(gameCode).indexOf("(")));
							// choose the lowest //
							if (temOdds > odds) {
								tempSet.put(gameCode, e+"");
							}
						}else{
							tempSet.put(gameCode, e+"");
						}
					}
				}

				// Rebuilds the narrowed game value in the same ':'-joined format as before.
				StringBuffer tempStr = new StringBuffer();

				// Key order follows the HashMap, so the selections may come out in a different
				// order than they went in.
				Object[] temarr = tempSet.keySet().toArray();
				for (Object object : temarr) {
					tempStr.append(tempSet.get(object)+":");
				}


				// Removes the trailing ':'; temArray always holds at least one selection, so the
				// buffer is never empty here.
				tempStr.delete(tempStr.length()-1, tempStr.length());

				// The '#' suffix is what calculateBonus11 splits each combination string on to
				// recover the separate games.
				betsArrayList.add(tempStr.toString() + "#");
			}

			String[] betsArray = new String[betsArrayList.size()];
			for(int i=0 ; i<betsArrayList.size(); i++)
			{
				betsArray[i] = betsArrayList.get(i);
			}

			// Maps each code to a combination size: "100" to 1, "0" to 2, "1" to 3 and so on up to
			// "6" to 8.
			for(String passTypeStr : passTypeArray){

				// In this mode a code that appears twice in TTG, such as "0,0", is computed and
				// added twice.
				if(isDan){	// sum over the pass types
					if(passTypeStr.equals("100")){
						// For example, if size-1 combinations yield 5.0 and size-2 combinations
						// yield 36.0, TTG "100,0" ends at 41.0.
						float bonus1 = calculateBonus11(passTypeStr, damArrayList, betsArray, 1, multiple, isDan);
						maxBonus = maxBonus + bonus1;
					}else if(passTypeStr.equals("0")){
						float bonus2 = calculateBonus11(passTypeStr, damArrayList, betsArray, 2, multiple, isDan);
						maxBonus = maxBonus + bonus2;
					}else if(passTypeStr.equals("1")){
						float bonus3 = calculateBonus11(passTypeStr, damArrayList, betsArray, 3, multiple, isDan);
						maxBonus = maxBonus + bonus3;
					}

					// Codes "2" to "6" use separate if statements rather than continuing the
					// else-if chain, but each string equals at most one code, so each pass type
					// still adds once per occurrence.
					if(passTypeStr.equals("2")){
						float bonus4 = calculateBonus11(passTypeStr, damArrayList, betsArray, 4, multiple, isDan);
						maxBonus = maxBonus + bonus4;
					}

					if(passTypeStr.equals("3")){
						float bonus5 = calculateBonus11(passTypeStr, damArrayList, betsArray, 5, multiple, isDan);
						maxBonus = maxBonus + bonus5;
					}

					if(passTypeStr.equals("4")){
						float bonus6 = calculateBonus11(passTypeStr, damArrayList, betsArray, 6, multiple, isDan);
						maxBonus = maxBonus + bonus6;
					}

					if(passTypeStr.equals("5")){
						float bonus7 = calculateBonus11(passTypeStr, damArrayList, betsArray, 7, multiple, isDan);
						maxBonus = maxBonus + bonus7;
					}

					if(passTypeStr.equals("6")){
						float bonus8 = calculateBonus11(passTypeStr, damArrayList, betsArray, 8, multiple, isDan);
						maxBonus = maxBonus + bonus8;
					}
				} else {// lowest non-zero bonus over the pass types
					// A running value of 0 counts as unset and is replaced by the next result.
					// A later result of 0 is skipped; otherwise the smaller value is kept. Example:
					// results 6.0, then 0, then 9.0 end at 6.0, as does 6.0 then 9.0.
					if(passTypeStr.equals("100")){
						float bonus1 = calculateBonus11(passTypeStr, damArrayList, betsArray, 1, multiple,isDan);
						if (maxBonus == 0) {
							maxBonus = bonus1;
						}else{
							if(bonus1 != 0 && maxBonus > bonus1){
								maxBonus = bonus1;
							}
						}
					}else if(passTypeStr.equals("0")){
						// Code "0" asks for pairs of games; the result competes with the other
						// pass types under the rule described above.
						float bonus2 = calculateBonus11(passTypeStr, damArrayList, betsArray, 2, multiple, isDan);
						if (maxBonus == 0) {
							maxBonus = bonus2;
						}else{
							if(bonus2 != 0 && maxBonus > bonus2){
								maxBonus = bonus2;
							}
						}
					}else if(passTypeStr.equals("1")){
						float bonus3 = calculateBonus11(passTypeStr, damArrayList, betsArray, 3, multiple,isDan);
						if (maxBonus == 0) {
							maxBonus = bonus3;
						}else{
							if(bonus3 != 0 && maxBonus > bonus3){
								maxBonus = bonus3;
							}
						}
					}

					// Codes "2" to "6" follow the same zero-as-unset minimum rule, with
					// combination sizes 4 to 8.
					if(passTypeStr.equals("2")){
						float bonus4 = calculateBonus11(passTypeStr, damArrayList, betsArray, 4, multiple,isDan);
						if (maxBonus == 0) {
							maxBonus = bonus4;
						}else{
							if(bonus4 != 0 && maxBonus > bonus4){
								maxBonus = bonus4;
							}
						}
					}

					if(passTypeStr.equals("3")){
						float bonus5 = calculateBonus11(passTypeStr, damArrayList, betsArray, 5, multiple,isDan);
						if (maxBonus == 0) {
							maxBonus = bonus5;
						}else{
							if(bonus5 != 0 && maxBonus > bonus5){
								maxBonus = bonus5;
							}
						}
					}

					if(passTypeStr.equals("4")){
						float bonus6 = calculateBonus11(passTypeStr, damArrayList, betsArray, 6, multiple,isDan);
						if (maxBonus == 0) {
							maxBonus = bonus6;
						}else{
							if(bonus6 != 0 && maxBonus > bonus6){
								maxBonus = bonus6;
							}
						}
					}

					if(passTypeStr.equals("5")){
						float bonus7 = calculateBonus11(passTypeStr, damArrayList, betsArray, 7, multiple, isDan);
						if (maxBonus == 0) {
							maxBonus = bonus7;
						}else{
							if(bonus7 != 0 && maxBonus > bonus7){
								maxBonus = bonus7;
							}
						}
					}

					if(passTypeStr.equals("6")){
						float bonus8 = calculateBonus11(passTypeStr, damArrayList, betsArray, 8, multiple,isDan);
						if (maxBonus == 0) {
							maxBonus = bonus8;
						}else{
							if(bonus8 != 0 && maxBonus > bonus8){
								maxBonus = bonus8;
							}
						}
					}
				}
			}


		}


		// Holds the sum or the minimum over the pass types, depending on isDan, with the multiple
		// already applied inside each calculateBonus11 result.
		return maxBonus;
	}


	/**
	 * Caps the bonus of one combination according to the pass type; pass type "100" has no cap.
	 */
	private static float overCeiling(String passTypeStr,float bonus){

		// For example, a product of 480000 under code "0" is returned as 200000, while under "100"
		// it is returned unchanged.
		if(passTypeStr.equals("100")){
			// no ceiling
		}else if(passTypeStr.equals("0")){
			// Codes "0" and "1", which carry combination sizes 2 and 3, share a cap of 200000.
			if(bonus > 200000) bonus = 200000;
		}else if(passTypeStr.equals("1")){
			if(bonus > 200000) bonus = 200000;
		}else if(passTypeStr.equals("2")){
			// Codes "2" and "3", which carry sizes 4 and 5, share a cap of 500000.
			if(bonus > 500000) bonus = 500000;
		}else if(passTypeStr.equals("3")){
			if(bonus > 500000) bonus = 500000;
		}else if(passTypeStr.equals("4")){
			// Codes "4", "5" and "6", which carry sizes 6 to 8, share a cap of 1000000.
			if(bonus > 1000000) bonus = 1000000;
		}else if(passTypeStr.equals("5")){
			if(bonus > 1000000) bonus = 1000000;
		}else if(passTypeStr.equals("6")){
			if(bonus > 1000000) bonus = 1000000;
		}

		// Any code not matched above passes the value through unchanged.
		return bonus;
	}

	/**
	 * Builds every group of selectNum games from the HAD entries plus combinations of betsArray
	 * entries, then scores each group by the cross product of its selections. Each product is odds
	 * multiplied together times 2, then capped by overCeiling. With isDan every capped product is
	 * added; otherwise the smallest is kept. The final value is multiplied by multiple.
	 */
	private static float calculateBonus11(String passTypeStr, ArrayList<String> dansArrayList, String[] betsArray, int selectNum, int multiple,boolean isDan) {
		float maxBonus = 0;

		// For example, 3 HAD games with selectNum 2 cannot fit into one group, so the call returns
		// 0, and 0 times the multiple is still 0.
		if(dansArrayList.size()>selectNum){	// can't create such a combination //
			return maxBonus;
		}else{
			// generate all the combinations //
			ArrayList<String> comBinationsArrayList = null;

			// Combinations are needed only when bet games must fill the slots the HAD games leave
			// open; when the counts are equal, the list stays null and the else branch scores the
			// HAD games alone.
			if(dansArrayList.size() != selectNum){

				CombinationBuilder cc = new CombinationBuilder();
				// For example, 1 HAD game with selectNum 3 asks the builder for groups of 2 taken
				// from betsArray.
				cc.generate(betsArray, selectNum - dansArrayList.size());
				comBinationsArrayList = cc.getResults(); // all the combinations of elements chosen from the 'betsArray' array
			}

			// An empty result list still takes this branch; the loop then does nothing and the
			// call returns 0.
			if(comBinationsArrayList!=null){	// there ARE some combinations //
				for(String eachGroup : comBinationsArrayList)
				{
					// Relies on each betsArray element ending in '#', so a joined group splits
					// back into one string per game.
					String[] groupels = eachGroup.split("#");

					ArrayList<String> actualGroup = new ArrayList<String>();

					// HAD games come first in each group, and every group contains all of them.
					actualGroup.addAll(dansArrayList);

					for (String s : groupels) {
						actualGroup.add(s);
					}


					// The number of games in the group picks the loop depth; a group of 0 or of
					// more than 8 games matches no case and adds nothing.
					switch (actualGroup.size()) {
					case 1:	// it's 单关 //
						for (String s1 : actualGroup.get(0).split(":")) {
							// For example, odds 2.5 give 2.5 * 2 = 5.0 before the cap; each
							// selection of the single game is scored on its own.
							float product = overCeiling(passTypeStr, Float.parseFloat((String) s1.subSequence(s1.indexOf("-")+1, s1.indexOf("("))) *2);	// 单关 //
							// With isDan every product is added; otherwise the first product is
							// taken and then only smaller ones replace it.
							if(isDan){
								maxBonus = maxBonus + product;
							}else if (maxBonus == 0 || maxBonus > product) {
								maxBonus = product;
							}
						}
						break;
					case 2:	// it's 2串1 //
						// Each game in the group still holds one or more ':'-separated selections;
						// HAD games have not been narrowed per key.
						String[] a1 = actualGroup.get(0).split(":");
						String[] a2 = actualGroup.get(1).split(":");


						// One product per pairing: 2 selections in the first game and 3 in the
						// second give 6 products.
						for (String s1 : a1) {
							for (String s2 : a2) {
								float perOdds1 = Float.parseFloat((String) s1.subSequence(s1.indexOf("-")+1, s1.indexOf("(")));
								float perOdds2 = Float.parseFloat((String) s2.subSequence(s2.indexOf("-")+1, s2.indexOf("(")));
								HashMap<String, String> set = new HashMap<String, String>();
								String code1 = s1.substring(s1.indexOf("("));
								set.put(code1, code1);
								String code2 = s2.substring(s2.indexOf("("));
								set.put(code2, code2);
								int size = set.size();	// distinct games, not used //

								double product = 1.0;
								// For example, selections 2.5 and 3.5 against a single 3.0 give
								// 15.0 and 21.0; isDan adds them to 36.0, the other mode keeps
								// 15.0.
								product = perOdds1 * perOdds2 *2;	// 2串1 //

								// The cap is applied to each product before it is added, so a
								// total can exceed the cap when several products reach it.
								if(isDan){
									product = overCeiling(passTypeStr, (float) product);
									maxBonus = maxBonus + (float) product;
								}else{

									// A running value of 0 counts as unset, so the first capped
									// product is always taken; after that only a smaller product
									// replaces it.
									product = overCeiling(passTypeStr, (float) product);
									if (maxBonus != 0) {
										if(maxBonus > (float) product ){
											maxBonus = (float) product;
										}
									}else{
										maxBonus = (float) product;
									}

								}

							}
						}


						break;
					// Same scheme as the pair case with one more nested loop; every selection of
					// the third game multiplies the product count again.
					case 3:	// it's 3串1 //
						String[] b1 = actualGroup.get(0).split(":");
						String[] b2 = actualGroup.get(1).split(":");
						String[] b3 = actualGroup.get(2).split(":");


						for (String b1_s1 : b1) {
							for (String b2_s2 : b2) {
								for(String b3_s3 : b3){
									float perOdds1 = Float.parseFloat((String) b1_s1.subSequence(b1_s1.indexOf("-")+1, b1_s1.indexOf("(")));
									float perOdds2 = Float.parseFloat((String) b2_s2.subSequence(b2_s2.indexOf("-")+1, b2_s2.indexOf("(")));
									float perOdds3 = Float.parseFloat((String) b3_s3.subSequence(b3_s3.indexOf("-")+1, b3_s3.indexOf("(")));
									HashMap<String, String> set = new HashMap<String, String>();
									String code1 = b1_s1.substring(b1_s1.indexOf("("));
									set.put(code1, code1);
									String code2 = b2_s2.substring(b2_s2.indexOf("("));
									set.put(code2, code2);
									String code3 = b3_s3.substring(b3_s3.indexOf("("));
									set.put(code3, code3);
									int size = set.size();	// distinct games, not used //

									double product = 1.0;
									// For example, odds 2.0, 1.5 and 3.0 give 2.0 * 1.5 * 3.0 * 2
									// = 18.0 before the cap.
									product = perOdds1 * perOdds2 * perOdds3 *2;	// 3串1 //

									if(isDan){
										product = overCeiling(passTypeStr, (float) product);
										maxBonus = maxBonus + (float) product;
									}else{

										product = overCeiling(passTypeStr, (float) product);
										if (maxBonus != 0) {
											if(maxBonus > (float) product){
												maxBonus = (float) product;
											}
										}else{
											maxBonus = (float) product;
										}
									}

								}
							}
						}


						break;
					// Four nested loops; the number of products is the product of the four
					// selection counts, such as 2 * 2 * 1 * 3 = 12.
					case 4:	// it's 4串1 //
						String[] c1 = actualGroup.get(0).split(":");
						String[] c2 = actualGroup.get(1).split(":");
						String[] c3 = actualGroup.get(2).split(":");
						String[] c4 = actualGroup.get(3).split(":");


						for (String b1_s1 : c1) {
							for (String b2_s2 : c2) {
								for(String b3_s3 : c3){
									for(String b4_s4 : c4){
										float perOdds1 = Float.parseFloat((String) b1_s1.subSequence(b1_s1.indexOf("-")+1, b1_s1.indexOf("(")));
										float perOdds2 = Float.parseFloat((String) b2_s2.subSequence(b2_s2.indexOf("-")+1, b2_s2.indexOf("(")));
										float perOdds3 = Float.parseFloat((String) b3_s3.subSequence(b3_s3.indexOf("-")+1, b3_s3.indexOf("(")));
										float perOdds4 = Float.parseFloat((String) b4_s4.subSequence(b4_s4.indexOf("-")+1, b4_s4.indexOf("(")));
										HashMap<String, String> set = new HashMap<String, String>();
										String code1 = b1_s1.substring(b1_s1.indexOf("("));
										set.put(code1, code1);
										String code2 = b2_s2.substring(b2_s2.indexOf("("));
										set.put(code2, code2);
										String code3 = b3_s3.substring(b3_s3.indexOf("("));
										set.put(code3, code3);
										String code4 = b4_s4.substring(b4_s4.indexOf("("));
										set.put(code4, code4);
										int size = set.size();	// distinct games, not used //

										double product = 1.0;
										// For example, under code "2" a raw product of 600000 is
										// capped at 500000 before it is added or compared.
										product = perOdds1 * perOdds2 * perOdds3 * perOdds4 *2;	// 4串1 //

										if(isDan){
											product = overCeiling(passTypeStr, (float) product);
											maxBonus = maxBonus + (float) product;
										}else{

											product = overCeiling(passTypeStr, (float) product);
											if (maxBonus != 0) {
												if(maxBonus > (float) product){
													maxBonus = (float) product;
												}
											}else{
												maxBonus = (float) product;
											}
										}
									}
								}
							}
						}


						break;
					// Five nested loops over the group's games, following the same product, cap
					// and add-or-minimum steps as the smaller cases.
					case 5:	// it's 5串1 //
						String[] d1 = actualGroup.get(0).split(":");
						String[] d2 = actualGroup.get(1).split(":");
						String[] d3 = actualGroup.get(2).split(":");
						String[] d4 = actualGroup.get(3).split(":");
						String[] d5 = actualGroup.get(4).split(":");

						for (String d1_s1 : d1) {
							for (String d2_s2 : d2) {
								for(String d3_s3 : d3){
									for(String d4_s4 : d4){
										for(String d5_s5 : d5){
											float perOdds1 = Float.parseFloat((String) d1_s1.subSequence(d1_s1.indexOf("-")+1, d1_s1.indexOf("(")));
											float perOdds2 = Float.parseFloat((String) d2_s2.subSequence(d2_s2.indexOf("-")+1, d2_s2.indexOf("(")));
											float perOdds3 = Float.parseFloat((String) d3_s3.subSequence(d3_s3.indexOf("-")+1, d3_s3.indexOf("(")));
											float perOdds4 = Float.parseFloat((String) d4_s4.subSequence(d4_s4.indexOf("-")+1, d4_s4.indexOf("(")));
											float perOdds5 = Float.parseFloat((String) d5_s5.subSequence(d5_s5.indexOf("-")+1, d5_s5.indexOf("(")));
											HashMap<String, String> set = new HashMap<String, String>();
											String code1 = d1_s1.substring(d1_s1.indexOf("("));
											set.put(code1, code1);
											String code2 = d2_s2.substring(d2_s2.indexOf("("));
											set.put(code2, code2);
											String code3 = d3_s3.substring(d3_s3.indexOf("("));
											set.put(code3, code3);
											String code4 = d4_s4.substring(d4_s4.indexOf("("));
											set.put(code4, code4);
											String code5 = d5_s5.substring(d5_s5.indexOf("("));
											set.put(code5, code5);
											int size = set.size();	// distinct games, not used //

											double product = 1.0;
											// Odds are multiplied as floats, so the value is
											// rounded at each step before the cap is applied.
											product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 *2;	// 5串1 //

											if(isDan){
												product = overCeiling(passTypeStr, (float) product);
												maxBonus = maxBonus + (float) product;
											}else{

												product = overCeiling(passTypeStr, (float) product);
												if (maxBonus != 0) {
													if(maxBonus > (float) product){
														maxBonus = (float) product;
													}
												}else{
													maxBonus = (float) product;
												}
											}
										}
									}
								}
							}
						}


						break;
					// Six nested loops; a group reaches this case when selectNum is 6, which is
					// code "4" in calculateBonus.
					case 6:	// it's 6串1 //
						String[] e1 = actualGroup.get(0).split(":");
						String[] e2 = actualGroup.get(1).split(":");
						String[] e3 = actualGroup.get(2).split(":");
						String[] e4 = actualGroup.get(3).split(":");
						String[] e5 = actualGroup.get(4).split(":");
						String[] e6 = actualGroup.get(5).split(":");

						for (String e1_s1 : e1) {
							for (String e2_s2 : e2) {
								for(String e3_s3 : e3){
									for(String e4_s4 : e4){
										for(String e5_s5 : e5){
											for(String e6_s6 : e6){
												float perOdds1 = Float.parseFloat((String) e1_s1.subSequence(e1_s1.indexOf("-")+1, e1_s1.indexOf("(")));
												float perOdds2 = Float.parseFloat((String) e2_s2.subSequence(e2_s2.indexOf("-")+1, e2_s2.indexOf("(")));
												float perOdds3 = Float.parseFloat((String) e3_s3.subSequence(e3_s3.indexOf("-")+1, e3_s3.indexOf("(")));
												float perOdds4 = Float.parseFloat((String) e4_s4.subSequence(e4_s4.indexOf("-")+1, e4_s4.indexOf("(")));
												float perOdds5 = Float.parseFloat((String) e5_s5.subSequence(e5_s5.indexOf("-")+1, e5_s5.indexOf("(")));
												float perOdds6 = Float.parseFloat((String) e6_s6.subSequence(e6_s6.indexOf("-")+1, e6_s6.indexOf("(")));
												HashMap<String, String> set = new HashMap<String, String>();
												String code1 = e1_s1.substring(e1_s1.indexOf("("));
												set.put(code1, code1);
												String code2 = e2_s2.substring(e2_s2.indexOf("("));
												set.put(code2, code2);
												String code3 = e3_s3.substring(e3_s3.indexOf("("));
												set.put(code3, code3);
												String code4 = e4_s4.substring(e4_s4.indexOf("("));
												set.put(code4, code4);
												String code5 = e5_s5.substring(e5_s5.indexOf("("));
												set.put(code5, code5);
												String code6 = e6_s6.substring(e6_s6.indexOf("("));
												set.put(code6, code6);
												int size = set.size();	// distinct games, not used //

												double product = 1.0;
												// Product of six odds times 2, capped at 1000000
												// when the code is "4".
												product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 * perOdds6 * 2;	// 6串1 //

												if(isDan){
													product = overCeiling(passTypeStr, (float) product);
													maxBonus = maxBonus + (float) product;
												}else{

													product = overCeiling(passTypeStr, (float) product);
													if (maxBonus != 0) {
														if(maxBonus > (float) product){
															maxBonus = (float) product;
														}
													}else{
														maxBonus = (float) product;
													}
												}
											}
										}
									}
								}
							}
						}


						break;
					// Seven nested loops, reached for code "5" in calculateBonus.
					case 7:	// it's 7串1 //
						String[] f1 = actualGroup.get(0).split(":");
						String[] f2 = actualGroup.get(1).split(":");
						String[] f3 = actualGroup.get(2).split(":");
						String[] f4 = actualGroup.get(3).split(":");
						String[] f5 = actualGroup.get(4).split(":");
						String[] f6 = actualGroup.get(5).split(":");
						String[] f7 = actualGroup.get(6).split(":");

						for (String f1_s1 : f1) {
							for (String f2_s2 : f2) {
								for(String f3_s3 : f3){
									for(String f4_s4 : f4){
										for(String f5_s5 : f5){
											for(String f6_s6 : f6){
												for(String f7_s7 : f7){
													float perOdds1 = Float.parseFloat((String) f1_s1.subSequence(f1_s1.indexOf("-")+1, f1_s1.indexOf("(")));
													float perOdds2 = Float.parseFloat((String) f2_s2.subSequence(f2_s2.indexOf("-")+1, f2_s2.indexOf("(")));
													float perOdds3 = Float.parseFloat((String) f3_s3.subSequence(f3_s3.indexOf("-")+1, f3_s3.indexOf("(")));
													float perOdds4 = Float.parseFloat((String) f4_s4.subSequence(f4_s4.indexOf("-")+1, f4_s4.indexOf("(")));
													float perOdds5 = Float.parseFloat((String) f5_s5.subSequence(f5_s5.indexOf("-")+1, f5_s5.indexOf("(")));
													float perOdds6 = Float.parseFloat((String) f6_s6.subSequence(f6_s6.indexOf("-")+1, f6_s6.indexOf("(")));
													float perOdds7 = Float.parseFloat((String) f7_s7.subSequence(f7_s7.indexOf("-")+1, f7_s7.indexOf("(")));
													HashMap<String, String> set = new HashMap<String, String>();
													String code1 = f1_s1.substring(f1_s1.indexOf("("));
													set.put(code1, code1);
													String code2 = f2_s2.substring(f2_s2.indexOf("("));
													set.put(code2, code2);
													String code3 = f3_s3.substring(f3_s3.indexOf("("));
													set.put(code3, code3);
													String code4 = f4_s4.substring(f4_s4.indexOf("("));
													set.put(code4, code4);
													String code5 = f5_s5.substring(f5_s5.indexOf("("));
													set.put(code5, code5);
													String code6 = f6_s6.substring(f6_s6.indexOf("("));
													set.put(code6, code6);
													String code7 = f7_s7.substring(f7_s7.indexOf("("));
													set.put(code7, code7);
													int size = set.size();	// distinct games, not used //

													double product = 1.0;
													// Same cap and add-or-minimum handling as the other
													// cases, with seven factors before the factor of 2.
													product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 * perOdds6 * perOdds7 * 2;	// 7串1 //

													if(isDan){
														product = overCeiling(passTypeStr, (float) product);
														maxBonus = maxBonus + (float) product;
													}else{

														product = overCeiling(passTypeStr, (float) product);
														if (maxBonus != 0) {
															if(maxBonus > (float) product){
																maxBonus = (float) product;
															}
														}else{
															maxBonus = (float) product;
														}
													}

												}
											}
										}
									}
								}
							}
						}

						break;
					// Eight nested loops, reached for code "6" in calculateBonus; the workload
					// grows with the product of all eight selection counts.
					case 8:	// it's 8串1 //
						String[] g1 = actualGroup.get(0).split(":");
						String[] g2 = actualGroup.get(1).split(":");
						String[] g3 = actualGroup.get(2).split(":");
						String[] g4 = actualGroup.get(3).split(":");
						String[] g5 = actualGroup.get(4).split(":");
						String[] g6 = actualGroup.get(5).split(":");
						String[] g7 = actualGroup.get(6).split(":");
						String[] g8 = actualGroup.get(7).split(":");

						for (String g1_s1 : g1) {
							for (String g2_s2 : g2) {
								for(String g3_s3 : g3){
									for(String g4_s4 : g4){
										for(String g5_s5 : g5){
											for(String g6_s6 : g6){
												for(String g7_s7 : g7){
													for(String g8_s8 : g8){
														float perOdds1 = Float.parseFloat((String) g1_s1.subSequence(g1_s1.indexOf("-")+1, g1_s1.indexOf("(")));
														float perOdds2 = Float.parseFloat((String) g2_s2.subSequence(g2_s2.indexOf("-")+1, g2_s2.indexOf("(")));
														float perOdds3 = Float.parseFloat((String) g3_s3.subSequence(g3_s3.indexOf("-")+1, g3_s3.indexOf("(")));
														float perOdds4 = Float.parseFloat((String) g4_s4.subSequence(g4_s4.indexOf("-")+1, g4_s4.indexOf("(")));
														float perOdds5 = Float.parseFloat((String) g5_s5.subSequence(g5_s5.indexOf("-")+1, g5_s5.indexOf("(")));
														float perOdds6 = Float.parseFloat((String) g6_s6.subSequence(g6_s6.indexOf("-")+1, g6_s6.indexOf("(")));
														float perOdds7 = Float.parseFloat((String) g7_s7.subSequence(g7_s7.indexOf("-")+1, g7_s7.indexOf("(")));
														float perOdds8 = Float.parseFloat((String) g8_s8.subSequence(g8_s8.indexOf("-")+1, g8_s8.indexOf("(")));
														HashMap<String, String> set = new HashMap<String, String>();
														String code1 = g1_s1.substring(g1_s1.indexOf("("));
														set.put(code1, code1);
														String code2 = g2_s2.substring(g2_s2.indexOf("("));
														set.put(code2, code2);
														String code3 = g3_s3.substring(g3_s3.indexOf("("));
														set.put(code3, code3);
														String code4 = g4_s4.substring(g4_s4.indexOf("("));
														set.put(code4, code4);
														String code5 = g5_s5.substring(g5_s5.indexOf("("));
														set.put(code5, code5);
														String code6 = g6_s6.substring(g6_s6.indexOf("("));
														set.put(code6, code6);
														String code7 = g7_s7.substring(g7_s7.indexOf("("));
														set.put(code7, code7);
														String code8 = g8_s8.substring(g8_s8.indexOf("("));
														set.put(code8, code8);
														int size = set.size();	// distinct games, not used //

														double product = 1.0;
														// Product of eight odds times 2; a code "6" group is
														// capped at 1000000 per product.
														product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 * perOdds6 * perOdds7 * perOdds8 * 2;	// 8串1 //

														if(isDan){
															product = overCeiling(passTypeStr, (float) product);
															maxBonus = maxBonus + (float) product;
														}else{

															product = overCeiling(passTypeStr, (float) product);
															if (maxBonus != 0) {
																if(maxBonus > (float) product){
																	maxBonus = (float) product;
																}
															}else{
																maxBonus = (float) product;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}

						break;
					}

				}


			}else{	// there isn't any combination //

				// Reached only when the HAD games alone fill selectNum, so they form the single
				// group and all of their selections are scored.
				ArrayList<String> mArrayList = new ArrayList<String>();	// store the FINAL SELECTION //

				mArrayList.addAll(dansArrayList);

				// Same scoring as the combination branch above, but run once over that single
				// group.
				switch (mArrayList.size()) {
				case 1:	// it's 单关 //
					for (String s1 : mArrayList.get(0).split(":")) {
						// For example, one HAD game with selections 2.5 and 3.5 under code "100"
						// gives 5.0 and 7.0, added to 12.0 with isDan, otherwise 5.0.
						float product = overCeiling(passTypeStr, Float.parseFloat((String) s1.subSequence(s1.indexOf("-")+1, s1.indexOf("("))) *2);	// 单关 //
						if(isDan){
							maxBonus = maxBonus + product;
						}else if (maxBonus == 0 || maxBonus > product) {
							maxBonus = product;
						}
					}

					break;
				case 2:	// it's 2串1 //
					// Both games come from HAD, so their selections have not been narrowed per
					// key.
					String[] a1 = mArrayList.get(0).split(":");
					String[] a2 = mArrayList.get(1).split(":");


					for (String s1 : a1) {
						for (String s2 : a2) {
							float perOdds1 = Float.parseFloat((String) s1.subSequence(s1.indexOf("-")+1, s1.indexOf("(")));
							float perOdds2 = Float.parseFloat((String) s2.subSequence(s2.indexOf("-")+1, s2.indexOf("(")));
							HashMap<String, String> set = new HashMap<String, String>();
							String code1 = s1.substring(s1.indexOf("("));
							set.put(code1, code1);
							String code2 = s2.substring(s2.indexOf("("));
							set.put(code2, code2);
							int size = set.size();	// distinct games, not used //

							double product = 1.0;
							// Product of two odds times 2, capped by the code's ceiling before
							// being added or compared.
							product = perOdds1 * perOdds2 *2;	// 2串1 //

							if(isDan){
								product = overCeiling(passTypeStr, (float) product);
								maxBonus = maxBonus + (float) product;
							}else{

								product = overCeiling(passTypeStr, (float) product);
								if (maxBonus != 0) {
									if(maxBonus > (float) product ){
										maxBonus = (float) product;
									}
								}else{
									maxBonus = (float) product;
								}

							}

						}
					}


					break;
				// Three HAD games; every selection of each game is crossed with every selection of
				// the others.
				case 3:	// it's 3串1 //
					String[] b1 = mArrayList.get(0).split(":");
					String[] b2 = mArrayList.get(1).split(":");
					String[] b3 = mArrayList.get(2).split(":");


					for (String b1_s1 : b1) {
						for (String b2_s2 : b2) {
							for(String b3_s3 : b3){
								float perOdds1 = Float.parseFloat((String) b1_s1.subSequence(b1_s1.indexOf("-")+1, b1_s1.indexOf("(")));
								float perOdds2 = Float.parseFloat((String) b2_s2.subSequence(b2_s2.indexOf("-")+1, b2_s2.indexOf("(")));
								float perOdds3 = Float.parseFloat((String) b3_s3.subSequence(b3_s3.indexOf("-")+1, b3_s3.indexOf("(")));
								HashMap<String, String> set = new HashMap<String, String>();
								String code1 = b1_s1.substring(b1_s1.indexOf("("));
								set.put(code1, code1);
								String code2 = b2_s2.substring(b2_s2.indexOf("("));
								set.put(code2, code2);
								String code3 = b3_s3.substring(b3_s3.indexOf("("));
								set.put(code3, code3);
								int size = set.size();	// distinct games, not used //

								double product = 1.0;
								// For example, odds 2.0, 1.5 and 3.0 give 18.0, well below the
								// 200000 cap for code "1".
								product = perOdds1 * perOdds2 * perOdds3 *2;	// 3串1 //

								if(isDan){
									product = overCeiling(passTypeStr, (float) product);
									maxBonus = maxBonus + (float) product;
								}else{

									product = overCeiling(passTypeStr, (float) product);
									if (maxBonus != 0) {
										if(maxBonus > (float) product){
											maxBonus = (float) product;
										}
									}else{
										maxBonus = (float) product;
									}
								}

							}
						}
					}


					break;
				// Four HAD games scored by the same cross product, cap and add-or-minimum steps.
				case 4:	// it's 4串1 //
					String[] c1 = mArrayList.get(0).split(":");
					String[] c2 = mArrayList.get(1).split(":");
					String[] c3 = mArrayList.get(2).split(":");
					String[] c4 = mArrayList.get(3).split(":");


					for (String b1_s1 : c1) {
						for (String b2_s2 : c2) {
							for(String b3_s3 : c3){
								for(String b4_s4 : c4){
									float perOdds1 = Float.parseFloat((String) b1_s1.subSequence(b1_s1.indexOf("-")+1, b1_s1.indexOf("(")));
									float perOdds2 = Float.parseFloat((String) b2_s2.subSequence(b2_s2.indexOf("-")+1, b2_s2.indexOf("(")));
									float perOdds3 = Float.parseFloat((String) b3_s3.subSequence(b3_s3.indexOf("-")+1, b3_s3.indexOf("(")));
									float perOdds4 = Float.parseFloat((String) b4_s4.subSequence(b4_s4.indexOf("-")+1, b4_s4.indexOf("(")));
									HashMap<String, String> set = new HashMap<String, String>();
									String code1 = b1_s1.substring(b1_s1.indexOf("("));
									set.put(code1, code1);
									String code2 = b2_s2.substring(b2_s2.indexOf("("));
									set.put(code2, code2);
									String code3 = b3_s3.substring(b3_s3.indexOf("("));
									set.put(code3, code3);
									String code4 = b4_s4.substring(b4_s4.indexOf("("));
									set.put(code4, code4);
									int size = set.size();	// distinct games, not used //

									double product = 1.0;
									// Product of four odds times 2, capped at 500000 when the code
									// is "2".
									product = perOdds1 * perOdds2 * perOdds3 * perOdds4 *2;	// 4串1 //

									if(isDan){
										product = overCeiling(passTypeStr, (float) product);
										maxBonus = maxBonus + (float) product;
									}else{

										product = overCeiling(passTypeStr, (float) product);
										if (maxBonus != 0) {
											if(maxBonus > (float) product){
												maxBonus = (float) product;
											}
										}else{
											maxBonus = (float) product;
										}
									}
								}
							}
						}
					}


					break;
				// Five HAD games, reached when selectNum is 5 and exactly five games are listed in
				// HAD.
				case 5:	// it's 5串1 //
					String[] d1 = mArrayList.get(0).split(":");
					String[] d2 = mArrayList.get(1).split(":");
					String[] d3 = mArrayList.get(2).split(":");
					String[] d4 = mArrayList.get(3).split(":");
					String[] d5 = mArrayList.get(4).split(":");

					for (String d1_s1 : d1) {
						for (String d2_s2 : d2) {
							for(String d3_s3 : d3){
								for(String d4_s4 : d4){
									for(String d5_s5 : d5){
										float perOdds1 = Float.parseFloat((String) d1_s1.subSequence(d1_s1.indexOf("-")+1, d1_s1.indexOf("(")));
										float perOdds2 = Float.parseFloat((String) d2_s2.subSequence(d2_s2.indexOf("-")+1, d2_s2.indexOf("(")));
										float perOdds3 = Float.parseFloat((String) d3_s3.subSequence(d3_s3.indexOf("-")+1, d3_s3.indexOf("(")));
										float perOdds4 = Float.parseFloat((String) d4_s4.subSequence(d4_s4.indexOf("-")+1, d4_s4.indexOf("(")));
										float perOdds5 = Float.parseFloat((String) d5_s5.subSequence(d5_s5.indexOf("-")+1, d5_s5.indexOf("(")));
										HashMap<String, String> set = new HashMap<String, String>();
										String code1 = d1_s1.substring(d1_s1.indexOf("("));
										set.put(code1, code1);
										String code2 = d2_s2.substring(d2_s2.indexOf("("));
										set.put(code2, code2);
										String code3 = d3_s3.substring(d3_s3.indexOf("("));
										set.put(code3, code3);
										String code4 = d4_s4.substring(d4_s4.indexOf("("));
										set.put(code4, code4);
										String code5 = d5_s5.substring(d5_s5.indexOf("("));
										set.put(code5, code5);
										int size = set.size();	// distinct games, not used //

										double product = 1.0;
										// Product of five odds times 2, capped at 500000 when the
										// code is "3".
										product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 *2;	// 5串1 //

										if(isDan){
											product = overCeiling(passTypeStr, (float) product);
											maxBonus = maxBonus + (float) product;
										}else{

											product = overCeiling(passTypeStr, (float) product);
											if (maxBonus != 0) {
												if(maxBonus > (float) product){
													maxBonus = (float) product;
												}
											}else{
												maxBonus = (float) product;
											}
										}
									}
								}
							}
						}
					}


					break;
				// Six HAD games; the number of products is the product of their six selection
				// counts.
				case 6:	// it's 6串1 //
					String[] e1 = mArrayList.get(0).split(":");
					String[] e2 = mArrayList.get(1).split(":");
					String[] e3 = mArrayList.get(2).split(":");
					String[] e4 = mArrayList.get(3).split(":");
					String[] e5 = mArrayList.get(4).split(":");
					String[] e6 = mArrayList.get(5).split(":");

					for (String e1_s1 : e1) {
						for (String e2_s2 : e2) {
							for(String e3_s3 : e3){
								for(String e4_s4 : e4){
									for(String e5_s5 : e5){
										for(String e6_s6 : e6){
											float perOdds1 = Float.parseFloat((String) e1_s1.subSequence(e1_s1.indexOf("-")+1, e1_s1.indexOf("(")));
											float perOdds2 = Float.parseFloat((String) e2_s2.subSequence(e2_s2.indexOf("-")+1, e2_s2.indexOf("(")));
											float perOdds3 = Float.parseFloat((String) e3_s3.subSequence(e3_s3.indexOf("-")+1, e3_s3.indexOf("(")));
											float perOdds4 = Float.parseFloat((String) e4_s4.subSequence(e4_s4.indexOf("-")+1, e4_s4.indexOf("(")));
											float perOdds5 = Float.parseFloat((String) e5_s5.subSequence(e5_s5.indexOf("-")+1, e5_s5.indexOf("(")));
											float perOdds6 = Float.parseFloat((String) e6_s6.subSequence(e6_s6.indexOf("-")+1, e6_s6.indexOf("(")));
											HashMap<String, String> set = new HashMap<String, String>();
											String code1 = e1_s1.substring(e1_s1.indexOf("("));
											set.put(code1, code1);
											String code2 = e2_s2.substring(e2_s2.indexOf("("));
											set.put(code2, code2);
											String code3 = e3_s3.substring(e3_s3.indexOf("("));
											set.put(code3, code3);
											String code4 = e4_s4.substring(e4_s4.indexOf("("));
											set.put(code4, code4);
											String code5 = e5_s5.substring(e5_s5.indexOf("("));
											set.put(code5, code5);
											String code6 = e6_s6.substring(e6_s6.indexOf("("));
											set.put(code6, code6);
											int size = set.size();	// distinct games, not used //

											double product = 1.0;
											// Product of six odds times 2, capped at 1000000 when
											// the code is "4".
											product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 * perOdds6 * 2;	// 6串1 //

											if(isDan){
												product = overCeiling(passTypeStr, (float) product);
												maxBonus = maxBonus + (float) product;
											}else{

												product = overCeiling(passTypeStr, (float) product);
												if (maxBonus != 0) {
													if(maxBonus > (float) product){
														maxBonus = (float) product;
													}
												}else{
													maxBonus = (float) product;
												}
											}
										}
									}
								}
							}
						}
					}


					break;
				// Seven HAD games, following the same pattern with seven nested loops.
				case 7:	// it's 7串1 //
					String[] f1 = mArrayList.get(0).split(":");
					String[] f2 = mArrayList.get(1).split(":");
					String[] f3 = mArrayList.get(2).split(":");
					String[] f4 = mArrayList.get(3).split(":");
					String[] f5 = mArrayList.get(4).split(":");
					String[] f6 = mArrayList.get(5).split(":");
					String[] f7 = mArrayList.get(6).split(":");

					for (String f1_s1 : f1) {
						for (String f2_s2 : f2) {
							for(String f3_s3 : f3){
								for(String f4_s4 : f4){
									for(String f5_s5 : f5){
										for(String f6_s6 : f6){
											for(String f7_s7 : f7){
												float perOdds1 = Float.parseFloat((String) f1_s1.subSequence(f1_s1.indexOf("-")+1, f1_s1.indexOf("(")));
												float perOdds2 = Float.parseFloat((String) f2_s2.subSequence(f2_s2.indexOf("-")+1, f2_s2.indexOf("(")));
												float perOdds3 = Float.parseFloat((String) f3_s3.subSequence(f3_s3.indexOf("-")+1, f3_s3.indexOf("(")));
												float perOdds4 = Float.parseFloat((String) f4_s4.subSequence(f4_s4.indexOf("-")+1, f4_s4.indexOf("(")));
												float perOdds5 = Float.parseFloat((String) f5_s5.subSequence(f5_s5.indexOf("-")+1, f5_s5.indexOf("(")));
												float perOdds6 = Float.parseFloat((String) f6_s6.subSequence(f6_s6.indexOf("-")+1, f6_s6.indexOf("(")));
												float perOdds7 = Float.parseFloat((String) f7_s7.subSequence(f7_s7.indexOf("-")+1, f7_s7.indexOf("(")));
												HashMap<String, String> set = new HashMap<String, String>();
												String code1 = f1_s1.substring(f1_s1.indexOf("("));
												set.put(code1, code1);
												String code2 = f2_s2.substring(f2_s2.indexOf("("));
												set.put(code2, code2);
												String code3 = f3_s3.substring(f3_s3.indexOf("("));
												set.put(code3, code3);
												String code4 = f4_s4.substring(f4_s4.indexOf("("));
												set.put(code4, code4);
												String code5 = f5_s5.substring(f5_s5.indexOf("("));
												set.put(code5, code5);
												String code6 = f6_s6.substring(f6_s6.indexOf("("));
												set.put(code6, code6);
												String code7 = f7_s7.substring(f7_s7.indexOf("("));
												set.put(code7, code7);
												int size = set.size();	// distinct games, not used //

												double product = 1.0;
												// Product of seven odds times 2, capped at 1000000
												// when the code is "5".
												product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 * perOdds6 * perOdds7 * 2;	// 7串1 //

												if(isDan){
													product = overCeiling(passTypeStr, (float) product);
													maxBonus = maxBonus + (float) product;
												}else{

													product = overCeiling(passTypeStr, (float) product);
													if (maxBonus != 0) {
														if(maxBonus > (float) product){
															maxBonus = (float) product;
														}
													}else{
														maxBonus = (float) product;
													}
												}

											}
										}
									}
								}
							}
						}
					}

					break;
				// Eight HAD games, the deepest case; a HAD list longer than 8 never reaches any
				// case.
				case 8:	// it's 8串1 //
					String[] g1 = mArrayList.get(0).split(":");
					String[] g2 = mArrayList.get(1).split(":");
					String[] g3 = mArrayList.get(2).split(":");
					String[] g4 = mArrayList.get(3).split(":");
					String[] g5 = mArrayList.get(4).split(":");
					String[] g6 = mArrayList.get(5).split(":");
					String[] g7 = mArrayList.get(6).split(":");
					String[] g8 = mArrayList.get(7).split(":");

					for (String g1_s1 : g1) {
						for (String g2_s2 : g2) {
							for(String g3_s3 : g3){
								for(String g4_s4 : g4){
									for(String g5_s5 : g5){
										for(String g6_s6 : g6){
											for(String g7_s7 : g7){
												for(String g8_s8 : g8){
													float perOdds1 = Float.parseFloat((String) g1_s1.subSequence(g1_s1.indexOf("-")+1, g1_s1.indexOf("(")));
													float perOdds2 = Float.parseFloat((String) g2_s2.subSequence(g2_s2.indexOf("-")+1, g2_s2.indexOf("(")));
													float perOdds3 = Float.parseFloat((String) g3_s3.subSequence(g3_s3.indexOf("-")+1, g3_s3.indexOf("(")));
													float perOdds4 = Float.parseFloat((String) g4_s4.subSequence(g4_s4.indexOf("-")+1, g4_s4.indexOf("(")));
													float perOdds5 = Float.parseFloat((String) g5_s5.subSequence(g5_s5.indexOf("-")+1, g5_s5.indexOf("(")));
													float perOdds6 = Float.parseFloat((String) g6_s6.subSequence(g6_s6.indexOf("-")+1, g6_s6.indexOf("(")));
													float perOdds7 = Float.parseFloat((String) g7_s7.subSequence(g7_s7.indexOf("-")+1, g7_s7.indexOf("(")));
													float perOdds8 = Float.parseFloat((String) g8_s8.subSequence(g8_s8.indexOf("-")+1, g8_s8.indexOf("(")));
													HashMap<String, String> set = new HashMap<String, String>();
													String code1 = g1_s1.substring(g1_s1.indexOf("("));
													set.put(code1, code1);
													String code2 = g2_s2.substring(g2_s2.indexOf("("));
													set.put(code2, code2);
													String code3 = g3_s3.substring(g3_s3.indexOf("("));
													set.put(code3, code3);
													String code4 = g4_s4.substring(g4_s4.indexOf("("));
													set.put(code4, code4);
													String code5 = g5_s5.substring(g5_s5.indexOf("("));
													set.put(code5, code5);
													String code6 = g6_s6.substring(g6_s6.indexOf("("));
													set.put(code6, code6);
													String code7 = g7_s7.substring(g7_s7.indexOf("("));
													set.put(code7, code7);
													String code8 = g8_s8.substring(g8_s8.indexOf("("));
													set.put(code8, code8);
													int size = set.size();	// distinct games, not used //

													double product = 1.0;
													// Product of eight odds times 2, capped at 1000000
													// when the code is "6".
													product = perOdds1 * perOdds2 * perOdds3 * perOdds4 * perOdds5 * perOdds6 * perOdds7 * perOdds8 * 2;	// 8串1 //

													if(isDan){
														product = overCeiling(passTypeStr, (float) product);
														maxBonus = maxBonus + (float) product;
													}else{

														product = overCeiling(passTypeStr, (float) product);
														if (maxBonus != 0) {
															if(maxBonus > (float) product){
																maxBonus = (float) product;
															}
														}else{
															maxBonus = (float) product;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}

					break;
				}

			}

		}

		// The multiple is applied after capping. For example, a capped 200000 with multiple 3
		// returns 600000.
		return maxBonus * multiple;
	}

}
