package com.brarevio.lottery.view;

public interface PlaycodeListener {
}
