package com.dortario.mvp.presenter;

public class MaterialTypeListPresenter {
}
