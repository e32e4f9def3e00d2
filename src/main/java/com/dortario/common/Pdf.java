/*
 * Empty Serializable type with no fields; ProExpenditure keeps lists of it as attached files.
 */
package com.dortario.common;

public class Pdf implements java.io.Serializable {
}
