/*
 * Supplies the bonus ranking request for an AwardRankView. When asked for a result it posts the
 * parameter map given at construction to the bonus ranking URL, through the HTTP helper obtained
 * with the view's context.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

 final class AwardRankSupplier implements ResultSupplier {
        AwardRankSupplier(AwardRankView rankview, HashMap params)
        {
            rankView = rankview;
            m_params = params;
        }

        @Override
        public final Object get()
        {
            return HttpClientHelper.getInstance(rankView.context).post(ApiUrls.getGetBonusRakingUrl(), m_params);
        }

        final AwardRankView rankView;
        private final HashMap m_params;
    }
