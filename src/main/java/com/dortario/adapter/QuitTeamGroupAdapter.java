package com.dortario.adapter;

public class QuitTeamGroupAdapter {
    public interface QuitTeamClick {
    }
}
