/*
 * Empty serializable type with no fields or methods.
 */
package com.dortario.common;

public class BaseNetNewBean implements java.io.Serializable {
}
