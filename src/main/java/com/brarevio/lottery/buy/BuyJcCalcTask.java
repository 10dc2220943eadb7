/*
 * Counts the bets for the current selection off the UI thread and shows the count, stake and bonus
 * range on the owning activity. onPreExecute zeroes betCount and shows an in-progress text.
 * doInBackground sums combinations over every pass type in chuanList and publishes 1 when
 * cancelled or 2 when a count is ready. onProgressUpdate writes amountText and bonusText, and
 * onPostExecute clears the in-progress text when no count arrived.
 */
package com.brarevio.lottery.buy;

import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.uitl.ComboCalculator;
import com.brarevio.lottery.model.JcChuanModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

final class BuyJcCalcTask extends AsyncTask
{
  final BuyJcBaseActivity activity;

  BuyJcCalcTask(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  private Void computeBetCount()
  {
    try
    {
      // single-match games need at least one selected match, the others at least two
      if ((this.activity.chuanList != null) && (this.activity.chuanList.size() != 0) && (this.activity.selectionResult != null) && (this.activity.selectionResult.selections.size() != 0) && (((AppUtils.getGameCategory(this.activity.gameCode) != 3) && (AppUtils.getGameCategory(this.activity.gameCode) != 4) && (AppUtils.getGameCategory(this.activity.gameCode) != 2)) || ((!"Sporttrey302".equals(this.activity.gameCode)) && (!"Sporttrey305_dg".equals(this.activity.gameCode)) && (!"Sporttrey305_dg2".equals(this.activity.gameCode)) && (!"Sporttrey304_dg".equals(this.activity.gameCode)) && (!"Sporttrey_dg".equals(this.activity.gameCode)) && (AppUtils.getGameCategory(this.activity.gameCode) != 2) && (!"Sporttrey308".equals(this.activity.gameCode)) && (!"Sporttrey310_dg".equals(this.activity.gameCode)) ? this.activity.selectionResult.rowHeight > 1 : this.activity.selectionResult.rowHeight > 0)))
      {
        // Each match code is as long as the selection's index, made of "1" when checked and "0"
        // otherwise; an index of 3 with checked set gives "111".
        String[] matchCodes = new String[this.activity.selectionResult.selections.size()];
        for (int i = 0; i < this.activity.selectionResult.selections.size(); i++)
        {
          String str = "";
          for (int j = 0; j < this.activity.selectionResult.selections.get(i).index; j++) {
            str = str + (this.activity.selectionResult.selections.get(i).checked ? "1" : "0");
          }
          matchCodes[i] = str;
        }
        int k = 0;
        // Every selectArr entry of a pass type is one combine call over all match codes, and the
        // list sizes are summed; two entries giving 4 and 1 combinations add 5 bets.
        for (int m = 0; m < this.activity.chuanList.size(); m++)
        {
          int n = 0;
          JcChuanModel chuan = this.activity.chuanList.get(m);
          for (int i1 = 0; i1 < chuan.selectArr.length; i1++)
          {
            // Checked once per combine call; a cancelled run returns before betCount is assigned
            // and publishes 1 so the in-progress text is cleared.
            if (isCancelled())
            {
              Log.e("iws", "中断");
              publishProgress(new Integer[] { Integer.valueOf(1) });
              return null;
            }
            ArrayList<String> combos = new ArrayList<String>();
            ComboCalculator.combine(matchCodes, chuan.selectArr[i1], combos, this.activity.selectionResult.maxColumns);
            n += combos.size();
          }
          k += n;
        }
        this.activity.betCount = k;
        if (("Sporttrey305".equals(this.activity.gameCode)) || ("Sporttrey310".equals(this.activity.gameCode))) {
          this.activity.lastSelection = this.activity.computePrizeRange();
        } else {
          this.activity.lastSelection = this.activity.estimateBonusRange();
        }
        // Published only after betCount and lastSelection are both set, because case 2 below reads
        // them.
        publishProgress(new Integer[] { Integer.valueOf(2) });
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Log.e("iws", "BuyJcBaseActivity e:" + e);
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object... params)
  {
    return computeBetCount();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    // Covers runs that published nothing, such as an unmet selection check or a caught exception,
    // so the in-progress text does not stay on screen.
    if (this.activity.betCount == 0) {
      this.activity.amountText.setText("");
    }
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
    // With betCount at 0 and the in-progress text showing, BuyJcSubmitCallback tells the user to
    // wait instead of submitting a stale count.
    this.activity.betCount = 0;
    this.activity.amountText.setText("计算中..");
    this.activity.bonusText.setText("");
  }

  @Override
  protected final void onProgressUpdate(Object... values)
  {
    switch (((Integer[])values)[0].intValue())
    {
      case 1: 
        this.activity.amountText.setText("");
        break;
      case 2: 
        if (this.activity.betCount > 0)
        {
          this.activity.multiple = this.activity.numberSelectView.getValue();
          // Each bet costs 2, so 6 bets at multiple 3 give a payAmount of 36; multiple is captured
          // here, at the end of each calculation.
          this.activity.payAmount = (this.activity.betCount * 2 * this.activity.multiple);
          this.activity.amountText.setText(Html.fromHtml(this.activity.betCount + "注 " + this.activity.multiple + "倍" + " <font color=\"#d24c0a\"> " + this.activity.payAmount + "元" + "</font>"));
          this.activity.bonusText.setText(this.activity.lastSelection);
          break;
        }
        this.activity.amountText.setText("");
        this.activity.bonusText.setText("");
        break;
      default: 
        break;
    }
  }
}
