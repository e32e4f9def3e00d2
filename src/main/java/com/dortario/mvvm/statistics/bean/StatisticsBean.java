/*
 * Serializable bean that declares no fields and carries no state.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class StatisticsBean implements Serializable {
}
