package com.dortario.dialog;

public class DialogModifySalaryMode {
    public interface InputListener {
    }
}
