/*
 * Picks at most one lottery from each of four groups of game codes out of a buy-hall list, and
 * decides when to show a night-time dialog listing those picks. classifyBuyHall fills the public
 * static maps and displayList. showMidNightTips then reads displayList, and MidNightDialog builds
 * its rows from the same list, so classifyBuyHall has to run first or the dialog is skipped as
 * empty. All this state is static and shared by every caller, and each classifyBuyHall call
 * replaces it.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.content.Context;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class BuyHallHelper {
    /**
     * Result of classifyBuyHall: up to four entries, in the order group11xuan5, groupKuai3,
     * groupShishicai, groupKlsf, with each group adding at most one.
     */
    public static ArrayList<BuyHallModel> displayList = new ArrayList<BuyHallModel>();
    /**
     * Filtered entries keyed by gameCode; a later entry with the same code replaces an earlier
     * one.
     */
    public static HashMap<String, BuyHallModel> group11xuan5 = new HashMap<String, BuyHallModel>();
    public static HashMap<String, BuyHallModel> groupKuai3 = new HashMap<String, BuyHallModel>();
    public static HashMap<String, BuyHallModel> groupShishicai = new HashMap<String, BuyHallModel>();
    public static HashMap<String, BuyHallModel> groupKlsf = new HashMap<String, BuyHallModel>();

    /**
     * Upper limit on an entry's ti for it to be grouped, and the value the time argument of
     * showMidNightTips must exceed for the dialog to show.
     */
    public static long timeThreshold = 600;

    //21:30以后或凌晨3点前显示提示框，每天只显示一次
    public static void showMidNightTips(Context context, String currentGame, long time, Date date) {
        String prefDate = AppUtils.getPreference(context, "midnighttips");
        // The once-a-day key is the date two hours earlier, so one evening-to-night window shares
        // one key: at 01:00 it gives the previous day, the same key stored at 22:00 that evening,
        // so the tip is not shown twice in one night.
        if (!TimeUtil.formatDate(new Date(date.getTime() - 1000 * 60 * 60 * 2), "yyyy/MM/dd").equals(prefDate)) {
            // A copy of the current time moved to 21:30:00 on the same day; milliseconds are left
            // as they were.
            Date midnight = new Date(date.getTime());
            midnight.setSeconds(0);
            midnight.setMinutes(30);
            midnight.setHours(21);
            // The comparison covers 21:30 to midnight and the hour check covers 00:00 to 02:59,
            // both in the device's default time zone.
            if (date.after(midnight) || date.getHours() <= 2) {
                // The tip only appears while the current game is one of the codes that
                // classifyBuyHall sorts into its four groups.
                if (currentGame.equals("bozhong31")
                        || currentGame.equals("107")
                        || currentGame.equals("sh115")
                        || currentGame.equals("xj115")
                        || currentGame.equals("106")
                        || currentGame.equals("024")
                        || currentGame.equals("022")
                        || currentGame.equals("k3")
                        || currentGame.equals("023")
                        || currentGame.equals("018")
                        || currentGame.equals("006")
                        || currentGame.equals("cqklsf")
                        || currentGame.equals("klsf")
                        || currentGame.equals("poker3")) {
                    // The dialog is built only when displayList has an entry and time exceeds 600;
                    // the key is stored only after showing, so a check that was skipped can still
                    // show the tip later that night.
                    if (displayList.size() > 0 && time > timeThreshold) {
                        MidNightDialog midDialog = new MidNightDialog(context);
                        Dialog dialog = midDialog.createDialog();
                        dialog.setCancelable(false);
                        dialog.show();
                        AppUtils.putPreference(context, "midnighttips", TimeUtil.formatDate(new Date(date.getTime() - 1000 * 60 * 60 * 2), "yyyy/MM/dd"));
                    }
                }
            }
        }
    }

    public static void classifyBuyHall(ArrayList<BuyHallModel> buyHall) {
        displayList.clear();
        group11xuan5.clear();
        groupKuai3.clear();
        groupShishicai.clear();
        groupKlsf.clear();
        // An entry is grouped only if its n maps to a known game with lotteryType 0, its st is not
        // 4 and its ti is at most 600; codes outside the four lists are dropped.
        for (BuyHallModel buyHallModel : buyHall) {
            GameModel game = CbbApplication.gameModels.get(buyHallModel.n);
            if (game != null) {
                if (game.lotteryType == 0) {
                    if (buyHallModel.st != 4 && buyHallModel.ti <= timeThreshold) {
                        if (game.gameCode.equals("bozhong31")
                                || game.gameCode.equals("107")
                                || game.gameCode.equals("sh115")
                                || game.gameCode.equals("xj115")
                                || game.gameCode.equals("106")) {
                            group11xuan5.put(game.gameCode, buyHallModel);
                        } else if (game.gameCode.equals("024")
                                || game.gameCode.equals("022")
                                || game.gameCode.equals("k3")
                                || game.gameCode.equals("023")) {
                            groupKuai3.put(game.gameCode, buyHallModel);
                        } else if (game.gameCode.equals("018")
                                || game.gameCode.equals("006")) {
                            groupShishicai.put(game.gameCode, buyHallModel);
                        } else if (game.gameCode.equals("cqklsf")
                                || game.gameCode.equals("klsf")) {
                            groupKlsf.put(game.gameCode, buyHallModel);
                        }
                    }
                }
            }
        }
        BuyHallModel temp = null;
        // HashMap iteration order is unspecified, so when several entries have st 1, which one is
        // taken is not fixed.
        for (String key : group11xuan5.keySet()) {
            BuyHallModel item = group11xuan5.get(key);
            //优先取st为1的彩种
            if (item.st == 1) {
                temp = item;
                break;
            }
        }
        if (temp != null) {
            displayList.add(temp);
        } else {
            if (group11xuan5.containsKey("xj115")) {
                displayList.add(group11xuan5.get("xj115"));
            } else if (group11xuan5.containsKey("sh115")) {
                displayList.add(group11xuan5.get("sh115"));
            } else if (group11xuan5.containsKey("bozhong31")) {
                displayList.add(group11xuan5.get("bozhong31"));
            } else if (group11xuan5.containsKey("106")) {
                displayList.add(group11xuan5.get("106"));
            } else if (group11xuan5.containsKey("107")) {
                displayList.add(group11xuan5.get("107"));
            }
        }

        temp = null;
        for (String key : groupKuai3.keySet()) {
            BuyHallModel item = groupKuai3.get(key);
            if (item.st == 1) {
                temp = item;
                break;
            }
        }
        if (temp != null) {
            displayList.add(temp);
        } else {
            if (groupKuai3.containsKey("k3")) {
                displayList.add(groupKuai3.get("k3"));
            } else if (groupKuai3.containsKey("024")) {
                displayList.add(groupKuai3.get("024"));
            } else if (groupKuai3.containsKey("022")) {
                displayList.add(groupKuai3.get("022"));
            } else if (groupKuai3.containsKey("023")) {
                displayList.add(groupKuai3.get("023"));
            }
        }

        temp = null;
        for (String key : groupShishicai.keySet()) {
            BuyHallModel item = groupShishicai.get(key);
            if (item.st == 1) {
                temp = item;
                break;
            }
        }
        if (temp != null) {
            displayList.add(temp);
        } else {
            if (groupShishicai.containsKey("018")) {
                displayList.add(groupShishicai.get("018"));
            } else if (groupShishicai.containsKey("006")) {
                displayList.add(groupShishicai.get("006"));
            }
        }

        temp = null;
        for (String key : groupKlsf.keySet()) {
            BuyHallModel item = groupKlsf.get(key);
            if (item.st == 1) {
                temp = item;
                break;
            }
        }
        if (temp != null) {
            displayList.add(temp);
        } else {
            if (groupKlsf.containsKey("cqklsf")) {
                displayList.add(groupKlsf.get("cqklsf"));
            } else if (groupKlsf.containsKey("klsf")) {
                displayList.add(groupKlsf.get("klsf"));
            }
        }
    }
}
