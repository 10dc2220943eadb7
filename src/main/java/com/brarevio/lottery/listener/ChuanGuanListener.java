/*
 * Defines the contract between the jc match lists and their host, with no code of its own: one
 * notification and one yes-or-no query.
 */
package com.brarevio.lottery.listener;

import com.brarevio.lottery.model.JcListItemNewModel;

/**
 * Told by the jc match lists when a match's choices or dan flag change (null: choices cleared),
 * and asked before a match is set as dan.
 */
public interface ChuanGuanListener {
    void onModelChanged(JcListItemNewModel model);

    /**
     * The boolean returned decides whether the dan flag may be set on model.
     */
    boolean canSetDan(JcListItemNewModel model);
}
