/*
 * Declares a Serializable type with no fields or methods.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class AttendanceGroupInfoBean implements Serializable {
}
