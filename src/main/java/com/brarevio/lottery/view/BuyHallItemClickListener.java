/*
 * Handles taps on buy-hall list items by finding a GameModel and starting its game activity. One
 * literal value of result.n opens BrowserActivity on the match page URL, with app parameters
 * appended, instead. For all other items the game category of result.n picks a stored play code.
 * When that code is not empty, it replaces result.n as the key into CbbApplication.gameModels. The
 * st == 4 branch and the default branch run the same steps.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class BuyHallItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final BuyHallView buyHallView;
	
	BuyHallItemClickListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		try {
			BuyHallModel result = (BuyHallModel) parent.getItemAtPosition(position);
			if (result.n.equals("SporttreyYichangzhisheng")) {
				Bundle bundle = new Bundle();
				bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.amatchPageUrl));
				AppUtils.startActivity(buyHallView.context, BrowserActivity.class, bundle);
			} else if (result.st == 4) {
				String playCode = "";
				// Categories 3, 4 and 2 each read the play code under their own key. Any other
				// category leaves playCode empty, so the lookup falls back to result.n.
				if (AppUtils.getGameCategory(result.n) == 3) {
					playCode = AppUtils.getGamePlayCode(buyHallView.context, "JZ");
				}
				else if(AppUtils.getGameCategory(result.n) == 4)
				{
					playCode = AppUtils.getGamePlayCode(buyHallView.context, "JL");
					// Only category 4 falls back to Sporttrey310 when the returned code is empty,
					// so it never looks up result.n.
					if (playCode.equals("")) {
						playCode = "Sporttrey310";
					}
				}
				else if (AppUtils.getGameCategory(result.n) == 2) {
					playCode = AppUtils.getGamePlayCode(buyHallView.context, "BD");
				}
				GameModel gameModel = null;
				if (!playCode.equals("")) {
					gameModel = CbbApplication.gameModels.get(playCode);
				}
				else{
					gameModel = CbbApplication.gameModels.get(result.n);
				}
				// A missing map entry starts nothing and gives the user no feedback.
				if (gameModel != null) {
					AppUtils.startGameActivity(buyHallView.context, gameModel, null);
				}
			} else {
				String playCode = "";
				if (AppUtils.getGameCategory(result.n) == 3) {
					playCode = AppUtils.getGamePlayCode(buyHallView.context, "JZ");
				}
				else if(AppUtils.getGameCategory(result.n) == 4)
				{
					playCode = AppUtils.getGamePlayCode(buyHallView.context, "JL");
					if (playCode.equals("")) {
						playCode = "Sporttrey310";
					}
				}
				else if (AppUtils.getGameCategory(result.n) == 2) {
					playCode = AppUtils.getGamePlayCode(buyHallView.context, "BD");
				}
				GameModel gameModel = null;
				if (!playCode.equals("")) {
					gameModel = CbbApplication.gameModels.get(playCode);
				}
				else{
					gameModel = CbbApplication.gameModels.get(result.n);
				}
				if (gameModel != null) {
					AppUtils.startGameActivity(buyHallView.context, gameModel, null);
				}
			}
		} catch (Exception e) {
			// Any exception, such as an item that is not a BuyHallModel, is logged and the tap has
			// no effect.
			Log.e("iws", "BuyHallView onItemClick:" + e);
		}

	}

}
