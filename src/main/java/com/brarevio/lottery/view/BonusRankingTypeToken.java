/*
 * Gson type token that describes the ranking reply as a BaseDataModel wrapping a
 * BonusRakingListModel, so fromJson can rebuild the full generic type at runtime.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BonusRakingListModel;
import com.google.gson.reflect.TypeToken;

/**
 * 中奖排名请求返回结果的Gson类型
 */
final class BonusRankingTypeToken extends TypeToken<BaseDataModel<BonusRakingListModel>> {
    final AwardRankResponseHandler parent;

    BonusRankingTypeToken(AwardRankResponseHandler parent) {
        this.parent = parent;
    }
}
