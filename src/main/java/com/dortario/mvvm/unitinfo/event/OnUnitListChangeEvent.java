package com.dortario.mvvm.unitinfo.event;

/**
 * RxBus message: a unit was added, changed or deleted, so unit lists reload.
 */
public class OnUnitListChangeEvent {
}
