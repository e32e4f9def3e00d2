/*
 * A public class that declares no fields or methods.
 */
package com.torlanex.library.base.utils;

public class Constance {
}
