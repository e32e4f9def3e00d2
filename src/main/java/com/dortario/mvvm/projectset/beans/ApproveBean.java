/*
 * A serializable type with no fields of its own.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;

public class ApproveBean implements Serializable {
}
