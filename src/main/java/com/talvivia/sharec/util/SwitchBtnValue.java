/*
 * Holds two static mutable flags shared across the whole process, starting true and false.
 */
package com.talvivia.sharec.util;

public class SwitchBtnValue {
	
	 public static boolean  noticBtn = true;
	 public static boolean  timeNoticBtn = false;

}
