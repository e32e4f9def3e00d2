/*
 * Serializable type with no fields, so it carries no data.
 */
package com.dortario.bean.web.result;

public class WebRole implements java.io.Serializable {
}
