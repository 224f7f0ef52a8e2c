/* Stand-in for the NetEase live player SDK (not served): see com.netease.neliveplayer.playerkit.sdk.PlayerManager. */
package com.netease.neliveplayer.playerkit.sdk.model;

public class StateInfo {
    public enum State { IDLE, PREPARING, PREPARED, PLAYING, STOPPED, ERROR }

    private final State state;
    private final int causeCode;

    public StateInfo(State state, int causeCode) {
        this.state = state;
        this.causeCode = causeCode;
    }

    public State getState() {
        return state;
    }

    public int getCauseCode() {
        return causeCode;
    }
}
