package com.dortario.mvvm.unitinfo.event;

/**
 * RxBus message: the unit labels (types) changed, so label lists reload.
 */
public class OnUnitLabelChangeEvent {
}
