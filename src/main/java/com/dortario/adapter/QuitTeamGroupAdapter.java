package com.dortario.adapter;

import java.util.List;
public class QuitTeamGroupAdapter {
    public QuitTeamGroupAdapter(android.app.Activity arg0, java.util.List<com.dortario.common.SingleSelected> arg1, com.dortario.adapter.QuitTeamGroupAdapter.QuitTeamClick arg2) {
    }
    public QuitTeamGroupAdapter() {
    }
    public interface QuitTeamClick {
    }
}
