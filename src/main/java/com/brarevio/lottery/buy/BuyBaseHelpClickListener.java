/*
 * Handles a click by opening BrowserActivity on a fixed help page. The URL is first passed through
 * AppUtils.appendUrlParams and handed over in a Bundle under the "url" key, started from the
 * owning activity's context.
 */
package com.brarevio.lottery.buy;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class BuyBaseHelpClickListener
  implements View.OnClickListener
{
  final BuyBaseActivity activity;

  BuyBaseHelpClickListener(BuyBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putString("url", AppUtils.appendUrlParams("https://m.lottery-app.example/help/detail.html?nid=2319"));
    AppUtils.startActivity(this.activity.context, BrowserActivity.class, bundle);
  }
}
