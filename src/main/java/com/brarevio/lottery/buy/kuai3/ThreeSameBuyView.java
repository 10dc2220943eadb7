/*
 * Shows a grid of six triple coins and turns the chosen coins into bet items. initView fills
 * coinModels and the adapter, which every other method then reads and changes in place.
 * selectCoins rebuilds a selection from text in the same format getBetList writes, and
 * updateBetCount recounts betCount and notifies the callback. buildBetModel either rolls the dice,
 * and SameNumSelector selects the rolled triple when the roll ends, or returns one random bet at
 * once. getBetList packs all chosen coins into a single item costing 2 per bet.
 */
package com.brarevio.lottery.buy.kuai3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoinAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThreeSameBuyView extends BaseKuai3View
{// 三同号选择View

    public ThreeSameBuyView(Context context, GameModel game) {
        super(context, game);
    }

    /**
     * Picks the play code pair for the game code, and an unmatched code gives two empty strings.
     * This class only ever reads the first entry.
     */
    private String[] getPlayCodes() {
        if ("024".equals(gameModel.gameCode)) {
            return new String[]{
                "024-02-01", "024-02-02"
            };
        } else {
            if ("022".equals(gameModel.gameCode)) {
                return new String[]{"022-02-01",
                                "022-02-02"
                };
            } else {
                if ("023".equals(gameModel.gameCode)) {
                    return new String[]{"023-02-01",
                                    "023-02-02"
                    };
                } else {
                    if ("k3".equals(gameModel.gameCode)) {
                        return new String[]{"k3-02-01",
                                        "k3-02-02"
                        };
                    } else {
                        return new String[]{"", ""};
                    }
                }
            }
        }
    }

    @Override
    protected final void initView() {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.convert_three_same_buy, this);
        summaryText = (TextView) view.findViewById(R.id.summaryText);

        //号码选择网格
        gridView = (NoScrollGridView) view.findViewById(R.id.gridView);
        // The order here matters because getBetList builds each triple from position i+1. Index 0
        // must stay 111 and index 5 must stay 666.
        String coinInfo[] = {
            "111", "222", "333", "444", "555", "666"
        };
        int index = 0;
        do {
            if (index >= coinInfo.length) {
                break;
            }
            CoinViewModel model = new CoinViewModel();
            String num = coinInfo[index];
            model.num = num;
            model.info = "";
            model.data = "";
            model.betNum = num;
            coinModels.add(model);
            index++;
        } while (true);
        // The adapter reads the same coinModels list, so later isChoose changes appear once
        // notifyDataSetChanged is called.
        adapter = new CoinAdapter(context, coinModels);
        gridView.setAdapter(adapter);
    }

    @Override
    protected final void selectCoins(String numbers) {
        // Blank input leaves the selection and count as they are. Otherwise every coin is cleared
        // first, so the text replaces the current selection instead of adding to it.
        if (!TextUtil.isBlank(numbers)) {
            for (Iterator iterator = coinModels.iterator(); iterator.hasNext(); ((CoinViewModel) iterator.next()).isChoose = false) ;
            if (TextUtil.isNotBlank(numbers)) {
                // Groups are separated by the literal text "&amp;", the same separator getBetList
                // writes. A group such as "3,3,3" becomes "333" and selects that coin, while
                // groups matching no coin are ignored.
                String parts[] = numbers.split("&amp;");
                String items[] = parts;
                int count = items.length;
                for (int k = 0; k < count; k++) {
                    String part = items[k];
                    Iterator coinIterator = coinModels.iterator();
                    while (coinIterator.hasNext()) {
                        CoinViewModel coinViewModel = (CoinViewModel) coinIterator.next();
                        String digits = part.replace(",", "");
                        if (!coinViewModel.num.equals(digits))
                            continue;
                        coinViewModel.isChoose = true;
                        break;
                    }
                }

            }
            adapter.notifyDataSetChanged();
            updateBetCount(false);
        }
    }

    @Override
    protected final void updateBetCount(boolean flag) {
        // Each chosen coin counts as one bet. With 111 and 444 chosen, betCount becomes 2.
        betCount = 0;
        for (int i = 0; i < coinModels.size(); i++) {
            if (coinModels.get(i).isChoose) {
                betCount = betCount + 1;
            }
        }

        // When no callback is set, only betCount changes.
        if (callback != null) {
            callback.onSelectionChanged();
        }
    }

    protected final BuyListItemModel buildBetModel(boolean animate) {
        BuyListItemModel model = null;
        // The same face x goes on all three dice. redNum joins it with commas and showNum without
        // them, so x=4 gives "4,4,4" and "444".
        int x = 1 + BuyBaseActivity.randomInt(5, true);
        String redNum = (new StringBuilder()).append(x).append(",").append(x).append(",").append(x).toString();
        String showNum = (new StringBuilder()).append(x).append(x).append(x).toString();
        int nums[] = new int[3];
        nums[0] = x;
        nums[1] = x;
        nums[2] = x;
        // When animated, this returns null, and the rolled coin is selected later by
        // SameNumSelector once the roll ends.
        if (animate) {
            diceView.startRoll(nums, new SameNumSelector(this, showNum));
        } else {
            // Without animation, one bet is returned at once: zhushu 1, money 2, and the first
            // play code.
            model = new BuyListItemModel();
            model.redNum = redNum;
            model.showNum = showNum;
            model.blueNum = "";
            model.playName = "\u4e09\u540c\u53f7";
            model.playCode = getPlayCodes()[0];
            model.zhushu = 1;
            model.money = 2;
        }
        return model;
    }

    protected final ArrayList<BuyListItemModel> getBetList() {
        // betCount is rebuilt from the current selection here, so an earlier stale count cannot
        // carry over.
        betCount = 0;
        String redNum = "";
        for (int i = 0; i < coinModels.size(); i++) {
            if (coinModels.get(i).isChoose) {
                // Position i gives the digit i+1. Index 2, the coin 333, writes "3,3,3" followed
                // by the separator.
                String num = (new StringBuilder()).append(i + 1).toString();
                redNum = (new StringBuilder()).append(redNum).append(num).append(",").append(num).append(",").append(num)
                      .append("&amp;").toString();
                betCount = betCount + 1;
            }
        }
        // With nothing chosen, a toast is shown and null is returned, so callers must handle null.
        if (betCount == 0) {
            AppUtils.showCenterToast(context, "您未选择任何号码");
            return null;
        } else {
            ArrayList<BuyListItemModel> betsList = new ArrayList<BuyListItemModel>();
            // Drops the trailing five-character "&amp;". With 222 and 555 chosen, redNum is
            // "2,2,2&amp;5,5,5", showNum is "222 555", zhushu is 2 and money is 4.
            redNum = redNum.substring(0, redNum.length() - 5);
            String showNum = redNum.replace("&amp;", " ").replace(",", "");
            BuyListItemModel model = new BuyListItemModel();
            model.redNum = redNum;
            model.showNum = showNum;
            model.blueNum = "";
            model.playName = "\u4e09\u540c\u53f7";
            // The item gets the first play code however many triples are chosen.
            model.playCode = getPlayCodes()[0];
            model.zhushu = betCount;
            model.money = betCount * 2;
            // All chosen triples share this one item, so a non-null result always holds exactly
            // one element.
            betsList.add(model);
            return betsList;
        }
    }

}
