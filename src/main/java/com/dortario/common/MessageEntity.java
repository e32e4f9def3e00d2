/*
 * Empty Serializable class with no fields or methods.
 */
package com.dortario.common;

public class MessageEntity implements java.io.Serializable {
}
