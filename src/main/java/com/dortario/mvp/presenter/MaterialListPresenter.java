package com.dortario.mvp.presenter;

public class MaterialListPresenter {
}
