/*
 * Turns per-match selections into bet combinations and then weighs those combinations. The
 * dispatcher buildBetItems maps a play-type string to one builder. That builder reads a match
 * model's selection flags and odds lists and emits one BetOption per ticked slot, stamped with a
 * label and code from the parallel arrays below. buildMatchGroups picks which matches go together,
 * and expandToCombinations crosses the options of each such set into BetGroups. assignSelections
 * then spreads a number of multiples across those groups, while sumWinningBonus, groupByMatch and
 * hasMismatchedGroups compare groups with the outcomes recorded per match. The static helpers
 * touch only the groups handed to them; the instance builders also read this object's label and
 * code arrays.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.betcode.CombinationBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds the per-play label and code tables as public instance arrays, so a caller that reassigns
 * or edits one changes the options built by this instance only. Every array pair is parallel: the
 * builders use the same index i for the label and the code, so both arrays of a pair must keep the
 * same order and length.
 */
public final class BetBuilder {
   /**
    * Three entries each, used for both the handicapped and the plain three-way plays; index 0
    * pairs label 胜 with code "3", index 2 pairs 负 with "0".
    */
   public String[] spfLabels = new String[]{"胜", "平", "负"};
   public String[] spfCodes = new String[]{"3", "1", "0"};
   /**
    * 31 labels against 31 codes, walked by loops that run i from 0 to 30. Index 0 ("胜其他") pairs
    * with "90" and index 13 ("平其他") with "99", so inserting an entry shifts every later pairing
    * and must be matched in the selection and odds lists.
    */
   public String[] cbfLabels = new String[]{"胜其他", "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "平其他", "0:0", "1:1", "2:2", "3:3", "负其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5"};
   public String[] cbfCodes = new String[]{"90", "10", "20", "21", "30", "31", "32", "40", "41", "42", "50", "51", "52", "99", "00", "11", "22", "33", "09", "01", "02", "12", "03", "13", "23", "04", "14", "24", "05", "15", "25"};
   /**
    * Eight total-goal slots, 0 through 7+, each code being the digit of its position.
    */
   public String[] jqsLabels = new String[]{"0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+球"};
   public String[] jqsCodes = new String[]{"0", "1", "2", "3", "4", "5", "6", "7"};
   /**
    * Nine half/full-time slots; both the mixed builder and the single-play builders loop exactly
    * nine times over them.
    */
   public String[] bqcLabels = new String[]{"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
   public String[] bqcCodes = new String[]{"33", "31", "30", "13", "11", "10", "03", "01", "00"};
   /**
    * Only two slots, and label index 0 (主负) maps to code "2" while index 1 (主胜) maps to "1", so
    * the code order runs opposite to the index order.
    */
   public String[] handicapLabels = new String[]{"主负", "主胜"};
   public String[] handicapCodes = new String[]{"2", "1"};
   /**
    * Two slots; index 0 (大) maps to "1" and index 1 (小) to "2".
    */
   public String[] overUnderLabels = new String[]{"大", "小"};
   public String[] overUnderCodes = new String[]{"1", "2"};
   /**
    * Twelve margin slots: indexes 0 to 5 are the 客胜 bands with codes "11" to "16", indexes 6 to 11
    * the 主胜 bands with codes "01" to "06".
    */
   public String[] sfcLabels = new String[]{"客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+", "主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+"};
   public String[] sfcCodes = new String[]{"11", "12", "13", "14", "15", "16", "01", "02", "03", "04", "05", "06"};

   /**
    * Adds up getPayout of every enabled group whose options all agree with the match outcomes.
    * Disabled groups are skipped entirely, and an empty group list yields 0. Example: two enabled
    * groups with payouts 12.5 and 8.0, where only the first matches, give 12.5.
    */
   public static float sumWinningBonus(ArrayList<BetGroup> groups, HashMap<String, MatchOutcomes> outcomesByMatch) {
      float total = 0.0F;

      for(BetGroup group : groups) {
         if(group.enabled) {
            boolean allMatch = true;

            // a group wins only if every option equals the first outcome recorded for its match
            for(BetOption option : group.items) {
               // Each option's name must be a key of outcomesByMatch with at least one recorded
               // outcome, because a missing key or empty outcome list makes this line throw. The
               // loop does not stop on the first mismatch; once allMatch turns false it just stays
               // false.
               if(!outcomesByMatch.get(option.name).outcomes.get(0).description.equals(option.description)) {
                  allMatch = false;
               }
            }

            // A group with no items never clears allMatch, so it counts as a win and its payout is
            // added.
            if(allMatch) {
               total += group.getPayout();
            }
         }
      }

      return total;
   }

   /**
    * Builds options for the layout used by the two Sporttrey310 play types, in a fixed order: two
    * handicap slots, two win/lose slots, two over/under slots, then twelve margin slots. Options
    * are produced only for ticked flags, and a model with nothing ticked yields an empty list.
    */
   private ArrayList<BetOption> buildAllBetItems(JcListItemNewModel model) {
      ArrayList<BetOption> options = new ArrayList<>();
      int sfcIndex = 0;

      int i;
      BetOption option;
      // chooseItemList1 and oddList1 hold the handicapped win/lose slots here; each flag index i
      // picks both the label/code pair and the odds entry.
      for(i = 0; i < 2; ++i) {
         if(model.chooseItemList1[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            // Unlike the other three lists in this method, this one passes the match's Concede
            // value to applyFloatBonus rather than 0 to applyIntBonus.
            option.applyFloatBonus(option.rebate, this.handicapLabels[i]);
            option.extra = this.handicapCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "RFSF-";
            // Odds are parsed only for ticked slots, so an unticked slot may hold any string; a
            // ticked slot whose odds text is null or not a number makes parseFloat throw and
            // aborts the whole build.
            option.odds = Float.parseFloat(model.oddList1.get(i));
            options.add(option);
         }
      }

      // The second list reuses the handicap label and code arrays but with no concession, and it
      // is tagged with the SF- prefix instead of RFSF-.
      for(i = 0; i < 2; ++i) {
         if(model.chooseItemList2[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.handicapLabels[i]);
            option.extra = this.handicapCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "SF-";
            option.odds = Float.parseFloat(model.oddList2.get(i));
            options.add(option);
         }
      }

      // In this layout the third list is over/under, whereas the Sporttrey305-family layout below
      // uses chooseItemList3 for correct scores; the same list number means different plays
      // depending on the play type.
      for(i = 0; i < 2; ++i) {
         if(model.chooseItemList3[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.overUnderLabels[i]);
            option.extra = this.overUnderCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "DXF-";
            option.odds = Float.parseFloat(model.oddList3.get(i));
            options.add(option);
         }
      }

      // chooseItemList4 and oddList4 must hold at least 12 entries here, one per margin band in
      // sfcLabels.
      while(sfcIndex < 12) {
         if(model.chooseItemList4[sfcIndex]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.sfcLabels[sfcIndex]);
            option.extra = this.sfcCodes[sfcIndex];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "SFC-";
            option.odds = Float.parseFloat(model.oddList4.get(sfcIndex));
            options.add(option);
         }

         ++sfcIndex;
      }

      return options;
   }

   /**
    * Chooses a builder by exact, case-sensitive string comparison of playType. The Sporttrey305
    * family and the two _dg types are built inline below. Sporttrey310 and 310_dg go to
    * buildAllBetItems, and the five single plays go to buildSinglePlayBets. Sporttrey304_dg goes
    * to buildBqcDgBets, and Sporttrey306 to 309 go to buildOverUnderBets.
    */
   private ArrayList<BetOption> buildBetItems(JcListItemNewModel model, String playType) {
      if(!"Sporttrey305".equals(playType) && !"Sporttrey305_dg".equals(playType) && !"Sporttrey305_dg2".equals(playType) && !"SporttreyErxuanyi".equals(playType) && !"Sporttrey_dg".equals(playType)) {
         if(!"Sporttrey310".equals(playType) && !"Sporttrey310_dg".equals(playType)) {
            if(!"Sporttrey320".equals(playType) && !"Sporttrey301".equals(playType) && !"Sporttrey303".equals(playType) && !"Sporttrey304".equals(playType) && !"Sporttrey302".equals(playType)) {
               // Any play type not listed yields an empty list; expandToCombinations then produces
               // no groups for any match set that contains such a match, since one empty factor
               // empties the whole product.
               return "Sporttrey304_dg".equals(playType)?this.buildBqcDgBets(model, playType):("Sporttrey307".equals(playType)?this.buildOverUnderBets(model, playType):("Sporttrey306".equals(playType)?this.buildOverUnderBets(model, playType):("Sporttrey308".equals(playType)?this.buildOverUnderBets(model, playType):("Sporttrey309".equals(playType)?this.buildOverUnderBets(model, playType):new ArrayList<>()))));
            }
            return this.buildSinglePlayBets(model, playType);
         }
         return this.buildAllBetItems(model);
      }
      // Mixed layout: each match may contribute options from five plays at once. They are added in
      // the order handicapped three-way, plain three-way, total goals, correct score, half/full
      // time.
      ArrayList<BetOption> options = new ArrayList<>();

      int i;
      BetOption option;
      for(i = 0; i < 3; ++i) {
         if(model.chooseItemList1[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            // Only the handicapped three-way slots carry the concession into applyIntBonus; every
            // other play in this layout passes 0.
            option.applyIntBonus(option.rebate, this.spfLabels[i]);
            option.extra = this.spfCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "RQSPF-";
            option.odds = Float.parseFloat(model.oddList1.get(i));
            options.add(option);
         }
      }

      for(i = 0; i < 3; ++i) {
         if(model.chooseItemList2[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.spfLabels[i]);
            option.extra = this.spfCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "SPF-";
            option.odds = Float.parseFloat(model.oddList2.get(i));
            options.add(option);
         }
      }

      // Here list 4 is total goals (8 slots) and list 3 is correct score (31 slots), so
      // chooseItemList3/oddList3 must have at least 31 entries and list 4 at least 8.
      for(i = 0; i < 8; ++i) {
         if(model.chooseItemList4[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.jqsLabels[i]);
            option.extra = this.jqsCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "JQS-";
            option.odds = Float.parseFloat(model.oddList4.get(i));
            options.add(option);
         }
      }

      for(i = 0; i < 31; ++i) {
         if(model.chooseItemList3[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.cbfLabels[i]);
            option.extra = this.cbfCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "CBF-";
            option.odds = Float.parseFloat(model.oddList3.get(i));
            options.add(option);
         }
      }

      // Half/full-time slots come from list 5; chooseItemList5 and oddList5 need nine entries.
      for(i = 0; i < 9; ++i) {
         if(model.chooseItemList5[i]) {
            option = new BetOption(this);
            option.label = model.host;
            option.value = model.guest;
            option.name = model.IssueShort;
            option.rebate = model.Concede;
            option.applyIntBonus(0.0F, this.bqcLabels[i]);
            option.extra = this.bqcCodes[i];
            option.tag = model.issue;
            option.count = model.Seq;
            option.prefix = "BQ-";
            option.odds = Float.parseFloat(model.oddList5.get(i));
            options.add(option);
         }
      }
      
      return options;
   }

   // collects the chosen outcomes of each match, keyed by the match's short issue
   public static ArrayList<MatchOutcomes> groupByMatch(ArrayList<BetGroup> groups) {
      HashMap<String, MatchOutcomes> byMatch = new HashMap<>();
      ArrayList<MatchOutcomes> result = new ArrayList<>();

      for(BetGroup group : groups) {
         for(BetOption option : group.items) {
            String key = option.name;
            // The first option seen for a match creates its entry. Every later appearance,
            // including the same option object reused by other groups, calls addOutcome again, so
            // one description is offered once per group that contains it.
            if(!byMatch.containsKey(key)) {
               MatchOutcomes outcomes = new MatchOutcomes();
               outcomes.matchId = key;
               outcomes.addOutcome(option.description, option.odds);
               byMatch.put(key, outcomes);
            } else {
               byMatch.get(key).addOutcome(option.description, option.odds);
            }
         }
      }

      // The result follows HashMap key order, which is unspecified; callers must not rely on
      // matches coming back in issue or insertion order.
      for(String key : byMatch.keySet()) {
         result.add(byMatch.get(key));
      }

      return result;
   }

   // the fixed indexes are added to every combination of the remaining candidate indexes
   public static ArrayList<ArrayList<JcListItemNewModel>> buildMatchGroups(ArrayList<JcListItemNewModel> matches, String[] fixedIndexes, String[] candidateIndexes, int count) {
      ArrayList<ArrayList<JcListItemNewModel>> groups = new ArrayList<>();
      CombinationBuilder combinationBuilder = new CombinationBuilder();
      // A null or empty fixedIndexes array is treated the same, and then candidates alone fill all
      // count places. Example: fixed {"0"}, candidates {"1","2","3"}, count 3 asks for pairs of
      // candidates.
      if(fixedIndexes != null && fixedIndexes.length != 0) {
         combinationBuilder.generate(candidateIndexes, count - fixedIndexes.length);
      } else {
         combinationBuilder.generate(candidateIndexes, count);
      }

      // Each result is read as comma-separated decimal indexes into matches. If generate returns
      // "1,2", "1,3" and "2,3" for the example above, the groups become [m0,m1,m2], [m0,m1,m3] and
      // [m0,m2,m3].
      for(String combination : combinationBuilder.getResults()) {
         ArrayList<JcListItemNewModel> group = new ArrayList<>();
         // Fixed matches always come first in every group, ahead of the chosen candidates;
         // expandToCombinations keeps that order in the options of each bet group.
         if(fixedIndexes != null && fixedIndexes.length > 0) {
            for(String fixedIndex : fixedIndexes) {
               group.add(matches.get(Integer.parseInt(fixedIndex)));
            }
         }

         String[] indexes = combination.split(",");
         int length = indexes.length;

         for(int k = 0; k < length; ++k) {
            String index = indexes[k];
            // Every index, fixed or chosen, must be within the bounds of matches, or get throws
            // for that combination and no groups are returned.
            group.add(matches.get(Integer.parseInt(index)));
         }

         groups.add(group);
      }

      return groups;
   }

   // hands out count multiples one at a time; mode 0 always raises the lowest-payout group,
   // modes 1 and 2 raise it while its payout is below count * 2, otherwise the group with the lowest (1) or highest (2) odds sum
   public static void assignSelections(ArrayList<BetGroup> groups, int mode, int count) {
      // Every group is first re-enabled and its multiple cleared, so the result never depends on
      // earlier calls; a mode other than 0, 1 or 2 leaves this reset as the only effect.
      Iterator<BetGroup> resetIt = groups.iterator();

      while(resetIt.hasNext()) {
         BetGroup group = resetIt.next();
         group.enabled = true;
         group.multiple = 0;
      }

      BetGroup lowestPayout;
      Iterator<BetGroup> groupIt;
      if(mode == 0) {
         // Each of the count rounds adds exactly one to one group's multiple, so the multiples
         // always sum to count. getPayout is re-read every round, after the earlier increments.
         for(int n = 0; n < count; ++n) {
            lowestPayout = null;
            groupIt = groups.iterator();

            while(groupIt.hasNext()) {
               BetGroup betGroup = groupIt.next();
               if(lowestPayout == null) {
                  lowestPayout = betGroup;
               } else if(lowestPayout.getPayout() > betGroup.getPayout()) {
                  lowestPayout = betGroup;
               }
            }

            // When groups is empty and count is above zero, no group is found and this increment
            // throws; callers need at least one group.
            ++lowestPayout.multiple;
         }
      } else {
         BetGroup oddsPick;
         if(mode == 1) {
            for(int n = 0; n < count; ++n) {
               lowestPayout = null;
               oddsPick = null;
               groupIt = groups.iterator();

               while(groupIt.hasNext()) {
                  BetGroup betGroup = groupIt.next();
                  if(lowestPayout == null) {
                     lowestPayout = betGroup;
                  } else if(lowestPayout.getPayout() > betGroup.getPayout()) {
                     lowestPayout = betGroup;
                  }

                  if(oddsPick == null) {
                     oddsPick = betGroup;
                  } else if(oddsPick.getOddsSum() > betGroup.getOddsSum()) {
                     oddsPick = betGroup;
                  }
               }

               // The threshold uses the total count, not the rounds remaining. Example: with count
               // 5 it is 10; a lowest payout of 8 raises that group, while 12 raises the group
               // with the smallest odds sum instead.
               if(lowestPayout.getPayout() < count * 2) {
                  ++lowestPayout.multiple;
               } else {
                  ++oddsPick.multiple;
               }
            }
         } else if(mode == 2) {
            for(int n = 0; n < count; ++n) {
               lowestPayout = null;
               oddsPick = null;
               groupIt = groups.iterator();

               while(groupIt.hasNext()) {
                  BetGroup betGroup = groupIt.next();
                  if(lowestPayout == null) {
                     lowestPayout = betGroup;
                  } else if(lowestPayout.getPayout() > betGroup.getPayout()) {
                     lowestPayout = betGroup;
                  }

                  if(oddsPick == null) {
                     oddsPick = betGroup;
                  } else if(oddsPick.getOddsSum() < betGroup.getOddsSum()) {
                     oddsPick = betGroup;
                  }
               }

               // Same count * 2 threshold as mode 1, checked against whichever group has the
               // lowest payout this round.
               if(lowestPayout.getPayout() < count * 2) {
                  ++lowestPayout.multiple;
               } else {
                  ++oddsPick.multiple;
               }
            }
         }
      }

   }

   /**
    * Single-play layout: all five play types read the unsuffixed chooseItemList and oddList. Their
    * sizes must cover the slots of the chosen play: 3 for three-way, 8 for total goals, 9 for
    * half/full time and 31 for correct score. No prefix is set on these options, unlike the mixed
    * layouts.
    */
   private ArrayList<BetOption> buildSinglePlayBets(JcListItemNewModel model, String playType) {
      ArrayList<BetOption> options = new ArrayList<>();
      int i;
      BetOption option;
      // Sporttrey320 and Sporttrey301 share the three-way branch below. Any other type that
      // reaches here matches none of the inner checks and returns an empty list.
      if(!"Sporttrey320".equals(playType) && !"Sporttrey301".equals(playType)) {
         if("Sporttrey303".equals(playType)) {
            for(i = 0; i < 8; ++i) {
               if(model.chooseItemList[i]) {
                  option = new BetOption(this);
                  option.label = model.host;
                  option.value = model.guest;
                  option.name = model.IssueShort;
                  option.rebate = model.Concede;
                  option.applyIntBonus(0.0F, this.jqsLabels[i]);
                  option.extra = this.jqsCodes[i];
                  option.tag = model.issue;
                  option.count = model.Seq;
                  option.odds = Float.parseFloat(model.oddList.get(i));
                  options.add(option);
               }
            }
         } else if("Sporttrey304".equals(playType)) {
            for(i = 0; i < 9; ++i) {
               if(model.chooseItemList[i]) {
                  option = new BetOption(this);
                  option.label = model.host;
                  option.value = model.guest;
                  option.name = model.IssueShort;
                  option.rebate = model.Concede;
                  option.applyIntBonus(0.0F, this.bqcLabels[i]);
                  option.extra = this.bqcCodes[i];
                  option.tag = model.issue;
                  option.count = model.Seq;
                  option.odds = Float.parseFloat(model.oddList.get(i));
                  options.add(option);
               }
            }
         } else if("Sporttrey302".equals(playType)) {
            for(i = 0; i < 31; ++i) {
               if(model.chooseItemList[i]) {
                  option = new BetOption(this);
                  option.label = model.host;
                  option.value = model.guest;
                  option.name = model.IssueShort;
                  option.rebate = model.Concede;
                  option.applyIntBonus(0.0F, this.cbfLabels[i]);
                  option.extra = this.cbfCodes[i];
                  option.tag = model.issue;
                  option.count = model.Seq;
                  option.odds = Float.parseFloat(model.oddList.get(i));
                  options.add(option);
               }
            }
         }
      } else {
         for(i = 0; i < 3; ++i) {
            if(model.chooseItemList[i]) {
               option = new BetOption(this);
               option.label = model.host;
               option.value = model.guest;
               option.name = model.IssueShort;
               option.rebate = model.Concede;
               // As in the mixed layout, the three-way single play passes the concession into
               // applyIntBonus, so both 320 and 301 options carry Concede.
               option.applyIntBonus(option.rebate, this.spfLabels[i]);
               option.extra = this.spfCodes[i];
               option.tag = model.issue;
               option.count = model.Seq;
               option.odds = Float.parseFloat(model.oddList.get(i));
               options.add(option);
            }
         }
      }

      return options;
   }

   /**
    * Reports true when any group's option count differs from the number of distinct match names
    * across all groups. Example: groups of two options drawn from three matches give 2 against 3,
    * so true. Groups that each cover all three matches give false, and an empty list gives false.
    */
   public static boolean hasMismatchedGroups(ArrayList<BetGroup> groups) {
      ArrayList<MatchOutcomes> byMatch = groupByMatch(groups);
      boolean mismatched = false;

      for(BetGroup group : groups) {
         if(group.items.size() != byMatch.size()) {
            mismatched = true;
         }
      }

      return mismatched;
   }

   /**
    * Reads the half/full-time slots from chooseItemList5 and oddList5, the mixed-layout positions,
    * rather than from the unsuffixed single-play lists. Any play type other than Sporttrey304_dg
    * returns an empty list.
    */
   private ArrayList<BetOption> buildBqcDgBets(JcListItemNewModel model, String playType) {
      ArrayList<BetOption> options = new ArrayList<>();
      if("Sporttrey304_dg".equals(playType)) {
         for(int i = 0; i < 9; ++i) {
            if(model.chooseItemList5[i]) {
               BetOption option = new BetOption(this);
               option.label = model.host;
               option.value = model.guest;
               option.name = model.IssueShort;
               option.rebate = model.Concede;
               option.applyIntBonus(0.0F, this.bqcLabels[i]);
               option.extra = this.bqcCodes[i];
               option.tag = model.issue;
               option.count = model.Seq;
               option.odds = Float.parseFloat(model.oddList5.get(i));
               options.add(option);
            }
         }
      }

      return options;
   }

   /**
    * Serves four play types from the unsuffixed lists. Sporttrey306 and 307 build two handicap
    * slots, 309 builds two over/under slots and 308 builds twelve margin slots; any other type
    * returns an empty list.
    */
   private ArrayList<BetOption> buildOverUnderBets(JcListItemNewModel model, String playType) {
      ArrayList<BetOption> options = new ArrayList<>();
      if(!"Sporttrey307".equals(playType) && !"Sporttrey306".equals(playType)) {
         int i;
         BetOption option;
         if("Sporttrey309".equals(playType)) {
            for(i = 0; i < 2; ++i) {
               if(model.chooseItemList[i]) {
                  option = new BetOption(this);
                  option.label = model.host;
                  option.value = model.guest;
                  option.name = model.IssueShort;
                  option.rebate = model.Concede;
                  option.applyIntBonus(0.0F, this.overUnderLabels[i]);
                  option.extra = this.overUnderCodes[i];
                  option.tag = model.issue;
                  option.count = model.Seq;
                  option.odds = Float.parseFloat(model.oddList.get(i));
                  options.add(option);
               }
            }
         } else if("Sporttrey308".equals(playType)) {
            for(i = 0; i < 12; ++i) {
               if(model.chooseItemList[i]) {
                  option = new BetOption(this);
                  option.label = model.host;
                  option.value = model.guest;
                  option.name = model.IssueShort;
                  option.rebate = model.Concede;
                  option.applyIntBonus(0.0F, this.sfcLabels[i]);
                  option.extra = this.sfcCodes[i];
                  option.tag = model.issue;
                  option.count = model.Seq;
                  option.odds = Float.parseFloat(model.oddList.get(i));
                  options.add(option);
               }
            }
         }
      } else {
         // The handicap branch is the only one here that passes Concede, through applyFloatBonus,
         // matching the RFSF- slots of buildAllBetItems.
         for(int i = 0; i < 2; ++i) {
            if(model.chooseItemList[i]) {
               BetOption option = new BetOption(this);
               option.label = model.host;
               option.value = model.guest;
               option.name = model.IssueShort;
               option.rebate = model.Concede;
               option.applyFloatBonus(option.rebate, this.handicapLabels[i]);
               option.extra = this.handicapCodes[i];
               option.tag = model.issue;
               option.count = model.Seq;
               option.odds = Float.parseFloat(model.oddList.get(i));
               options.add(option);
            }
         }
      }

      return options;
   }

   // builds one group per combination of options across all matches of each match group (up to 8 matches)
   public final ArrayList<BetGroup> expandToCombinations(ArrayList<ArrayList<JcListItemNewModel>> matchGroups, String playType) {
      // Groups from successive match sets are appended in order. Within a set, options run in
      // match order, so group.items.get(k) always belongs to match k of that set.
      ArrayList<BetGroup> groups = new ArrayList<>();

      for(ArrayList<JcListItemNewModel> matches : matchGroups) {
         BetGroup group;
         // Only sets of one to eight matches are expanded; an empty set or one with more than
         // eight matches adds nothing.
         if(matches.size() == 1) {
            // A single match gives one group per option, so three ticked slots make three one-item
            // groups.
            Iterator<BetOption> firstIt = this.buildBetItems(matches.get(0), playType).iterator();

            while(firstIt.hasNext()) {
               group = new BetGroup(this);
               group.items.add(firstIt.next());
               groups.add(group);
            }
         } else if(matches.size() == 2) {
            // Options are built once per match per set, and each is then added by reference to
            // every group that uses it. Changing a field of one option, such as odds, therefore
            // shows in all those groups, but not in groups from other sets, which get their own
            // objects.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            // The group count is the product of the option counts. Example: 2 and 3 options give 6
            // groups; if either match has no ticked slot, none are made.
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  group = new BetGroup(this);
                  group.items.add(first);
                  group.items.add(second);
                  groups.add(group);
               }
            }
         } else if(matches.size() == 3) {
            // Three matches with 2, 3 and 1 options give 2 × 3 × 1 = 6 groups, each holding one
            // option per match.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            ArrayList<BetOption> thirdOptions = this.buildBetItems(matches.get(2), playType);
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  Iterator<BetOption> thirdIt = thirdOptions.iterator();

                  while(thirdIt.hasNext()) {
                     BetOption third = thirdIt.next();
                     group = new BetGroup(this);
                     group.items.add(first);
                     group.items.add(second);
                     group.items.add(third);
                     groups.add(group);
                  }
               }
            }
         } else if(matches.size() == 4) {
            // Same nesting one level deeper; inner iterators are recreated for every outer element
            // so each list is walked in full every time.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            ArrayList<BetOption> thirdOptions = this.buildBetItems(matches.get(2), playType);
            ArrayList<BetOption> fourthOptions = this.buildBetItems(matches.get(3), playType);
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  Iterator<BetOption> thirdIt = thirdOptions.iterator();

                  while(thirdIt.hasNext()) {
                     BetOption third = thirdIt.next();
                     Iterator<BetOption> fourthIt = fourthOptions.iterator();

                     while(fourthIt.hasNext()) {
                        BetOption fourth = fourthIt.next();
                        group = new BetGroup(this);
                        group.items.add(first);
                        group.items.add(second);
                        group.items.add(third);
                        group.items.add(fourth);
                        groups.add(group);
                     }
                  }
               }
            }
         } else if(matches.size() == 5) {
            // With five matches the count grows fast: 3 options each already gives 3^5 = 243
            // groups.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            ArrayList<BetOption> thirdOptions = this.buildBetItems(matches.get(2), playType);
            ArrayList<BetOption> fourthOptions = this.buildBetItems(matches.get(3), playType);
            ArrayList<BetOption> fifthOptions = this.buildBetItems(matches.get(4), playType);
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  Iterator<BetOption> thirdIt = thirdOptions.iterator();

                  while(thirdIt.hasNext()) {
                     BetOption third = thirdIt.next();
                     Iterator<BetOption> fourthIt = fourthOptions.iterator();

                     while(fourthIt.hasNext()) {
                        BetOption fourth = fourthIt.next();
                        Iterator<BetOption> fifthIt = fifthOptions.iterator();

                        while(fifthIt.hasNext()) {
                           BetOption fifth = fifthIt.next();
                           group = new BetGroup(this);
                           group.items.add(first);
                           group.items.add(second);
                           group.items.add(third);
                           group.items.add(fourth);
                           group.items.add(fifth);
                           groups.add(group);
                        }
                     }
                  }
               }
            }
         } else if(matches.size() == 6) {
            // Six matches at 3 options each give 729 groups, all held in memory at once.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            ArrayList<BetOption> thirdOptions = this.buildBetItems(matches.get(2), playType);
            ArrayList<BetOption> fourthOptions = this.buildBetItems(matches.get(3), playType);
            ArrayList<BetOption> fifthOptions = this.buildBetItems(matches.get(4), playType);
            ArrayList<BetOption> sixthOptions = this.buildBetItems(matches.get(5), playType);
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  Iterator<BetOption> thirdIt = thirdOptions.iterator();

                  while(thirdIt.hasNext()) {
                     BetOption third = thirdIt.next();
                     Iterator<BetOption> fourthIt = fourthOptions.iterator();

                     while(fourthIt.hasNext()) {
                        BetOption fourth = fourthIt.next();
                        Iterator<BetOption> fifthIt = fifthOptions.iterator();

                        while(fifthIt.hasNext()) {
                           BetOption fifth = fifthIt.next();
                           Iterator<BetOption> sixthIt = sixthOptions.iterator();

                           while(sixthIt.hasNext()) {
                              BetOption sixth = sixthIt.next();
                              group = new BetGroup(this);
                              group.items.add(first);
                              group.items.add(second);
                              group.items.add(third);
                              group.items.add(fourth);
                              group.items.add(fifth);
                              group.items.add(sixth);
                              groups.add(group);
                           }
                        }
                     }
                  }
               }
            }
         } else if(matches.size() == 7) {
            // Seven matches at 3 options each give 2187 groups.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            ArrayList<BetOption> thirdOptions = this.buildBetItems(matches.get(2), playType);
            ArrayList<BetOption> fourthOptions = this.buildBetItems(matches.get(3), playType);
            ArrayList<BetOption> fifthOptions = this.buildBetItems(matches.get(4), playType);
            ArrayList<BetOption> sixthOptions = this.buildBetItems(matches.get(5), playType);
            ArrayList<BetOption> seventhOptions = this.buildBetItems(matches.get(6), playType);
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  Iterator<BetOption> thirdIt = thirdOptions.iterator();

                  while(thirdIt.hasNext()) {
                     BetOption third = thirdIt.next();
                     Iterator<BetOption> fourthIt = fourthOptions.iterator();

                     while(fourthIt.hasNext()) {
                        BetOption fourth = fourthIt.next();
                        Iterator<BetOption> fifthIt = fifthOptions.iterator();

                        while(fifthIt.hasNext()) {
                           BetOption fifth = fifthIt.next();
                           Iterator<BetOption> sixthIt = sixthOptions.iterator();

                           while(sixthIt.hasNext()) {
                              BetOption sixth = sixthIt.next();
                              Iterator<BetOption> seventhIt = seventhOptions.iterator();

                              while(seventhIt.hasNext()) {
                                 BetOption seventh = seventhIt.next();
                                 group = new BetGroup(this);
                                 group.items.add(first);
                                 group.items.add(second);
                                 group.items.add(third);
                                 group.items.add(fourth);
                                 group.items.add(fifth);
                                 group.items.add(sixth);
                                 group.items.add(seventh);
                                 groups.add(group);
                              }
                           }
                        }
                     }
                  }
               }
            }
         } else if(matches.size() == 8) {
            // Eight is the largest set handled; at 3 options per match that is 6561 groups, and at
            // 31 correct-score options each the product overflows any practical list size.
            ArrayList<BetOption> firstOptions = this.buildBetItems(matches.get(0), playType);
            ArrayList<BetOption> secondOptions = this.buildBetItems(matches.get(1), playType);
            ArrayList<BetOption> thirdOptions = this.buildBetItems(matches.get(2), playType);
            ArrayList<BetOption> fourthOptions = this.buildBetItems(matches.get(3), playType);
            ArrayList<BetOption> fifthOptions = this.buildBetItems(matches.get(4), playType);
            ArrayList<BetOption> sixthOptions = this.buildBetItems(matches.get(5), playType);
            ArrayList<BetOption> seventhOptions = this.buildBetItems(matches.get(6), playType);
            ArrayList<BetOption> eighthOptions = this.buildBetItems(matches.get(7), playType);
            Iterator<BetOption> firstIt = firstOptions.iterator();

            while(firstIt.hasNext()) {
               BetOption first = firstIt.next();
               Iterator<BetOption> secondIt = secondOptions.iterator();

               while(secondIt.hasNext()) {
                  BetOption second = secondIt.next();
                  Iterator<BetOption> thirdIt = thirdOptions.iterator();

                  while(thirdIt.hasNext()) {
                     BetOption third = thirdIt.next();
                     Iterator<BetOption> fourthIt = fourthOptions.iterator();

                     while(fourthIt.hasNext()) {
                        BetOption fourth = fourthIt.next();
                        Iterator<BetOption> fifthIt = fifthOptions.iterator();

                        while(fifthIt.hasNext()) {
                           BetOption fifth = fifthIt.next();
                           Iterator<BetOption> sixthIt = sixthOptions.iterator();

                           while(sixthIt.hasNext()) {
                              BetOption sixth = sixthIt.next();
                              Iterator<BetOption> seventhIt = seventhOptions.iterator();

                              while(seventhIt.hasNext()) {
                                 BetOption seventh = seventhIt.next();
                                 Iterator<BetOption> eighthIt = eighthOptions.iterator();

                                 while(eighthIt.hasNext()) {
                                    BetOption eighth = eighthIt.next();
                                    group = new BetGroup(this);
                                    group.items.add(first);
                                    group.items.add(second);
                                    group.items.add(third);
                                    group.items.add(fourth);
                                    group.items.add(fifth);
                                    group.items.add(sixth);
                                    group.items.add(seventh);
                                    group.items.add(eighth);
                                    groups.add(group);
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

      // The returned groups start disabled or enabled as BetGroup sets them, with multiple as
      // constructed; assignSelections is what resets them to enabled and zero before handing out
      // multiples.
      return groups;
   }
}
