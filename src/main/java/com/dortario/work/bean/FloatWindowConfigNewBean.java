/*
 * Serializable class with no fields or methods.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class FloatWindowConfigNewBean implements Serializable {
}
