package com.brarevio.lottery.view;

final class HemaiListRefreshRunner implements SwitchCallback {

    HemaiListRefreshRunner(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onSwitch() {
        // Switching hands off to toggleListLayout on the owning view.
        HemaiListNewView.toggleListLayout(view);
    }

    final HemaiListNewView view;
}
